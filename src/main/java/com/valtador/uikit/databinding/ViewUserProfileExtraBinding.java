/*
 * Holds typed references to the views of the view_user_profile_extra layout, which is inflated
 * straight into a caller-supplied parent. inflate attaches the layout to that parent and then
 * passes the parent, not a new root, to bind. The parent therefore becomes this binding's root,
 * and the lookups search all of its children. bind checks each required ID in a fixed order and
 * either returns a binding or throws a NullPointerException naming the first ID it did not find.
 */
package com.valtador.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.uikit.R;
import com.valtador.uikit.ui.user.UserMedalCardView;

/**
 * The root is typed as plain View because it is whatever container the caller supplied.
 */
public final class ViewUserProfileExtraBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clGameData;

  @NonNull
  public final FontTextView ftvFollow;

  @NonNull
  public final FontTextView ftvFollower;

  @NonNull
  public final FontTextView ftvLikeNum;

  @NonNull
  public final FontTextView ftvReceive;

  @NonNull
  public final FontTextView ftvRecharge;

  @NonNull
  public final FontTextView ftvSend;

  @NonNull
  public final FontTextView ftvTotal;

  @NonNull
  public final FontTextView ftvVisitor;

  @NonNull
  public final FontTextView ftvWin;

  @NonNull
  public final LottieAnimationView lavLike;

  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final LinearLayoutCompat llLikeContainer;

  @NonNull
  public final LinearLayout llRechargeContainer;

  @NonNull
  public final QMUIRadiusImageView2 qivGameIcon;

  @NonNull
  public final RecyclerView rvUserLevel;

  @NonNull
  public final UserMedalCardView umcvMedal;

  /**
   * Private so that only bind, after every lookup has succeeded, can construct an instance; it
   * stores references without further checks.
   */
  private ViewUserProfileExtraBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clGameData, @NonNull FontTextView ftvFollow,
      @NonNull FontTextView ftvFollower, @NonNull FontTextView ftvLikeNum,
      @NonNull FontTextView ftvReceive, @NonNull FontTextView ftvRecharge,
      @NonNull FontTextView ftvSend, @NonNull FontTextView ftvTotal,
      @NonNull FontTextView ftvVisitor, @NonNull FontTextView ftvWin,
      @NonNull LottieAnimationView lavLike, @NonNull LinearLayout llDataContainer,
      @NonNull LinearLayoutCompat llLikeContainer, @NonNull LinearLayout llRechargeContainer,
      @NonNull QMUIRadiusImageView2 qivGameIcon, @NonNull RecyclerView rvUserLevel,
      @NonNull UserMedalCardView umcvMedal) {
    this.rootView = rootView;
    this.clGameData = clGameData;
    this.ftvFollow = ftvFollow;
    this.ftvFollower = ftvFollower;
    this.ftvLikeNum = ftvLikeNum;
    this.ftvReceive = ftvReceive;
    this.ftvRecharge = ftvRecharge;
    this.ftvSend = ftvSend;
    this.ftvTotal = ftvTotal;
    this.ftvVisitor = ftvVisitor;
    this.ftvWin = ftvWin;
    this.lavLike = lavLike;
    this.llDataContainer = llDataContainer;
    this.llLikeContainer = llLikeContainer;
    this.llRechargeContainer = llRechargeContainer;
    this.qivGameIcon = qivGameIcon;
    this.rvUserLevel = rvUserLevel;
    this.umcvMedal = umcvMedal;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, since the layout is always inflated into an existing
   * container.
   */
  @NonNull
  public static ViewUserProfileExtraBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check makes a null parent fail
    // immediately with the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent and returns parent, so its result
    // is not needed here.
    inflater.inflate(R.layout.view_user_profile_extra, parent);
    // Binding against parent means children that were already in it before inflation are searched
    // too, in child order, alongside the new views.
    return bind(parent);
  }

  @NonNull
  public static ViewUserProfileExtraBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up so that, after a break, the throw below can name it.
    int id;
    // Any null lookup jumps out of this block to the throw; lookups run in this order, so with
    // both cl_game_data and umcv_medal absent only cl_game_data is reported.
    missingId: {
      id = R.id.cl_game_data;
      ConstraintLayout clGameData = ViewBindings.findChildViewById(rootView, id);
      if (clGameData == null) {
        break missingId;
      }

      id = R.id.ftv_follow;
      FontTextView ftvFollow = ViewBindings.findChildViewById(rootView, id);
      if (ftvFollow == null) {
        break missingId;
      }

      id = R.id.ftv_follower;
      FontTextView ftvFollower = ViewBindings.findChildViewById(rootView, id);
      if (ftvFollower == null) {
        break missingId;
      }

      id = R.id.ftv_like_num;
      FontTextView ftvLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (ftvLikeNum == null) {
        break missingId;
      }

      id = R.id.ftv_receive;
      FontTextView ftvReceive = ViewBindings.findChildViewById(rootView, id);
      if (ftvReceive == null) {
        break missingId;
      }

      id = R.id.ftv_recharge;
      FontTextView ftvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (ftvRecharge == null) {
        break missingId;
      }

      id = R.id.ftv_send;
      FontTextView ftvSend = ViewBindings.findChildViewById(rootView, id);
      if (ftvSend == null) {
        break missingId;
      }

      id = R.id.ftv_total;
      FontTextView ftvTotal = ViewBindings.findChildViewById(rootView, id);
      if (ftvTotal == null) {
        break missingId;
      }

      id = R.id.ftv_visitor;
      FontTextView ftvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ftvVisitor == null) {
        break missingId;
      }

      id = R.id.ftv_win;
      FontTextView ftvWin = ViewBindings.findChildViewById(rootView, id);
      if (ftvWin == null) {
        break missingId;
      }

      id = R.id.lav_like;
      LottieAnimationView lavLike = ViewBindings.findChildViewById(rootView, id);
      if (lavLike == null) {
        break missingId;
      }

      id = R.id.ll_data_container;
      LinearLayout llDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDataContainer == null) {
        break missingId;
      }

      id = R.id.ll_like_container;
      LinearLayoutCompat llLikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLikeContainer == null) {
        break missingId;
      }

      id = R.id.ll_recharge_container;
      LinearLayout llRechargeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeContainer == null) {
        break missingId;
      }

      id = R.id.qiv_game_icon;
      // A view with this ID but of a different class fails with ClassCastException at this
      // assignment, not with the missing-view error.
      QMUIRadiusImageView2 qivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (qivGameIcon == null) {
        break missingId;
      }

      id = R.id.rv_user_level;
      RecyclerView rvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (rvUserLevel == null) {
        break missingId;
      }

      id = R.id.umcv_medal;
      UserMedalCardView umcvMedal = ViewBindings.findChildViewById(rootView, id);
      if (umcvMedal == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView is stored as given, which after inflate
      // is the parent.
      return new ViewUserProfileExtraBinding(rootView, clGameData, ftvFollow, ftvFollower,
          ftvLikeNum, ftvReceive, ftvRecharge, ftvSend, ftvTotal, ftvVisitor, ftvWin, lavLike,
          llDataContainer, llLikeContainer, llRechargeContainer, qivGameIcon, rvUserLevel,
          umcvMedal);
    }
    // For a missing ftv_win, getResourceName yields a package-qualified name ending in
    // :id/ftv_win, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
