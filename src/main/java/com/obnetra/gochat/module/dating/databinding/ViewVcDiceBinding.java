/*
 * Gives typed access to the view_vc_dice layout: a FrameLayout root holding one ImageView and one
 * LottieAnimationView. Both inflate overloads end in bind, which looks up each child by id and
 * throws if one is absent, so every instance it returns holds all three views.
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

public final class ViewVcDiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LottieAnimationView lottieDice;

  private ViewVcDiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivResult,
      @NonNull LottieAnimationView lottieDice) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.lottieDice = lottieDice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVcDiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVcDiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only borrows parent to build the root's
    // LayoutParams. Attaching, if asked for, happens below, and parent must then be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_vc_dice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVcDiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view; if
    // iv_result exists but lottie_dice does not, the message names lottie_dice.
    missingId: {
      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.lottie_dice;
      LottieAnimationView lottieDice = ViewBindings.findChildViewById(rootView, id);
      if (lottieDice == null) {
        break missingId;
      }

      return new ViewVcDiceBinding((FrameLayout) rootView, ivResult, lottieDice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
