/*
 * Wraps the inflated fragment_voice_recommend layout so callers reach its views through typed
 * final fields. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up each required child by id under that root and stops at the first one that is absent. If
 * all are present, bind hands them to the private constructor. The object holds only these view
 * references, and a missing child fails the whole bind with a NullPointerException that names the
 * resource.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obnetra.gochat.lib.common.databinding.ViewNetworkErrorBinding;
import com.obnetra.gochat.lib.common.webview.X5WebView;
import com.obnetra.gochat.lib.common.widget.RecyclerViewAtViewPager2;
import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.CpAndBffView;
import com.obnetra.gochat.module.dating.widget.TelevisionView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.CommonBannerView;

/**
 * Implementing ViewBinding lets generic code call getRoot() without knowing this layout's concrete
 * root type.
 */
public final class FragmentVoiceRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(); it is the same object bind received, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CommonBannerView banner;

  @NonNull
  public final CpAndBffView cpAndBffView;

  @NonNull
  public final CardView cvBanner;

  /**
   * The family and wealth fields form parallel sets named One, Two and Three, each member with its
   * own id. bind requires every one of them, so removing any from the layout breaks binding for
   * the whole screen.
   */
  @NonNull
  public final FrameLayout flFamilyOne;

  @NonNull
  public final FrameLayout flFamilyThree;

  @NonNull
  public final FrameLayout flFamilyTwo;

  @NonNull
  public final FrameLayout flTelev;

  @NonNull
  public final FrameLayout flTv;

  @NonNull
  public final FrameLayout flWealthOne;

  @NonNull
  public final FrameLayout flWealthThree;

  @NonNull
  public final FrameLayout flWealthTwo;

  /**
   * Unlike the other fields, this holds the included layout's own binding, built in bind from the
   * view found at inc_not_network. Its children are reached through that object, not through
   * fields of this class.
   */
  @NonNull
  public final ViewNetworkErrorBinding incNotNetwork;

  @NonNull
  public final ImageView ivFamily;

  @NonNull
  public final ImageView ivFamilyFrameOne;

  @NonNull
  public final ImageView ivFamilyFrameThree;

  @NonNull
  public final ImageView ivFamilyFrameTwo;

  @NonNull
  public final ImageView ivWealth;

  @NonNull
  public final ImageView ivWealthFrameOne;

  @NonNull
  public final ImageView ivWealthFrameThree;

  @NonNull
  public final ImageView ivWealthFrameTwo;

  @NonNull
  public final QMUIRadiusImageView2 qivFamilyOne;

  @NonNull
  public final QMUIRadiusImageView2 qivFamilyThree;

  @NonNull
  public final QMUIRadiusImageView2 qivFamilyTwo;

  @NonNull
  public final QMUIRadiusImageView2 qivWealthOne;

  @NonNull
  public final QMUIRadiusImageView2 qivWealthThree;

  @NonNull
  public final QMUIRadiusImageView2 qivWealthTwo;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ConstraintLayout rlFamilyTopThree;

  @NonNull
  public final LinearLayout rlRank;

  @NonNull
  public final RelativeLayout rlTvWebview;

  @NonNull
  public final ConstraintLayout rlWealthTopThree;

  @NonNull
  public final RecyclerViewAtViewPager2 rvCountryList;

  @NonNull
  public final RecyclerView rvRoomList;

  @NonNull
  public final TelevisionView tvView;

  /**
   * Typed as plain View, so the layout may declare any View subclass at v_tv_bg and the assignment
   * in bind still succeeds; callers get only View methods.
   */
  @NonNull
  public final View vTvBg;

  @NonNull
  public final View vTvTitle;

  @NonNull
  public final X5WebView webView;

  /**
   * Private, so bind is the only way to obtain an instance. Many parameters share a type (eight
   * FrameLayouts, eight ImageViews, six QMUIRadiusImageView2), so the argument order in bind's
   * call must match this list exactly. A swapped pair would still compile but would wire the wrong
   * view.
   */
  private FragmentVoiceRecommendBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CommonBannerView banner, @NonNull CpAndBffView cpAndBffView,
      @NonNull CardView cvBanner, @NonNull FrameLayout flFamilyOne,
      @NonNull FrameLayout flFamilyThree, @NonNull FrameLayout flFamilyTwo,
      @NonNull FrameLayout flTelev, @NonNull FrameLayout flTv, @NonNull FrameLayout flWealthOne,
      @NonNull FrameLayout flWealthThree, @NonNull FrameLayout flWealthTwo,
      @NonNull ViewNetworkErrorBinding incNotNetwork, @NonNull ImageView ivFamily,
      @NonNull ImageView ivFamilyFrameOne, @NonNull ImageView ivFamilyFrameThree,
      @NonNull ImageView ivFamilyFrameTwo, @NonNull ImageView ivWealth,
      @NonNull ImageView ivWealthFrameOne, @NonNull ImageView ivWealthFrameThree,
      @NonNull ImageView ivWealthFrameTwo, @NonNull QMUIRadiusImageView2 qivFamilyOne,
      @NonNull QMUIRadiusImageView2 qivFamilyThree, @NonNull QMUIRadiusImageView2 qivFamilyTwo,
      @NonNull QMUIRadiusImageView2 qivWealthOne, @NonNull QMUIRadiusImageView2 qivWealthThree,
      @NonNull QMUIRadiusImageView2 qivWealthTwo, @NonNull SmartRefreshLayout refresh,
      @NonNull ConstraintLayout rlFamilyTopThree, @NonNull LinearLayout rlRank,
      @NonNull RelativeLayout rlTvWebview, @NonNull ConstraintLayout rlWealthTopThree,
      @NonNull RecyclerViewAtViewPager2 rvCountryList, @NonNull RecyclerView rvRoomList,
      @NonNull TelevisionView tvView, @NonNull View vTvBg, @NonNull View vTvTitle,
      @NonNull X5WebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.cpAndBffView = cpAndBffView;
    this.cvBanner = cvBanner;
    this.flFamilyOne = flFamilyOne;
    this.flFamilyThree = flFamilyThree;
    this.flFamilyTwo = flFamilyTwo;
    this.flTelev = flTelev;
    this.flTv = flTv;
    this.flWealthOne = flWealthOne;
    this.flWealthThree = flWealthThree;
    this.flWealthTwo = flWealthTwo;
    this.incNotNetwork = incNotNetwork;
    this.ivFamily = ivFamily;
    this.ivFamilyFrameOne = ivFamilyFrameOne;
    this.ivFamilyFrameThree = ivFamilyFrameThree;
    this.ivFamilyFrameTwo = ivFamilyFrameTwo;
    this.ivWealth = ivWealth;
    this.ivWealthFrameOne = ivWealthFrameOne;
    this.ivWealthFrameThree = ivWealthFrameThree;
    this.ivWealthFrameTwo = ivWealthFrameTwo;
    this.qivFamilyOne = qivFamilyOne;
    this.qivFamilyThree = qivFamilyThree;
    this.qivFamilyTwo = qivFamilyTwo;
    this.qivWealthOne = qivWealthOne;
    this.qivWealthThree = qivWealthThree;
    this.qivWealthTwo = qivWealthTwo;
    this.refresh = refresh;
    this.rlFamilyTopThree = rlFamilyTopThree;
    this.rlRank = rlRank;
    this.rlTvWebview = rlTvWebview;
    this.rlWealthTopThree = rlWealthTopThree;
    this.rvCountryList = rvCountryList;
    this.rvRoomList = rvRoomList;
    this.tvView = tvView;
    this.vTvBg = vTvBg;
    this.vTvTitle = vTvTitle;
    this.webView = webView;
  }

  /**
   * Returns the object passed to bind; the narrowed FrameLayout return type spares callers a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater does not turn the layout root's layout_* attributes into
   * LayoutParams, and nothing is attached, so the caller must add the returned root to a container
   * itself.
   */
  @NonNull
  public static FragmentVoiceRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly; a null parent with true throws NullPointerException before any lookup runs.
   */
  @NonNull
  public static FragmentVoiceRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // parent while still returning the inflated root. With true it would return parent instead,
    // and bind would start from the wrong view.
    View root = inflater.inflate(R.layout.fragment_voice_recommend, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids, so a root inflated elsewhere can be
   * bound too. Lookups run in the fixed order below through ViewBindings.findChildViewById. A view
   * found with an unexpected class fails at its typed assignment with ClassCastException, not with
   * the missing-view error.
   */
  @NonNull
  public static FragmentVoiceRecommendBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it. Leaving the
    // block normally is impossible because its last statement returns.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      CommonBannerView banner = ViewBindings.findChildViewById(rootView, id);
      // Example: if appbar is found but banner is not, this break leaves id equal to R.id.banner.
      // The message therefore names banner, and no later lookup runs.
      if (banner == null) {
        break missingId;
      }

      id = R.id.cp_and_bff_view;
      CpAndBffView cpAndBffView = ViewBindings.findChildViewById(rootView, id);
      if (cpAndBffView == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.fl_family_one;
      FrameLayout flFamilyOne = ViewBindings.findChildViewById(rootView, id);
      if (flFamilyOne == null) {
        break missingId;
      }

      id = R.id.fl_family_three;
      FrameLayout flFamilyThree = ViewBindings.findChildViewById(rootView, id);
      if (flFamilyThree == null) {
        break missingId;
      }

      id = R.id.fl_family_two;
      FrameLayout flFamilyTwo = ViewBindings.findChildViewById(rootView, id);
      if (flFamilyTwo == null) {
        break missingId;
      }

      id = R.id.fl_telev;
      FrameLayout flTelev = ViewBindings.findChildViewById(rootView, id);
      if (flTelev == null) {
        break missingId;
      }

      id = R.id.fl_tv;
      FrameLayout flTv = ViewBindings.findChildViewById(rootView, id);
      if (flTv == null) {
        break missingId;
      }

      id = R.id.fl_wealth_one;
      FrameLayout flWealthOne = ViewBindings.findChildViewById(rootView, id);
      if (flWealthOne == null) {
        break missingId;
      }

      id = R.id.fl_wealth_three;
      FrameLayout flWealthThree = ViewBindings.findChildViewById(rootView, id);
      if (flWealthThree == null) {
        break missingId;
      }

      id = R.id.fl_wealth_two;
      FrameLayout flWealthTwo = ViewBindings.findChildViewById(rootView, id);
      if (flWealthTwo == null) {
        break missingId;
      }

      id = R.id.inc_not_network;
      // Fetched as a plain View because only its presence is checked here. The nested bind call
      // then resolves the included layout's children, and any exception from that call propagates
      // directly instead of reaching the missing-id path below.
      View incNotNetwork = ViewBindings.findChildViewById(rootView, id);
      if (incNotNetwork == null) {
        break missingId;
      }
      ViewNetworkErrorBinding binding_incNotNetwork = ViewNetworkErrorBinding.bind(incNotNetwork);

      id = R.id.iv_family;
      ImageView ivFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivFamily == null) {
        break missingId;
      }

      id = R.id.iv_family_frame_one;
      ImageView ivFamilyFrameOne = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyFrameOne == null) {
        break missingId;
      }

      id = R.id.iv_family_frame_three;
      ImageView ivFamilyFrameThree = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyFrameThree == null) {
        break missingId;
      }

      id = R.id.iv_family_frame_two;
      ImageView ivFamilyFrameTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyFrameTwo == null) {
        break missingId;
      }

      id = R.id.iv_wealth;
      ImageView ivWealth = ViewBindings.findChildViewById(rootView, id);
      if (ivWealth == null) {
        break missingId;
      }

      id = R.id.iv_wealth_frame_one;
      ImageView ivWealthFrameOne = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthFrameOne == null) {
        break missingId;
      }

      id = R.id.iv_wealth_frame_three;
      ImageView ivWealthFrameThree = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthFrameThree == null) {
        break missingId;
      }

      id = R.id.iv_wealth_frame_two;
      ImageView ivWealthFrameTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivWealthFrameTwo == null) {
        break missingId;
      }

      id = R.id.qiv_family_one;
      QMUIRadiusImageView2 qivFamilyOne = ViewBindings.findChildViewById(rootView, id);
      if (qivFamilyOne == null) {
        break missingId;
      }

      id = R.id.qiv_family_three;
      QMUIRadiusImageView2 qivFamilyThree = ViewBindings.findChildViewById(rootView, id);
      if (qivFamilyThree == null) {
        break missingId;
      }

      id = R.id.qiv_family_two;
      QMUIRadiusImageView2 qivFamilyTwo = ViewBindings.findChildViewById(rootView, id);
      if (qivFamilyTwo == null) {
        break missingId;
      }

      id = R.id.qiv_wealth_one;
      QMUIRadiusImageView2 qivWealthOne = ViewBindings.findChildViewById(rootView, id);
      if (qivWealthOne == null) {
        break missingId;
      }

      id = R.id.qiv_wealth_three;
      QMUIRadiusImageView2 qivWealthThree = ViewBindings.findChildViewById(rootView, id);
      if (qivWealthThree == null) {
        break missingId;
      }

      id = R.id.qiv_wealth_two;
      QMUIRadiusImageView2 qivWealthTwo = ViewBindings.findChildViewById(rootView, id);
      if (qivWealthTwo == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rl_family_top_three;
      ConstraintLayout rlFamilyTopThree = ViewBindings.findChildViewById(rootView, id);
      if (rlFamilyTopThree == null) {
        break missingId;
      }

      id = R.id.rl_rank;
      LinearLayout rlRank = ViewBindings.findChildViewById(rootView, id);
      if (rlRank == null) {
        break missingId;
      }

      id = R.id.rl_tv_webview;
      RelativeLayout rlTvWebview = ViewBindings.findChildViewById(rootView, id);
      if (rlTvWebview == null) {
        break missingId;
      }

      id = R.id.rl_wealth_top_three;
      ConstraintLayout rlWealthTopThree = ViewBindings.findChildViewById(rootView, id);
      if (rlWealthTopThree == null) {
        break missingId;
      }

      id = R.id.rv_country_list;
      RecyclerViewAtViewPager2 rvCountryList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryList == null) {
        break missingId;
      }

      id = R.id.rv_room_list;
      RecyclerView rvRoomList = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomList == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TelevisionView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      id = R.id.v_tv_bg;
      View vTvBg = ViewBindings.findChildViewById(rootView, id);
      if (vTvBg == null) {
        break missingId;
      }

      id = R.id.v_tv_title;
      View vTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTvTitle == null) {
        break missingId;
      }

      id = R.id.web_view;
      X5WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root's cast to FrameLayout happens here,
      // after all lookups, so a root of another class throws ClassCastException only once every
      // child was found.
      return new FragmentVoiceRecommendBinding((FrameLayout) rootView, appbar, banner,
          cpAndBffView, cvBanner, flFamilyOne, flFamilyThree, flFamilyTwo, flTelev, flTv,
          flWealthOne, flWealthThree, flWealthTwo, binding_incNotNetwork, ivFamily, ivFamilyFrameOne,
          ivFamilyFrameThree, ivFamilyFrameTwo, ivWealth, ivWealthFrameOne, ivWealthFrameThree,
          ivWealthFrameTwo, qivFamilyOne, qivFamilyThree, qivFamilyTwo, qivWealthOne,
          qivWealthThree, qivWealthTwo, refresh, rlFamilyTopThree, rlRank, rlTvWebview,
          rlWealthTopThree, rvCountryList, rvRoomList, tvView, vTvBg, vTvTitle, webView);
    }
    // id still holds the value assigned just before the failing lookup, because each break follows
    // its own assignment. getResourceName turns it into a package:type/entry string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so an id renamed or dropped in the layout XML can be
    // identified from the stack trace alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
