/*
 * Turns the item_couple_reward layout into a typed holder of its root and six child views: a
 * background image, a rounded image, two text views, and a frame layout alongside a day text view.
 * The inflate methods inflate the layout and pass it to bind. bind looks up each id in a fixed
 * order and builds the holder only if all six are found. Otherwise it throws, naming the first
 * missing id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Holds the views of item_couple_reward. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemCoupleRewardBinding implements ViewBinding {
  /**
   * The root cast in bind. The cast runs only after the six lookups pass, so a missing child is
   * reported ahead of a ClassCastException for a root of the wrong type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRewardBg;

  @NonNull
  public final QMUIRadiusImageView2 qivReward;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvRewardType;

  @NonNull
  public final FrameLayout flDay;

  @NonNull
  public final TextView tvDay;

  /**
   * Private, and called only once bind has found all six views.
   */
  private ItemCoupleRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRewardBg, @NonNull QMUIRadiusImageView2 qivReward, @NonNull TextView tvRewardName, @NonNull TextView tvRewardType, @NonNull FrameLayout flDay, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivRewardBg = ivRewardBg;
    this.qivReward = qivReward;
    this.tvRewardName = tvRewardName;
    this.tvRewardType = tvRewardType;
    this.flDay = flDay;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoupleRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoupleRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params, while attaching is always left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_couple_reward, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoupleRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw, with id still set to the resource
    // that was not found.
    missingId: {
      id = R.id.iv_reward_bg;
      ImageView ivRewardBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardBg == null) {
        break missingId;
      }

      id = R.id.qiv_reward;
      QMUIRadiusImageView2 qivReward = ViewBindings.findChildViewById(rootView, id);
      if (qivReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_reward_type;
      TextView tvRewardType = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardType == null) {
        break missingId;
      }

      // fl_day and tv_day are looked up separately by id under the root. Each must be present on
      // its own for the holder to be built.
      id = R.id.fl_day;
      FrameLayout flDay = ViewBindings.findChildViewById(rootView, id);
      if (flDay == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      return new ItemCoupleRewardBinding((ConstraintLayout) rootView, ivRewardBg, qivReward, tvRewardName, tvRewardType, flDay, tvDay);
    }
    // Lookups stop at the first gap. For example, if fl_day is missing, the message names the
    // resource ending in id/fl_day, and tv_day is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
