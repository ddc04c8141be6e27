/*
 * Binds the twelve named views of the layout dialog_honor_medal_notify to typed fields, from the
 * title and the Lottie and image medal backgrounds through the medal view and name row to the two
 * bottom TextViews. inflate creates the layout unattached, optionally adds it to a parent, and
 * hands it to bind. bind looks each view up by id below the root in the order listed. The first
 * one missing ends the lookups and throws, and only a complete set reaches the private
 * constructor.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.module.mine.R;
import com.valtador.props.widget.medal.CusMedalView;

/**
 * Holds the views of dialog_honor_medal_notify. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class DialogHonorMedalNotifyBinding implements ViewBinding {
  /**
   * The inflated layout root, handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LottieAnimationView lavMedalBg;

  @NonNull
  public final ImageView ivMedalBg;

  @NonNull
  public final CusMedalView cmvMedal;

  @NonNull
  public final ConstraintLayout clNameContainer;

  @NonNull
  public final ImageView ivMedalStart;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final ImageView ivMedalEnd;

  @NonNull
  public final TextView tvMedalDesc;

  @NonNull
  public final LinearLayoutCompat llBottomContainer;

  @NonNull
  public final TextView tvMedalUse;

  @NonNull
  public final TextView tvMedalKnow;

  /**
   * Stores the views bind found; it is private, so bind is the only way in.
   */
  private DialogHonorMedalNotifyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull LottieAnimationView lavMedalBg, @NonNull ImageView ivMedalBg, @NonNull CusMedalView cmvMedal, @NonNull ConstraintLayout clNameContainer, @NonNull ImageView ivMedalStart, @NonNull TextView tvMedalName, @NonNull ImageView ivMedalEnd, @NonNull TextView tvMedalDesc, @NonNull LinearLayoutCompat llBottomContainer, @NonNull TextView tvMedalUse, @NonNull TextView tvMedalKnow) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.lavMedalBg = lavMedalBg;
    this.ivMedalBg = ivMedalBg;
    this.cmvMedal = cmvMedal;
    this.clNameContainer = clNameContainer;
    this.ivMedalStart = ivMedalStart;
    this.tvMedalName = tvMedalName;
    this.ivMedalEnd = ivMedalEnd;
    this.tvMedalDesc = tvMedalDesc;
    this.llBottomContainer = llBottomContainer;
    this.tvMedalUse = tvMedalUse;
    this.tvMedalKnow = tvMedalKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHonorMedalNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHonorMedalNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_honor_medal_notify, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHonorMedalNotifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.lav_medal_bg;
      // The variable's type sets the cast: if the view with this id is not a LottieAnimationView,
      // the assignment throws ClassCastException instead of the missing-view error.
      LottieAnimationView lavMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (lavMedalBg == null) {
        break missingId;
      }

      id = R.id.iv_medal_bg;
      ImageView ivMedalBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalBg == null) {
        break missingId;
      }

      id = R.id.cmv_medal;
      // Like every lookup here, this is searched anywhere below rootView, not just among its
      // direct children.
      CusMedalView cmvMedal = ViewBindings.findChildViewById(rootView, id);
      if (cmvMedal == null) {
        break missingId;
      }

      id = R.id.cl_name_container;
      ConstraintLayout clNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNameContainer == null) {
        break missingId;
      }

      id = R.id.iv_medal_start;
      // Found from rootView, not from clNameContainer, so the lookup does not depend on which
      // container holds this view.
      ImageView ivMedalStart = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalStart == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.iv_medal_end;
      ImageView ivMedalEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalEnd == null) {
        break missingId;
      }

      id = R.id.tv_medal_desc;
      TextView tvMedalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalDesc == null) {
        break missingId;
      }

      id = R.id.ll_bottom_container;
      // Reaching this lookup means the nine views before it were found; if it is missing, id names
      // ll_bottom_container in the exception.
      LinearLayoutCompat llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_medal_use;
      TextView tvMedalUse = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalUse == null) {
        break missingId;
      }

      id = R.id.tv_medal_know;
      TextView tvMedalKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalKnow == null) {
        break missingId;
      }

      // All twelve views exist here; the cast requires the layout root to be a ConstraintLayout.
      return new DialogHonorMedalNotifyBinding((ConstraintLayout) rootView, tvTitle, lavMedalBg, ivMedalBg, cmvMedal, clNameContainer, ivMedalStart, tvMedalName, ivMedalEnd, tvMedalDesc, llBottomContainer, tvMedalUse, tvMedalKnow);
    }
    // getResourceName turns the failed id into its full resource name, which ends with, for
    // example, id/tv_medal_know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
