/*
 * Wraps a layout whose root is a RelativeLayout and which has no child views bound. The short
 * inflate passes no parent. The long one inflates detached, optionally adds the root to the
 * parent, and both end in bind, which null-checks and casts.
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

public final class ViewChatSquareTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewChatSquareTopBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatSquareTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there is nothing to attach to, so the flag must be false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatSquareTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off during inflation so that addView below does the attaching; true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.view_chat_square_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatSquareTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given root is not a RelativeLayout.
    return new ViewChatSquareTopBinding((RelativeLayout) rootView);
  }
}
