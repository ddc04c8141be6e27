/*
 * Gives typed access to item_pk_history_end, whose binding holds just the ConstraintLayout root.
 * inflate builds the view, and bind wraps it without looking up any child views.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.dating.R;

/**
 * Typed handles to the views of item_pk_history_end.
 */
public final class ItemPkHistoryEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPkHistoryEndBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkHistoryEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkHistoryEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pk_history_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkHistoryEndBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any ConstraintLayout root binds; any other view type fails this cast.
    return new ItemPkHistoryEndBinding((ConstraintLayout) rootView);
  }
}
