/*
 * Holds typed references to the views of the games main fragment layout. Besides single views such
 * as the SmartRefreshLayout, the RecyclerView and a FontTextView, there are three numbered sets,
 * each made of a CusAvatarView, an MTextView and two UniversalBadge fields. inflate inflates the
 * layout and passes its root to bind. bind looks up twenty child views by id in a fixed order and
 * throws on the first that is absent. Because the constructor is private, every instance has all
 * twenty fields plus the root set. The object keeps only these references.
 */
package com.valtador.hlah.module.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadge;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtador.hlah.module.games.R;

public final class FragmentGameMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftvMyCoin;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llAllRank;

  @NonNull
  public final LinearLayout llMyInfo;

  @NonNull
  public final QMUIRadiusImageView2 qivMyAvatar;

  /**
   * refresh and rvGameList are looked up separately from the root. Finding rvGameList therefore
   * does not depend on it sitting inside the refresh layout, but both ids must exist somewhere
   * beneath the root.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvGameList;

  /**
   * Each numbered badge, avatar and nickname has its own id. Removing any one of the three from
   * the layout makes bind throw rather than leave that field null.
   */
  @NonNull
  public final UniversalBadge ubgTopUserGame1;

  @NonNull
  public final UniversalBadge ubgTopUserGame2;

  @NonNull
  public final UniversalBadge ubgTopUserGame3;

  @NonNull
  public final UniversalBadge ubgTopUserWealth1;

  @NonNull
  public final UniversalBadge ubgTopUserWealth2;

  @NonNull
  public final UniversalBadge ubgTopUserWealth3;

  @NonNull
  public final CusAvatarView userAvatar1;

  @NonNull
  public final CusAvatarView userAvatar2;

  @NonNull
  public final CusAvatarView userAvatar3;

  @NonNull
  public final MTextView userNickname1;

  @NonNull
  public final MTextView userNickname2;

  @NonNull
  public final MTextView userNickname3;

  /**
   * Declared as a plain View, so a view of any class with the id view_holder satisfies bind.
   */
  @NonNull
  public final View viewHolder;

  /**
   * Private; reached only from bind once all twenty lookups have returned non-null views.
   */
  private FragmentGameMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView ftvMyCoin, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llAllRank, @NonNull LinearLayout llMyInfo,
      @NonNull QMUIRadiusImageView2 qivMyAvatar, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvGameList, @NonNull UniversalBadge ubgTopUserGame1,
      @NonNull UniversalBadge ubgTopUserGame2, @NonNull UniversalBadge ubgTopUserGame3,
      @NonNull UniversalBadge ubgTopUserWealth1, @NonNull UniversalBadge ubgTopUserWealth2,
      @NonNull UniversalBadge ubgTopUserWealth3, @NonNull CusAvatarView userAvatar1,
      @NonNull CusAvatarView userAvatar2, @NonNull CusAvatarView userAvatar3,
      @NonNull MTextView userNickname1, @NonNull MTextView userNickname2,
      @NonNull MTextView userNickname3, @NonNull View viewHolder) {
    this.rootView = rootView;
    this.ftvMyCoin = ftvMyCoin;
    this.ivTopBg = ivTopBg;
    this.llAllRank = llAllRank;
    this.llMyInfo = llMyInfo;
    this.qivMyAvatar = qivMyAvatar;
    this.refresh = refresh;
    this.rvGameList = rvGameList;
    this.ubgTopUserGame1 = ubgTopUserGame1;
    this.ubgTopUserGame2 = ubgTopUserGame2;
    this.ubgTopUserGame3 = ubgTopUserGame3;
    this.ubgTopUserWealth1 = ubgTopUserWealth1;
    this.ubgTopUserWealth2 = ubgTopUserWealth2;
    this.ubgTopUserWealth3 = ubgTopUserWealth3;
    this.userAvatar1 = userAvatar1;
    this.userAvatar2 = userAvatar2;
    this.userAvatar3 = userAvatar3;
    this.userNickname1 = userNickname1;
    this.userNickname2 = userNickname2;
    this.userNickname3 = userNickname3;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always called with attach false so that it returns the layout root. Attaching
    // with true would return the parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_game_main, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ftv_my_coin;
      // Lookups run in field order, and that order decides which id is reported when several views
      // are missing.
      FontTextView ftvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (ftvMyCoin == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_all_rank;
      LinearLayout llAllRank = ViewBindings.findChildViewById(rootView, id);
      if (llAllRank == null) {
        break missingId;
      }

      id = R.id.ll_my_info;
      LinearLayout llMyInfo = ViewBindings.findChildViewById(rootView, id);
      if (llMyInfo == null) {
        break missingId;
      }

      id = R.id.qiv_my_avatar;
      QMUIRadiusImageView2 qivMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivMyAvatar == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The result is assigned to a typed local, so a view with this id but of a class other than
      // SmartRefreshLayout throws ClassCastException here instead of reaching the missing-view
      // report.
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_game_list;
      RecyclerView rvGameList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.ubg_top_user_game1;
      UniversalBadge ubgTopUserGame1 = ViewBindings.findChildViewById(rootView, id);
      if (ubgTopUserGame1 == null) {
        break missingId;
      }

      id = R.id.ubg_top_user_game2;
      UniversalBadge ubgTopUserGame2 = ViewBindings.findChildViewById(rootView, id);
      if (ubgTopUserGame2 == null) {
        break missingId;
      }

      id = R.id.ubg_top_user_game3;
      UniversalBadge ubgTopUserGame3 = ViewBindings.findChildViewById(rootView, id);
      if (ubgTopUserGame3 == null) {
        break missingId;
      }

      id = R.id.ubg_top_user_wealth1;
      UniversalBadge ubgTopUserWealth1 = ViewBindings.findChildViewById(rootView, id);
      if (ubgTopUserWealth1 == null) {
        break missingId;
      }

      id = R.id.ubg_top_user_wealth2;
      UniversalBadge ubgTopUserWealth2 = ViewBindings.findChildViewById(rootView, id);
      if (ubgTopUserWealth2 == null) {
        break missingId;
      }

      id = R.id.ubg_top_user_wealth3;
      UniversalBadge ubgTopUserWealth3 = ViewBindings.findChildViewById(rootView, id);
      if (ubgTopUserWealth3 == null) {
        break missingId;
      }

      id = R.id.user_avatar1;
      CusAvatarView userAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar1 == null) {
        break missingId;
      }

      id = R.id.user_avatar2;
      CusAvatarView userAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar2 == null) {
        break missingId;
      }

      id = R.id.user_avatar3;
      CusAvatarView userAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar3 == null) {
        break missingId;
      }

      id = R.id.user_nickname1;
      MTextView userNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (userNickname1 == null) {
        break missingId;
      }

      id = R.id.user_nickname2;
      MTextView userNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (userNickname2 == null) {
        break missingId;
      }

      id = R.id.user_nickname3;
      MTextView userNickname3 = ViewBindings.findChildViewById(rootView, id);
      if (userNickname3 == null) {
        break missingId;
      }

      id = R.id.view_holder;
      // Because the local is typed View, this step can fail only when no view with this id exists,
      // never because of the view's class.
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout. This cast runs
      // only after every child lookup has succeeded.
      return new FragmentGameMainBinding((ConstraintLayout) rootView, ftvMyCoin, ivTopBg, llAllRank,
          llMyInfo, qivMyAvatar, refresh, rvGameList, ubgTopUserGame1, ubgTopUserGame2,
          ubgTopUserGame3, ubgTopUserWealth1, ubgTopUserWealth2, ubgTopUserWealth3, userAvatar1,
          userAvatar2, userAvatar3, userNickname1, userNickname2, userNickname3, viewHolder);
    }
    // id holds the failing lookup's id. For example, if refresh and rv_game_list are both missing,
    // bind breaks at refresh, so only refresh is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
