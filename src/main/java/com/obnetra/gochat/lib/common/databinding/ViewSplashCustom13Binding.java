/*
 * Gives typed access to the view_splash_custom1_3 layout, a ConstraintLayout root holding 64 named
 * child views. inflate builds the layout and passes its root to bind, and bind can also wrap a
 * root inflated elsewhere. bind looks the 64 ids up one by one in a fixed order and keeps each
 * result in a local. It calls the private constructor only after the last lookup succeeds, so an
 * instance never holds a partial set. The first id not found ends the search with a
 * NullPointerException that names it, and the remaining ids are not searched.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.splash.SplashCoupleView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.obnetra.gochat.lib.common.R;

/**
 * Instances come only from bind through the private constructor, and every field is final, so one
 * binding refers to one fixed set of views for its whole life.
 */
public final class ViewSplashCustom13Binding implements ViewBinding {
  /**
   * Holds the root that bind received, already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * civPrettyAccount and civPrettyAccount1 to 3 are the first four lookups in bind (ids
   * civ_pretty_account to civ_pretty_account3), so a root lacking civ_pretty_account fails before
   * any other view is searched.
   */
  @NonNull
  public final CusPrettyIDView civPrettyAccount;

  @NonNull
  public final CusPrettyIDView civPrettyAccount1;

  @NonNull
  public final CusPrettyIDView civPrettyAccount2;

  @NonNull
  public final CusPrettyIDView civPrettyAccount3;

  /**
   * cusAvatar and cusAvatar1 to 3, ids cus_avatar to cus_avatar3, are lookups five to eight.
   */
  @NonNull
  public final CusAvatarView cusAvatar;

  @NonNull
  public final CusAvatarView cusAvatar1;

  @NonNull
  public final CusAvatarView cusAvatar2;

  @NonNull
  public final CusAvatarView cusAvatar3;

  /**
   * tvNickname and tvNickname1 to 3, lookups nine to twelve, finish the first block of twelve
   * views, which use the unsuffixed name and suffixes 1 to 3.
   */
  @NonNull
  public final MTextView tvNickname;

  @NonNull
  public final MTextView tvNickname1;

  @NonNull
  public final MTextView tvNickname2;

  @NonNull
  public final MTextView tvNickname3;

  /**
   * Fields drop the underscores of their ids: civ_pretty_account21_1 becomes civPrettyAccount211,
   * and civ_pretty_account_bottom_21_1 becomes civPrettyAccountBottom211. Search the layout by the
   * id spelling used in bind. This set of six, lookups 13 to 18, is the only one with suffix 21.
   */
  @NonNull
  public final CusPrettyIDView civPrettyAccount211;

  @NonNull
  public final CusPrettyIDView civPrettyAccountBottom211;

  @NonNull
  public final CusAvatarView cusAvatar211;

  @NonNull
  public final CusAvatarView cusAvatarBottom211;

  @NonNull
  public final MTextView tvNickname211;

  @NonNull
  public final MTextView tvNicknameBottom211;

  /**
   * Suffix 22 has two sets of six: _1 here at lookups 19 to 24, and _2 below at 25 to 30. Each set
   * pairs a plain and a Bottom version of CusPrettyIDView, CusAvatarView and MTextView.
   */
  @NonNull
  public final CusPrettyIDView civPrettyAccount221;

  @NonNull
  public final CusPrettyIDView civPrettyAccountBottom221;

  @NonNull
  public final CusAvatarView cusAvatar221;

  @NonNull
  public final CusAvatarView cusAvatarBottom221;

  @NonNull
  public final MTextView tvNickname221;

  @NonNull
  public final MTextView tvNicknameBottom221;

  /**
   * This is the second suffix-22 set. Its fields differ from the set above only in the final
   * digit, 2 instead of 1.
   */
  @NonNull
  public final CusPrettyIDView civPrettyAccount222;

  @NonNull
  public final CusPrettyIDView civPrettyAccountBottom222;

  @NonNull
  public final CusAvatarView cusAvatar222;

  @NonNull
  public final CusAvatarView cusAvatarBottom222;

  @NonNull
  public final MTextView tvNickname222;

  @NonNull
  public final MTextView tvNicknameBottom222;

  /**
   * Suffix 23 has three sets of six, _1 to _3, at lookups 31 to 48; this is the first.
   */
  @NonNull
  public final CusPrettyIDView civPrettyAccount231;

  @NonNull
  public final CusPrettyIDView civPrettyAccountBottom231;

  @NonNull
  public final CusAvatarView cusAvatar231;

  @NonNull
  public final CusAvatarView cusAvatarBottom231;

  @NonNull
  public final MTextView tvNickname231;

  @NonNull
  public final MTextView tvNicknameBottom231;

  /**
   * This is the second suffix-23 set, lookups 37 to 42.
   */
  @NonNull
  public final CusPrettyIDView civPrettyAccount232;

  @NonNull
  public final CusPrettyIDView civPrettyAccountBottom232;

  @NonNull
  public final CusAvatarView cusAvatar232;

  @NonNull
  public final CusAvatarView cusAvatarBottom232;

  @NonNull
  public final MTextView tvNickname232;

  @NonNull
  public final MTextView tvNicknameBottom232;

  /**
   * This is the third suffix-23 set, lookups 43 to 48, and the last of the numbered groups. After
   * it the lookups move on to the single views and the top and bottom containers.
   */
  @NonNull
  public final CusPrettyIDView civPrettyAccount233;

  @NonNull
  public final CusPrettyIDView civPrettyAccountBottom233;

  @NonNull
  public final CusAvatarView cusAvatar233;

  @NonNull
  public final CusAvatarView cusAvatarBottom233;

  @NonNull
  public final MTextView tvNickname233;

  @NonNull
  public final MTextView tvNicknameBottom233;

  /**
   * Lookup 49. ViewBadgeUnionBinding also binds the id iv_bg, so both share one R.id value. If a
   * view with that id sits under an earlier child of the root, bind returns that one instead.
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * Lookup 50. ivMonthAvatar and the three qivAvatarTop fields are the only QMUIRadiusImageView2
   * views here.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivMonthAvatar;

  /**
   * ivTitle, ivTitle1 and ivTitle2 are lookups 51 to 53, all plain ImageViews.
   */
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTitle1;

  @NonNull
  public final ImageView ivTitle2;

  /**
   * Lookups 54 to 56, ids qiv_avatar_top1 to qiv_avatar_top3.
   */
  @NonNull
  public final QMUIRadiusImageView2 qivAvatarTop1;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatarTop2;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatarTop3;

  /**
   * llBottom21 to llBottom23, ids ll_bottom_21 to ll_bottom_23, are lookups 57 to 59. Their
   * suffixes 21, 22 and 23 match the numbered view sets above, though bind itself does not link
   * them.
   */
  @NonNull
  public final LinearLayout llBottom21;

  @NonNull
  public final LinearLayout llBottom22;

  @NonNull
  public final LinearLayout llBottom23;

  /**
   * llTop21 to llTop23 are lookups 60 to 62, mirroring the bottom containers above.
   */
  @NonNull
  public final LinearLayout llTop21;

  @NonNull
  public final LinearLayout llTop22;

  @NonNull
  public final LinearLayout llTop23;

  /**
   * scvBf and scvCouple, both SplashCoupleView, are the last two lookups, 63 and 64.
   */
  @NonNull
  public final SplashCoupleView scvBf;

  /**
   * This is the final lookup, so an error naming scv_couple means the other 63 views were all
   * found.
   */
  @NonNull
  public final SplashCoupleView scvCouple;

  /**
   * The constructor is private, so only bind can build an instance. Many parameters share a type,
   * so swapping two of the same type in the call at the end of bind would still compile but bind
   * the wrong views. Keep both lists in the same order.
   */
  private ViewSplashCustom13Binding(@NonNull ConstraintLayout rootView, @NonNull CusPrettyIDView civPrettyAccount, @NonNull CusPrettyIDView civPrettyAccount1, @NonNull CusPrettyIDView civPrettyAccount2, @NonNull CusPrettyIDView civPrettyAccount3, @NonNull CusAvatarView cusAvatar, @NonNull CusAvatarView cusAvatar1, @NonNull CusAvatarView cusAvatar2, @NonNull CusAvatarView cusAvatar3, @NonNull MTextView tvNickname, @NonNull MTextView tvNickname1, @NonNull MTextView tvNickname2, @NonNull MTextView tvNickname3, @NonNull CusPrettyIDView civPrettyAccount211, @NonNull CusPrettyIDView civPrettyAccountBottom211, @NonNull CusAvatarView cusAvatar211, @NonNull CusAvatarView cusAvatarBottom211, @NonNull MTextView tvNickname211, @NonNull MTextView tvNicknameBottom211, @NonNull CusPrettyIDView civPrettyAccount221, @NonNull CusPrettyIDView civPrettyAccountBottom221, @NonNull CusAvatarView cusAvatar221, @NonNull CusAvatarView cusAvatarBottom221, @NonNull MTextView tvNickname221, @NonNull MTextView tvNicknameBottom221, @NonNull CusPrettyIDView civPrettyAccount222, @NonNull CusPrettyIDView civPrettyAccountBottom222, @NonNull CusAvatarView cusAvatar222, @NonNull CusAvatarView cusAvatarBottom222, @NonNull MTextView tvNickname222, @NonNull MTextView tvNicknameBottom222, @NonNull CusPrettyIDView civPrettyAccount231, @NonNull CusPrettyIDView civPrettyAccountBottom231, @NonNull CusAvatarView cusAvatar231, @NonNull CusAvatarView cusAvatarBottom231, @NonNull MTextView tvNickname231, @NonNull MTextView tvNicknameBottom231, @NonNull CusPrettyIDView civPrettyAccount232, @NonNull CusPrettyIDView civPrettyAccountBottom232, @NonNull CusAvatarView cusAvatar232, @NonNull CusAvatarView cusAvatarBottom232, @NonNull MTextView tvNickname232, @NonNull MTextView tvNicknameBottom232, @NonNull CusPrettyIDView civPrettyAccount233, @NonNull CusPrettyIDView civPrettyAccountBottom233, @NonNull CusAvatarView cusAvatar233, @NonNull CusAvatarView cusAvatarBottom233, @NonNull MTextView tvNickname233, @NonNull MTextView tvNicknameBottom233, @NonNull ImageView ivBg, @NonNull QMUIRadiusImageView2 ivMonthAvatar, @NonNull ImageView ivTitle, @NonNull ImageView ivTitle1, @NonNull ImageView ivTitle2, @NonNull QMUIRadiusImageView2 qivAvatarTop1, @NonNull QMUIRadiusImageView2 qivAvatarTop2, @NonNull QMUIRadiusImageView2 qivAvatarTop3, @NonNull LinearLayout llBottom21, @NonNull LinearLayout llBottom22, @NonNull LinearLayout llBottom23, @NonNull LinearLayout llTop21, @NonNull LinearLayout llTop22, @NonNull LinearLayout llTop23, @NonNull SplashCoupleView scvBf, @NonNull SplashCoupleView scvCouple) {
    this.rootView = rootView;
    this.civPrettyAccount = civPrettyAccount;
    this.civPrettyAccount1 = civPrettyAccount1;
    this.civPrettyAccount2 = civPrettyAccount2;
    this.civPrettyAccount3 = civPrettyAccount3;
    this.cusAvatar = cusAvatar;
    this.cusAvatar1 = cusAvatar1;
    this.cusAvatar2 = cusAvatar2;
    this.cusAvatar3 = cusAvatar3;
    this.tvNickname = tvNickname;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.tvNickname3 = tvNickname3;
    this.civPrettyAccount211 = civPrettyAccount211;
    this.civPrettyAccountBottom211 = civPrettyAccountBottom211;
    this.cusAvatar211 = cusAvatar211;
    this.cusAvatarBottom211 = cusAvatarBottom211;
    this.tvNickname211 = tvNickname211;
    this.tvNicknameBottom211 = tvNicknameBottom211;
    this.civPrettyAccount221 = civPrettyAccount221;
    this.civPrettyAccountBottom221 = civPrettyAccountBottom221;
    this.cusAvatar221 = cusAvatar221;
    this.cusAvatarBottom221 = cusAvatarBottom221;
    this.tvNickname221 = tvNickname221;
    this.tvNicknameBottom221 = tvNicknameBottom221;
    this.civPrettyAccount222 = civPrettyAccount222;
    this.civPrettyAccountBottom222 = civPrettyAccountBottom222;
    this.cusAvatar222 = cusAvatar222;
    this.cusAvatarBottom222 = cusAvatarBottom222;
    this.tvNickname222 = tvNickname222;
    this.tvNicknameBottom222 = tvNicknameBottom222;
    this.civPrettyAccount231 = civPrettyAccount231;
    this.civPrettyAccountBottom231 = civPrettyAccountBottom231;
    this.cusAvatar231 = cusAvatar231;
    this.cusAvatarBottom231 = cusAvatarBottom231;
    this.tvNickname231 = tvNickname231;
    this.tvNicknameBottom231 = tvNicknameBottom231;
    this.civPrettyAccount232 = civPrettyAccount232;
    this.civPrettyAccountBottom232 = civPrettyAccountBottom232;
    this.cusAvatar232 = cusAvatar232;
    this.cusAvatarBottom232 = cusAvatarBottom232;
    this.tvNickname232 = tvNickname232;
    this.tvNicknameBottom232 = tvNicknameBottom232;
    this.civPrettyAccount233 = civPrettyAccount233;
    this.civPrettyAccountBottom233 = civPrettyAccountBottom233;
    this.cusAvatar233 = cusAvatar233;
    this.cusAvatarBottom233 = cusAvatarBottom233;
    this.tvNickname233 = tvNickname233;
    this.tvNicknameBottom233 = tvNicknameBottom233;
    this.ivBg = ivBg;
    this.ivMonthAvatar = ivMonthAvatar;
    this.ivTitle = ivTitle;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.qivAvatarTop1 = qivAvatarTop1;
    this.qivAvatarTop2 = qivAvatarTop2;
    this.qivAvatarTop3 = qivAvatarTop3;
    this.llBottom21 = llBottom21;
    this.llBottom22 = llBottom22;
    this.llBottom23 = llBottom23;
    this.llTop21 = llTop21;
    this.llTop22 = llTop22;
    this.llTop23 = llTop23;
    this.scvBf = scvBf;
    this.scvCouple = scvCouple;
  }

  /**
   * Returns the ConstraintLayout that bind received. The narrower return type saves callers the
   * cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater builds no LayoutParams from the root's layout_
   * attributes. Whoever adds the root to a parent later has to provide them.
   */
  @NonNull
  public static ViewSplashCustom13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used to build the root's LayoutParams even if attachToParent is
   * false. attachToParent true with a null parent throws a NullPointerException at addView, after
   * inflation.
   */
  @NonNull
  public static ViewSplashCustom13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent.
    // bind needs that root, since it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.view_splash_custom1_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // This goes through the same bind used for roots inflated elsewhere, so both paths enforce the
    // same 64 required ids.
    return bind(root);
  }

  /**
   * Each step sets id before its lookup, so when a break fires id already names the missing view.
   * Example: if cus_avatar22_2 were absent, lookups 1 to 26 succeed, the 27th breaks, the message
   * names cus_avatar22_2, and the remaining 37 ids are never searched.
   */
  @NonNull
  public static ViewSplashCustom13Binding bind(@NonNull View rootView) {
    // id keeps the first missing view for the message.
    int id;
    // Every path inside the labelled block either returns a binding or breaks out, so the code
    // after it runs only when a view is missing.
    missingId: {
      id = R.id.civ_pretty_account;
      // findChildViewById scans the root's children in order and searches each one's subtree. The
      // root itself never matches, and a root that is not a ViewGroup returns null at this first
      // step.
      CusPrettyIDView civPrettyAccount = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account1;
      CusPrettyIDView civPrettyAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount1 == null) {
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

      id = R.id.cus_avatar;
      // The generic result is cast by this assignment, so a view with the right id but another
      // class throws ClassCastException rather than the missing-view error.
      CusAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.cus_avatar1;
      CusAvatarView cusAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar1 == null) {
        break missingId;
      }

      id = R.id.cus_avatar2;
      CusAvatarView cusAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar2 == null) {
        break missingId;
      }

      id = R.id.cus_avatar3;
      CusAvatarView cusAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar3 == null) {
        break missingId;
      }

      // MTextView is required here, so a plain TextView with this id would fail the assignment
      // instead of being bound.
      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname1;
      MTextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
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

      // From here each numbered set is searched as civ, civ bottom, cus_avatar, cus_avatar bottom,
      // tv_nickname, tv_nickname bottom. This is also the order of its fields and constructor
      // parameters.
      id = R.id.civ_pretty_account21_1;
      CusPrettyIDView civPrettyAccount211 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount211 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account_bottom_21_1;
      CusPrettyIDView civPrettyAccountBottom211 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccountBottom211 == null) {
        break missingId;
      }

      id = R.id.cus_avatar21_1;
      CusAvatarView cusAvatar211 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar211 == null) {
        break missingId;
      }

      id = R.id.cus_avatar_bottom_21_1;
      CusAvatarView cusAvatarBottom211 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatarBottom211 == null) {
        break missingId;
      }

      id = R.id.tv_nickname21_1;
      MTextView tvNickname211 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname211 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_bottom_21_1;
      MTextView tvNicknameBottom211 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameBottom211 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account22_1;
      CusPrettyIDView civPrettyAccount221 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount221 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account_bottom_22_1;
      CusPrettyIDView civPrettyAccountBottom221 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccountBottom221 == null) {
        break missingId;
      }

      id = R.id.cus_avatar22_1;
      CusAvatarView cusAvatar221 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar221 == null) {
        break missingId;
      }

      id = R.id.cus_avatar_bottom_22_1;
      CusAvatarView cusAvatarBottom221 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatarBottom221 == null) {
        break missingId;
      }

      id = R.id.tv_nickname22_1;
      MTextView tvNickname221 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname221 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_bottom_22_1;
      MTextView tvNicknameBottom221 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameBottom221 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account22_2;
      CusPrettyIDView civPrettyAccount222 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount222 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account_bottom_22_2;
      CusPrettyIDView civPrettyAccountBottom222 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccountBottom222 == null) {
        break missingId;
      }

      id = R.id.cus_avatar22_2;
      CusAvatarView cusAvatar222 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar222 == null) {
        break missingId;
      }

      id = R.id.cus_avatar_bottom_22_2;
      CusAvatarView cusAvatarBottom222 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatarBottom222 == null) {
        break missingId;
      }

      id = R.id.tv_nickname22_2;
      MTextView tvNickname222 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname222 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_bottom_22_2;
      MTextView tvNicknameBottom222 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameBottom222 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account23_1;
      CusPrettyIDView civPrettyAccount231 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount231 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account_bottom_23_1;
      CusPrettyIDView civPrettyAccountBottom231 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccountBottom231 == null) {
        break missingId;
      }

      id = R.id.cus_avatar23_1;
      CusAvatarView cusAvatar231 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar231 == null) {
        break missingId;
      }

      id = R.id.cus_avatar_bottom_23_1;
      CusAvatarView cusAvatarBottom231 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatarBottom231 == null) {
        break missingId;
      }

      id = R.id.tv_nickname23_1;
      MTextView tvNickname231 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname231 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_bottom_23_1;
      MTextView tvNicknameBottom231 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameBottom231 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account23_2;
      CusPrettyIDView civPrettyAccount232 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount232 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account_bottom_23_2;
      CusPrettyIDView civPrettyAccountBottom232 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccountBottom232 == null) {
        break missingId;
      }

      id = R.id.cus_avatar23_2;
      CusAvatarView cusAvatar232 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar232 == null) {
        break missingId;
      }

      id = R.id.cus_avatar_bottom_23_2;
      CusAvatarView cusAvatarBottom232 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatarBottom232 == null) {
        break missingId;
      }

      id = R.id.tv_nickname23_2;
      MTextView tvNickname232 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname232 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_bottom_23_2;
      MTextView tvNicknameBottom232 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameBottom232 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account23_3;
      CusPrettyIDView civPrettyAccount233 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount233 == null) {
        break missingId;
      }

      id = R.id.civ_pretty_account_bottom_23_3;
      CusPrettyIDView civPrettyAccountBottom233 = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccountBottom233 == null) {
        break missingId;
      }

      id = R.id.cus_avatar23_3;
      CusAvatarView cusAvatar233 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar233 == null) {
        break missingId;
      }

      id = R.id.cus_avatar_bottom_23_3;
      CusAvatarView cusAvatarBottom233 = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatarBottom233 == null) {
        break missingId;
      }

      id = R.id.tv_nickname23_3;
      MTextView tvNickname233 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname233 == null) {
        break missingId;
      }

      id = R.id.tv_nickname_bottom_23_3;
      MTextView tvNicknameBottom233 = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameBottom233 == null) {
        break missingId;
      }

      // A failure from here on means all 48 numbered-set views were found.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_month_avatar;
      QMUIRadiusImageView2 ivMonthAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthAvatar == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_title1;
      ImageView ivTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle1 == null) {
        break missingId;
      }

      id = R.id.iv_title2;
      ImageView ivTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle2 == null) {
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

      // The containers are searched bottom first, then top, which is also their field order.
      id = R.id.ll_bottom_21;
      LinearLayout llBottom21 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom21 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_22;
      LinearLayout llBottom22 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom22 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_23;
      LinearLayout llBottom23 = ViewBindings.findChildViewById(rootView, id);
      if (llBottom23 == null) {
        break missingId;
      }

      id = R.id.ll_top_21;
      LinearLayout llTop21 = ViewBindings.findChildViewById(rootView, id);
      if (llTop21 == null) {
        break missingId;
      }

      id = R.id.ll_top_22;
      LinearLayout llTop22 = ViewBindings.findChildViewById(rootView, id);
      if (llTop22 == null) {
        break missingId;
      }

      id = R.id.ll_top_23;
      LinearLayout llTop23 = ViewBindings.findChildViewById(rootView, id);
      if (llTop23 == null) {
        break missingId;
      }

      // The two SplashCoupleView lookups close the list. A view added to the layout without a step
      // here stays unbound, and a step added without the view makes every bind throw.
      id = R.id.scv_bf;
      SplashCoupleView scvBf = ViewBindings.findChildViewById(rootView, id);
      if (scvBf == null) {
        break missingId;
      }

      id = R.id.scv_couple;
      SplashCoupleView scvCouple = ViewBindings.findChildViewById(rootView, id);
      if (scvCouple == null) {
        break missingId;
      }

      // The cast comes only after all 64 lookups, so a root that holds every id but is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view message.
      return new ViewSplashCustom13Binding((ConstraintLayout) rootView, civPrettyAccount, civPrettyAccount1, civPrettyAccount2, civPrettyAccount3, cusAvatar, cusAvatar1, cusAvatar2, cusAvatar3, tvNickname, tvNickname1, tvNickname2, tvNickname3, civPrettyAccount211, civPrettyAccountBottom211, cusAvatar211, cusAvatarBottom211, tvNickname211, tvNicknameBottom211, civPrettyAccount221, civPrettyAccountBottom221, cusAvatar221, cusAvatarBottom221, tvNickname221, tvNicknameBottom221, civPrettyAccount222, civPrettyAccountBottom222, cusAvatar222, cusAvatarBottom222, tvNickname222, tvNicknameBottom222, civPrettyAccount231, civPrettyAccountBottom231, cusAvatar231, cusAvatarBottom231, tvNickname231, tvNicknameBottom231, civPrettyAccount232, civPrettyAccountBottom232, cusAvatar232, cusAvatarBottom232, tvNickname232, tvNicknameBottom232, civPrettyAccount233, civPrettyAccountBottom233, cusAvatar233, cusAvatarBottom233, tvNickname233, tvNicknameBottom233, ivBg, ivMonthAvatar, ivTitle, ivTitle1, ivTitle2, qivAvatarTop1, qivAvatarTop2, qivAvatarTop3, llBottom21, llBottom22, llBottom23, llTop21, llTop22, llTop23, scvBf, scvCouple);
    }
    // getResourceName gives the full package:id/entry name, so the message shows the id as written
    // in the layout rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so a caller that guards inflation has to
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
