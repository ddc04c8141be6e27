/*
 * Binds a layout whose root is a RelativeLayout and which has no child views that need fields. The
 * single-argument inflate passes a null parent and no attachment. The three-argument form inflates
 * detached and adds the root to the parent itself when asked. Both routes go through bind, which
 * null-checks and casts the root.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.message.R;

public final class LayoutNotificationSwitchConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutNotificationSwitchConversationBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSwitchConversationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSwitchConversationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always off at inflation; the parent, if any, only provides layout parameters, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_notification_switch_conversation, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSwitchConversationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    return new LayoutNotificationSwitchConversationBinding((RelativeLayout) rootView);
  }
}
