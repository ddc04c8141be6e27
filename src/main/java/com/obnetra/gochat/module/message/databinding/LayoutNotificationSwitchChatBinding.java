/*
 * Gives typed access to a layout whose root is a RelativeLayout and which exposes no child views.
 * Both inflate overloads end in bind, which only checks the root for null and casts it.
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

public final class LayoutNotificationSwitchChatBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutNotificationSwitchChatBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationSwitchChatBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so attachment is turned off; passing true with a null parent would
    // fail.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationSwitchChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the parent only supplies layout parameters. Attaching is done
    // afterwards through addView, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_notification_switch_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationSwitchChatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
    return new LayoutNotificationSwitchChatBinding((RelativeLayout) rootView);
  }
}
