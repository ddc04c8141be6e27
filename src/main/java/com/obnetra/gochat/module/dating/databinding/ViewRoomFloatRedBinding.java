/*
 * Binds the view_room_float_red layout: a ConstraintLayout root, exposed through getRoot and as
 * flRedFloat, plus five looked-up children including a Lottie animation view. bind checks
 * clRedText, lavRed, tvCoin, tvFloatTips and tvName in that order. At the first absent one it
 * breaks out of the labeled block, so the shared tail can report that id. The constructor only
 * stores the results.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;

public final class ViewRoomFloatRedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRedText;

  /**
   * Not a child lookup: this holds the root ConstraintLayout itself, while clRedText is a separate
   * child of the same type.
   */
  @NonNull
  public final ConstraintLayout flRedFloat;

  @NonNull
  public final LottieAnimationView lavRed;

  @NonNull
  public final FontTextView tvCoin;

  @NonNull
  public final TextView tvFloatTips;

  @NonNull
  public final TextView tvName;

  private ViewRoomFloatRedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRedText, @NonNull ConstraintLayout flRedFloat,
      @NonNull LottieAnimationView lavRed, @NonNull FontTextView tvCoin,
      @NonNull TextView tvFloatTips, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRedText = clRedText;
    this.flRedFloat = flRedFloat;
    this.lavRed = lavRed;
    this.tvCoin = tvCoin;
    this.tvFloatTips = tvFloatTips;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomFloatRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomFloatRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_room_float_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomFloatRedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clRedText;
      ConstraintLayout clRedText = ViewBindings.findChildViewById(rootView, id);
      if (clRedText == null) {
        break missingId;
      }

      // The cast sits between lookups. If clRedText is missing, the break happens before this
      // line; otherwise a root that is not a ConstraintLayout throws ClassCastException here,
      // before lavRed is checked.
      ConstraintLayout flRedFloat = (ConstraintLayout) rootView;

      id = R.id.lavRed;
      // LottieAnimationView from the Lottie library; bind only finds it and does not load or play
      // an animation.
      LottieAnimationView lavRed = ViewBindings.findChildViewById(rootView, id);
      if (lavRed == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      FontTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvFloatTips;
      TextView tvFloatTips = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatTips == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ViewRoomFloatRedBinding((ConstraintLayout) rootView, clRedText, flRedFloat, lavRed,
          tvCoin, tvFloatTips, tvName);
    }
    // If only tvFloatTips is missing, clRedText, lavRed and tvCoin pass and id is left at
    // R.id.tvFloatTips, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
