/*
 * Binds a box indicator layout whose FrameLayout root holds an ImageView and a
 * LottieAnimationView. The root doubles as flRoot, and both children are found by id before the
 * binding is built. Both inflate overloads build the view and delegate to bind, so every path goes
 * through the same checks.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valtador.lib.games.R;

public final class ViewBoxIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivBox;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation directly without a cast.
   */
  @NonNull
  public final LottieAnimationView lotBox;

  private ViewBoxIndicatorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivBox, @NonNull LottieAnimationView lotBox) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBox = ivBox;
    this.lotBox = lotBox;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoxIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBoxIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies only layout params here; the view is attached below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_box_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBoxIndicatorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast to serve as flRoot before any lookup, so a root of the wrong type fails
      // here ahead of the missing-view checks.
      FrameLayout flRoot = (FrameLayout) rootView;

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      // Searched only after iv_box is found; if both are missing, the message names iv_box.
      id = R.id.lot_box;
      LottieAnimationView lotBox = ViewBindings.findChildViewById(rootView, id);
      if (lotBox == null) {
        break missingId;
      }

      return new ViewBoxIndicatorBinding((FrameLayout) rootView, flRoot, ivBox, lotBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
