/*
 * Binds the five child views of the view_splash_recharge_month layout into final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind. bind looks each
 * child up by ID in a fixed order and stops at the first one that is absent. getRoot then returns
 * the same ConstraintLayout that bind was given.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ViewSplashRechargeMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusPrettyIDView civPrettyAccount;

  @NonNull
  public final QMUIRadiusImageView2 ivMonthAvatar;

  @NonNull
  public final ImageView ivMonthHeadwear;

  @NonNull
  public final ImageView ivSplashBg;

  @NonNull
  public final MTextView tvNickname;

  private ViewSplashRechargeMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusPrettyIDView civPrettyAccount, @NonNull QMUIRadiusImageView2 ivMonthAvatar,
      @NonNull ImageView ivMonthHeadwear, @NonNull ImageView ivSplashBg,
      @NonNull MTextView tvNickname) {
    this.rootView = rootView;
    this.civPrettyAccount = civPrettyAccount;
    this.ivMonthAvatar = ivMonthAvatar;
    this.ivMonthHeadwear = ivMonthHeadwear;
    this.ivSplashBg = ivSplashBg;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashRechargeMonthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root tag produce no layout params,
    // so whoever later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashRechargeMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false still lets the parent build layout params
    // for root. Attaching by hand afterwards keeps bind receiving the inflated root itself rather
    // than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.view_splash_recharge_month, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashRechargeMonthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the view
    // that was missing. Only the first missing view in this order is reported, even if later ones
    // are also absent.
    missingId: {
      id = R.id.civ_pretty_account;
      CusPrettyIDView civPrettyAccount = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount == null) {
        break missingId;
      }

      id = R.id.iv_month_avatar;
      QMUIRadiusImageView2 ivMonthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthAvatar == null) {
        break missingId;
      }

      id = R.id.iv_month_headwear;
      ImageView ivMonthHeadwear = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthHeadwear == null) {
        break missingId;
      }

      id = R.id.iv_splash_bg;
      ImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBg == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast with
      // ClassCastException even when every child was found.
      return new ViewSplashRechargeMonthBinding((ConstraintLayout) rootView, civPrettyAccount,
          ivMonthAvatar, ivMonthHeadwear, ivSplashBg, tvNickname);
    }
    // Converts the numeric ID into its resource name, e.g. a layout lacking the avatar reports a
    // name ending in id/iv_month_avatar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
