/*
 * Exposes the view_vc_lucky_number layout, a FrameLayout root with three ImageViews and three
 * LottieAnimationViews numbered 1 to 3, as typed fields. Every creation path runs through bind,
 * which resolves the six children in a fixed order and throws on the first one absent. The private
 * constructor then stores them unchanged, so each field refers to a view inside getRoot().
 */
package com.obnetra.gochat.module.dating.databinding;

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
import com.obnetra.gochat.module.dating.R;

public final class ViewVcLuckyNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivResult1;

  @NonNull
  public final ImageView ivResult2;

  @NonNull
  public final ImageView ivResult3;

  @NonNull
  public final LottieAnimationView lot1;

  @NonNull
  public final LottieAnimationView lot2;

  @NonNull
  public final LottieAnimationView lot3;

  /**
   * ivResultN is paired with lotN only by position in the argument list. Because the types on each
   * side match, swapped arguments would still compile and would cross the references.
   */
  private ViewVcLuckyNumberBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivResult1,
      @NonNull ImageView ivResult2, @NonNull ImageView ivResult3,
      @NonNull LottieAnimationView lot1, @NonNull LottieAnimationView lot2,
      @NonNull LottieAnimationView lot3) {
    this.rootView = rootView;
    this.ivResult1 = ivResult1;
    this.ivResult2 = ivResult2;
    this.ivResult3 = ivResult3;
    this.lot1 = lot1;
    this.lot2 = lot2;
    this.lot3 = lot3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVcLuckyNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVcLuckyNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a new root, so calling inflate again yields a separate view tree and a
    // separate binding.
    View root = inflater.inflate(R.layout.view_vc_lucky_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVcLuckyNumberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_result1, iv_result2, iv_result3, then lot1, lot2, lot3. If lot2 and lot3 are
    // both absent, only lot2 is named, because the break happens at the first null.
    missingId: {
      id = R.id.iv_result1;
      ImageView ivResult1 = ViewBindings.findChildViewById(rootView, id);
      if (ivResult1 == null) {
        break missingId;
      }

      id = R.id.iv_result2;
      ImageView ivResult2 = ViewBindings.findChildViewById(rootView, id);
      if (ivResult2 == null) {
        break missingId;
      }

      id = R.id.iv_result3;
      ImageView ivResult3 = ViewBindings.findChildViewById(rootView, id);
      if (ivResult3 == null) {
        break missingId;
      }

      id = R.id.lot1;
      LottieAnimationView lot1 = ViewBindings.findChildViewById(rootView, id);
      if (lot1 == null) {
        break missingId;
      }

      id = R.id.lot2;
      LottieAnimationView lot2 = ViewBindings.findChildViewById(rootView, id);
      if (lot2 == null) {
        break missingId;
      }

      id = R.id.lot3;
      LottieAnimationView lot3 = ViewBindings.findChildViewById(rootView, id);
      if (lot3 == null) {
        break missingId;
      }

      return new ViewVcLuckyNumberBinding((FrameLayout) rootView, ivResult1, ivResult2, ivResult3,
          lot1, lot2, lot3);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource name,
    // so this NullPointerException is built only for ids the resources know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
