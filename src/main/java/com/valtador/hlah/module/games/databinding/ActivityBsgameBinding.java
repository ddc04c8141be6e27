/*
 * Binds the activity_bsgame layout. inflate builds the view tree and hands its root to bind, which
 * casts that root to ConstraintLayout and stores the same object twice: once as the private root
 * returned by getRoot and once as the public flRoot field.
 */
package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtador.hlah.module.games.R;

public final class ActivityBsgameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flRoot;

  private ActivityBsgameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBsgameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBsgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // the parent, while the attachToParent flag below decides whether the root is actually added.
    View root = inflater.inflate(R.layout.activity_bsgame, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBsgameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens, so flRoot and rootView are the same object. A root that is not a
    // ConstraintLayout fails here with a ClassCastException.
    ConstraintLayout fl_root = (ConstraintLayout) rootView;

    return new ActivityBsgameBinding((ConstraintLayout) rootView, fl_root);
  }
}
