/*
 * Holds typed references to the children of the view_splash_couple layout, which come in left and
 * right pairs (account view, avatar frame and image, name and relation text) plus shared heart,
 * connector, title and decoration images and two guidelines. inflate puts the layout's views
 * straight into a caller-given parent, and that parent then serves as the root both for the
 * lookups in bind and for getRoot. bind checks every required child ID in a fixed order. It either
 * builds the binding from all of them or throws, naming the first ID it could not find.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewSplashCoupleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CusPrettyIDView civLeftAccount;

  @NonNull
  public final CusPrettyIDView civRightAccount;

  @NonNull
  public final ConstraintLayout clCoupleContainer;

  @NonNull
  public final FrameLayout flLeftAvatar;

  @NonNull
  public final FrameLayout flRightAvatar;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivBfHeart;

  @NonNull
  public final ImageView ivCoupleConnect;

  @NonNull
  public final ImageView ivCoupleHeart;

  @NonNull
  public final ImageView ivCoupleTitle;

  @NonNull
  public final ImageView ivTopDecoration;

  @NonNull
  public final ConstraintLayout llCoupleAvatarContainer;

  @NonNull
  public final QMUIRadiusImageView2 qivLeftAvatar;

  @NonNull
  public final QMUIRadiusImageView2 qivRightAvatar;

  @NonNull
  public final MTextView tvLeftName;

  @NonNull
  public final TextView tvLeftRelation;

  @NonNull
  public final MTextView tvRightName;

  @NonNull
  public final TextView tvRightRelation;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * references is null.
   */
  private ViewSplashCoupleBinding(@NonNull View rootView, @NonNull CusPrettyIDView civLeftAccount,
      @NonNull CusPrettyIDView civRightAccount, @NonNull ConstraintLayout clCoupleContainer,
      @NonNull FrameLayout flLeftAvatar, @NonNull FrameLayout flRightAvatar,
      @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView ivBfHeart,
      @NonNull ImageView ivCoupleConnect, @NonNull ImageView ivCoupleHeart,
      @NonNull ImageView ivCoupleTitle, @NonNull ImageView ivTopDecoration,
      @NonNull ConstraintLayout llCoupleAvatarContainer,
      @NonNull QMUIRadiusImageView2 qivLeftAvatar, @NonNull QMUIRadiusImageView2 qivRightAvatar,
      @NonNull MTextView tvLeftName, @NonNull TextView tvLeftRelation,
      @NonNull MTextView tvRightName, @NonNull TextView tvRightRelation) {
    this.rootView = rootView;
    this.civLeftAccount = civLeftAccount;
    this.civRightAccount = civRightAccount;
    this.clCoupleContainer = clCoupleContainer;
    this.flLeftAvatar = flLeftAvatar;
    this.flRightAvatar = flRightAvatar;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.ivBfHeart = ivBfHeart;
    this.ivCoupleConnect = ivCoupleConnect;
    this.ivCoupleHeart = ivCoupleHeart;
    this.ivCoupleTitle = ivCoupleTitle;
    this.ivTopDecoration = ivTopDecoration;
    this.llCoupleAvatarContainer = llCoupleAvatarContainer;
    this.qivLeftAvatar = qivLeftAvatar;
    this.qivRightAvatar = qivRightAvatar;
    this.tvLeftName = tvLeftName;
    this.tvLeftRelation = tvLeftRelation;
    this.tvRightName = tvRightName;
    this.tvRightRelation = tvRightRelation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails before any inflation takes place, so a null parent never reaches bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored: this inflate call attaches the inflated views to parent, and
    // bind then searches parent's children for them.
    inflater.inflate(R.layout.view_splash_couple, parent);
    // If parent already holds other children with the same IDs, the lookups can match those
    // instead, because each search stops at the first hit in child order.
    return bind(parent);
  }

  @NonNull
  public static ViewSplashCoupleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id is set before each lookup so that, after a break out of this block, it names the view
    // that was missing. For example, if every view up to iv_couple_title is found but
    // iv_top_decoration is not, the error reports iv_top_decoration and no later view is searched.
    missingId: {
      id = R.id.civ_left_account;
      CusPrettyIDView civLeftAccount = ViewBindings.findChildViewById(rootView, id);
      if (civLeftAccount == null) {
        break missingId;
      }

      id = R.id.civ_right_account;
      CusPrettyIDView civRightAccount = ViewBindings.findChildViewById(rootView, id);
      if (civRightAccount == null) {
        break missingId;
      }

      id = R.id.cl_couple_container;
      ConstraintLayout clCoupleContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCoupleContainer == null) {
        break missingId;
      }

      id = R.id.fl_left_avatar;
      FrameLayout flLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flLeftAvatar == null) {
        break missingId;
      }

      id = R.id.fl_right_avatar;
      FrameLayout flRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (flRightAvatar == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_bf_heart;
      ImageView ivBfHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivBfHeart == null) {
        break missingId;
      }

      id = R.id.iv_couple_connect;
      ImageView ivCoupleConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleConnect == null) {
        break missingId;
      }

      id = R.id.iv_couple_heart;
      ImageView ivCoupleHeart = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleHeart == null) {
        break missingId;
      }

      id = R.id.iv_couple_title;
      ImageView ivCoupleTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupleTitle == null) {
        break missingId;
      }

      id = R.id.iv_top_decoration;
      ImageView ivTopDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivTopDecoration == null) {
        break missingId;
      }

      id = R.id.ll_couple_avatar_container;
      ConstraintLayout llCoupleAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCoupleAvatarContainer == null) {
        break missingId;
      }

      id = R.id.qiv_left_avatar;
      QMUIRadiusImageView2 qivLeftAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivLeftAvatar == null) {
        break missingId;
      }

      id = R.id.qiv_right_avatar;
      QMUIRadiusImageView2 qivRightAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivRightAvatar == null) {
        break missingId;
      }

      id = R.id.tv_left_name;
      MTextView tvLeftName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftName == null) {
        break missingId;
      }

      id = R.id.tv_left_relation;
      TextView tvLeftRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftRelation == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      MTextView tvRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvRightName == null) {
        break missingId;
      }

      id = R.id.tv_right_relation;
      TextView tvRightRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRelation == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups have succeeded. The arguments must follow the
      // constructor's parameter order, because many neighbours share a type and a swap would still
      // compile.
      return new ViewSplashCoupleBinding(rootView, civLeftAccount, civRightAccount,
          clCoupleContainer, flLeftAvatar, flRightAvatar, guideline, guideline2, ivBfHeart,
          ivCoupleConnect, ivCoupleHeart, ivCoupleTitle, ivTopDecoration, llCoupleAvatarContainer,
          qivLeftAvatar, qivRightAvatar, tvLeftName, tvLeftRelation, tvRightName, tvRightRelation);
    }
    // Turns the numeric ID into its full resource name for the message; this runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view fails here at bind time, not later when the field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
