/*
 * Holds typed references to the search bar and the frame container of the activity_search layout.
 * Both inflate overloads create the view tree and pass its root to bind, which looks up each view
 * by id. bind either returns a binding with every field filled or throws, so no instance ever
 * holds a missing view.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.obnetra.gochat.module.message.R;
import com.obnetra.lib.widget.CusActionSearchBar;

/**
 * Typed handles to the views in the activity_search layout.
 */
public final class ActivitySearchBinding implements ViewBinding {
  /**
   * The layout root, stored once in the private constructor and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionSearchBar cusActionSearchBar;

  @NonNull
  public final FrameLayout flContainer;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull CusActionSearchBar cusActionSearchBar, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.cusActionSearchBar = cusActionSearchBar;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent. The parent, when given, still supplies layout params. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On a break, id therefore names the view that was
    // not found. Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.cusActionSearchBar;
      CusActionSearchBar cusActionSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionSearchBar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException.
      return new ActivitySearchBinding((ConstraintLayout) rootView, cusActionSearchBar, flContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
