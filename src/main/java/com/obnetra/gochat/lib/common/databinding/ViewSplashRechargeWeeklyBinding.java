/*
 * Binds the thirteen child views of the view_splash_recharge_weekly layout into final fields.
 * These are three matching sets of account view, avatar and nickname, plus a background image, a
 * headwear container, a linear container and a guideline. The inflate overloads inflate the
 * layout, attach it if asked, and hand the root to bind. bind finds every child by ID in a fixed
 * order and either builds the binding or throws naming the first missing ID. getRoot returns the
 * ConstraintLayout given to bind.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewSplashRechargeWeeklyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusPrettyIDView civPrettyAccount;

  @NonNull
  public final CusPrettyIDView civPrettyAccount2;

  @NonNull
  public final CusPrettyIDView civPrettyAccount3;

  /**
   * Although this is itself a ConstraintLayout, it is a child found by ID, separate from the root
   * field above.
   */
  @NonNull
  public final ConstraintLayout clHeadwearContainer;

  /**
   * Held like any other child, so bind fails if the layout's guideline loses its ID, even though
   * it draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivSplashBg;

  @NonNull
  public final LinearLayout llTop1Container;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatarTop1;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatarTop2;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatarTop3;

  @NonNull
  public final MTextView tvNickname;

  @NonNull
  public final MTextView tvNickname2;

  @NonNull
  public final MTextView tvNickname3;

  private ViewSplashRechargeWeeklyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusPrettyIDView civPrettyAccount, @NonNull CusPrettyIDView civPrettyAccount2,
      @NonNull CusPrettyIDView civPrettyAccount3,
      @NonNull ConstraintLayout clHeadwearContainer, @NonNull Guideline guideline,
      @NonNull ImageView ivSplashBg, @NonNull LinearLayout llTop1Container,
      @NonNull QMUIRadiusImageView2 qivAvatarTop1, @NonNull QMUIRadiusImageView2 qivAvatarTop2,
      @NonNull QMUIRadiusImageView2 qivAvatarTop3, @NonNull MTextView tvNickname,
      @NonNull MTextView tvNickname2, @NonNull MTextView tvNickname3) {
    this.rootView = rootView;
    this.civPrettyAccount = civPrettyAccount;
    this.civPrettyAccount2 = civPrettyAccount2;
    this.civPrettyAccount3 = civPrettyAccount3;
    this.clHeadwearContainer = clHeadwearContainer;
    this.guideline = guideline;
    this.ivSplashBg = ivSplashBg;
    this.llTop1Container = llTop1Container;
    this.qivAvatarTop1 = qivAvatarTop1;
    this.qivAvatarTop2 = qivAvatarTop2;
    this.qivAvatarTop3 = qivAvatarTop3;
    this.tvNickname = tvNickname;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashRechargeWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_* attributes on the layout's root tag are not turned
    // into layout params. The caller supplies params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashRechargeWeeklyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root.
    // Attaching is done by hand below, keeping bind's input the same in both cases while still
    // letting a given parent shape the layout params.
    View root = inflater.inflate(R.layout.view_splash_recharge_weekly, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashRechargeWeeklyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so breaking out leaves it holding the ID that came back
    // null. With thirteen lookups in a row, only the first absent view is named. For example, if
    // both civ_pretty_account2 and tv_nickname3 are missing, the error names civ_pretty_account2.
    missingId: {
      id = R.id.civ_pretty_account;
      CusPrettyIDView civPrettyAccount = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account2;
      CusPrettyIDView civPrettyAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount2 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account3;
      CusPrettyIDView civPrettyAccount3 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount3 == null) {
        break missingId;
      }

      id = R.id.cl_headwear_container;
      ConstraintLayout clHeadwearContainer = ViewBindings.findChildViewById(rootView, id);
      if (clHeadwearContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_splash_bg;
      ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBg == null) {
        break missingId;
      }

      id = R.id.ll_top1_container;
      LinearLayout llTop1Container = ViewBindings.findChildViewById(rootView, id);
      if (llTop1Container == null) {
        break missingId;
      }

      id = R.id.qiv_avatar_top1;
      QMUIRadiusImageView2 qivAvatarTop1 = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatarTop1 == null) {
        break missingId;
      }

      id = R.id.qiv_avatar_top2;
      QMUIRadiusImageView2 qivAvatarTop2 = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatarTop2 == null) {
        break missingId;
      }

      id = R.id.qiv_avatar_top3;
      QMUIRadiusImageView2 qivAvatarTop3 = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatarTop3 == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname2;
      MTextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.tv_nickname3;
      MTextView tvNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname3 == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root; a different root type throws ClassCastException
      // here after all thirteen lookups succeed.
      return new ViewSplashRechargeWeeklyBinding((ConstraintLayout) rootView, civPrettyAccount,
          civPrettyAccount2, civPrettyAccount3, clHeadwearContainer, guideline, ivSplashBg,
          llTop1Container, qivAvatarTop1, qivAvatarTop2, qivAvatarTop3, tvNickname, tvNickname2,
          tvNickname3);
    }
    // Reached only through a break, so id always names the view that was not found;
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
