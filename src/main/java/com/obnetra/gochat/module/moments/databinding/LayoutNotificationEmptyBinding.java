/*
 * Keeps only the ConstraintLayout root of a layout with no bound children. inflate builds the tree
 * and hands it to bind, which checks for null and casts; getRoot returns the stored root.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.moments.R;

/**
 * LayoutNotificationEmptyBinding — ViewBinding for `layout_notification_empty.xml`.
 */
public final class LayoutNotificationEmptyBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  private LayoutNotificationEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns this layout's root, not parent; addView
    // below attaches it only when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_notification_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast succeeds only if the layout's top element is a ConstraintLayout; otherwise it
    // throws ClassCastException.
    return new LayoutNotificationEmptyBinding((ConstraintLayout) rootView);
  }
}
