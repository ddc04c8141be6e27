/*
 * Turns the fragment_lucky_bag_edit layout, a LinearLayout tree, into a binding with 33 typed
 * child-view fields plus the root, and none of them can be null once it is built. Creation always
 * goes through bind: the inflate overloads build the tree and pass it on, and bind looks up each
 * child by id in a fixed order, stopping at the first one that is absent. The constructor is
 * private, so any instance a caller holds means every lookup in bind succeeded. Field names,
 * constructor parameters, bind's locals and the final argument list all follow one order, and that
 * order is what puts each view in the right field.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Every field is final and set once in the constructor, so an instance always points at the tree
 * it was bound to, and a new tree needs a new binding.
 */
public final class FragmentLuckyBagEditBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two EditText fields hold no copy of their text in this binding. Input lives in the views,
   * so reading it means asking etCoins or etUsers each time.
   */
  @NonNull
  public final EditText etCoins;

  @NonNull
  public final EditText etUsers;

  @NonNull
  public final FrameLayout flSend;

  /**
   * ftvCoin1 to ftvCoin3 and ftvUsers1 to ftvUsers3 match rlCoins1 to rlCoins3 and rlUsers1 to
   * rlUsers3 by number in name only. The binding records no link between them, and the layout
   * decides which text sits inside which row.
   */
  @NonNull
  public final FontTextView ftvCoin1;

  @NonNull
  public final FontTextView ftvCoin2;

  @NonNull
  public final FontTextView ftvCoin3;

  @NonNull
  public final FontTextView ftvUsers1;

  @NonNull
  public final FontTextView ftvUsers2;

  @NonNull
  public final FontTextView ftvUsers3;

  @NonNull
  public final FontTextView ftvWorldPreviewCoins;

  @NonNull
  public final ImageView ivCoinEdit;

  @NonNull
  public final ImageView ivUsersEdit;

  /**
   * Despite the prefix this field is a TextView, which matches the type its id is looked up as in
   * bind. Code that treats it as an ImageView will not compile.
   */
  @NonNull
  public final TextView ivWorldSendTip;

  @NonNull
  public final LinearLayout llCoinsEdit;

  @NonNull
  public final LinearLayout llUsers;

  @NonNull
  public final LinearLayout llUsersEdit;

  @NonNull
  public final LinearLayout llWorldShow;

  /**
   * Typed as QMUIRadiusImageView2, so its id must name that widget in the layout, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final RelativeLayout rlCoins1;

  @NonNull
  public final RelativeLayout rlCoins2;

  @NonNull
  public final RelativeLayout rlCoins3;

  @NonNull
  public final RelativeLayout rlCoinsEdit;

  /**
   * This is a separate required view from rlCoinsEdit with its own id, and bind fails if either
   * one is missing.
   */
  @NonNull
  public final RelativeLayout rlRealCoinsEdit;

  @NonNull
  public final RelativeLayout rlRealUsersEdit;

  @NonNull
  public final RelativeLayout rlUsers1;

  @NonNull
  public final RelativeLayout rlUsers2;

  @NonNull
  public final RelativeLayout rlUsers3;

  @NonNull
  public final RelativeLayout rlUsersCustom;

  @NonNull
  public final TextView tvCoinCustom;

  @NonNull
  public final TextView tvCoinsComplete;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvUsersComplete;

  @NonNull
  public final TextView tvUsersCustom;

  /**
   * Takes every view already resolved, in the same order as the fields. With ten RelativeLayout
   * parameters and several TextView parameters side by side, swapping two of the same type still
   * compiles but puts the wrong view in a field.
   */
  private FragmentLuckyBagEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etCoins,
      @NonNull EditText etUsers, @NonNull FrameLayout flSend, @NonNull FontTextView ftvCoin1,
      @NonNull FontTextView ftvCoin2, @NonNull FontTextView ftvCoin3,
      @NonNull FontTextView ftvUsers1, @NonNull FontTextView ftvUsers2,
      @NonNull FontTextView ftvUsers3, @NonNull FontTextView ftvWorldPreviewCoins,
      @NonNull ImageView ivCoinEdit, @NonNull ImageView ivUsersEdit,
      @NonNull TextView ivWorldSendTip, @NonNull LinearLayout llCoinsEdit,
      @NonNull LinearLayout llUsers, @NonNull LinearLayout llUsersEdit,
      @NonNull LinearLayout llWorldShow, @NonNull QMUIRadiusImageView2 qivAvatar,
      @NonNull RelativeLayout rlCoins1, @NonNull RelativeLayout rlCoins2,
      @NonNull RelativeLayout rlCoins3, @NonNull RelativeLayout rlCoinsEdit,
      @NonNull RelativeLayout rlRealCoinsEdit, @NonNull RelativeLayout rlRealUsersEdit,
      @NonNull RelativeLayout rlUsers1, @NonNull RelativeLayout rlUsers2,
      @NonNull RelativeLayout rlUsers3, @NonNull RelativeLayout rlUsersCustom,
      @NonNull TextView tvCoinCustom, @NonNull TextView tvCoinsComplete,
      @NonNull TextView tvNickname, @NonNull TextView tvUsersComplete,
      @NonNull TextView tvUsersCustom) {
    this.rootView = rootView;
    this.etCoins = etCoins;
    this.etUsers = etUsers;
    this.flSend = flSend;
    this.ftvCoin1 = ftvCoin1;
    this.ftvCoin2 = ftvCoin2;
    this.ftvCoin3 = ftvCoin3;
    this.ftvUsers1 = ftvUsers1;
    this.ftvUsers2 = ftvUsers2;
    this.ftvUsers3 = ftvUsers3;
    this.ftvWorldPreviewCoins = ftvWorldPreviewCoins;
    this.ivCoinEdit = ivCoinEdit;
    this.ivUsersEdit = ivUsersEdit;
    this.ivWorldSendTip = ivWorldSendTip;
    this.llCoinsEdit = llCoinsEdit;
    this.llUsers = llUsers;
    this.llUsersEdit = llUsersEdit;
    this.llWorldShow = llWorldShow;
    this.qivAvatar = qivAvatar;
    this.rlCoins1 = rlCoins1;
    this.rlCoins2 = rlCoins2;
    this.rlCoins3 = rlCoins3;
    this.rlCoinsEdit = rlCoinsEdit;
    this.rlRealCoinsEdit = rlRealCoinsEdit;
    this.rlRealUsersEdit = rlRealUsersEdit;
    this.rlUsers1 = rlUsers1;
    this.rlUsers2 = rlUsers2;
    this.rlUsers3 = rlUsers3;
    this.rlUsersCustom = rlUsersCustom;
    this.tvCoinCustom = tvCoinCustom;
    this.tvCoinsComplete = tvCoinsComplete;
    this.tvNickname = tvNickname;
    this.tvUsersComplete = tvUsersComplete;
    this.tvUsersCustom = tvUsersCustom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLuckyBagEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes from XML are not turned into layout
    // params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLuckyBagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only lends its layout
    // params. The explicit addView below does the attaching, which means attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_lucky_bag_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding for the new tree even after it was added to parent, so getRoot is the
    // same view that is now the parent's child.
    return bind(root);
  }

  @NonNull
  public static FragmentLuckyBagEditBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the id that failed.
    // The first of the 33 checks to fail decides the message, even if later views are also
    // missing.
    missingId: {
      id = R.id.et_coins;
      // findChildViewById searches the descendants of rootView and never rootView itself. It
      // returns null when rootView is not a ViewGroup, and that shows up here as the et_coins
      // error.
      EditText etCoins = ViewBindings.findChildViewById(rootView, id);
      if (etCoins == null) {
        break missingId;
      }

      id = R.id.et_users;
      EditText etUsers = ViewBindings.findChildViewById(rootView, id);
      if (etUsers == null) {
        break missingId;
      }

      id = R.id.fl_send;
      FrameLayout flSend = ViewBindings.findChildViewById(rootView, id);
      if (flSend == null) {
        break missingId;
      }

      id = R.id.ftv_coin1;
      FontTextView ftvCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoin1 == null) {
        break missingId;
      }

      id = R.id.ftv_coin2;
      FontTextView ftvCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoin2 == null) {
        break missingId;
      }

      id = R.id.ftv_coin3;
      FontTextView ftvCoin3 = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoin3 == null) {
        break missingId;
      }

      id = R.id.ftv_users1;
      FontTextView ftvUsers1 = ViewBindings.findChildViewById(rootView, id);
      if (ftvUsers1 == null) {
        break missingId;
      }

      id = R.id.ftv_users2;
      FontTextView ftvUsers2 = ViewBindings.findChildViewById(rootView, id);
      if (ftvUsers2 == null) {
        break missingId;
      }

      id = R.id.ftv_users3;
      FontTextView ftvUsers3 = ViewBindings.findChildViewById(rootView, id);
      if (ftvUsers3 == null) {
        break missingId;
      }

      id = R.id.ftv_world_preview_coins;
      FontTextView ftvWorldPreviewCoins = ViewBindings.findChildViewById(rootView, id);
      if (ftvWorldPreviewCoins == null) {
        break missingId;
      }

      id = R.id.iv_coin_edit;
      ImageView ivCoinEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinEdit == null) {
        break missingId;
      }

      id = R.id.iv_users_edit;
      ImageView ivUsersEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivUsersEdit == null) {
        break missingId;
      }

      id = R.id.iv_world_send_tip;
      // The lookup type is TextView to match the field. Any view with this id that is not a
      // TextView throws ClassCastException at this assignment instead of taking the break.
      TextView ivWorldSendTip = ViewBindings.findChildViewById(rootView, id);
      if (ivWorldSendTip == null) {
        break missingId;
      }

      id = R.id.ll_coins_edit;
      LinearLayout llCoinsEdit = ViewBindings.findChildViewById(rootView, id);
      if (llCoinsEdit == null) {
        break missingId;
      }

      id = R.id.ll_users;
      LinearLayout llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.ll_users_edit;
      LinearLayout llUsersEdit = ViewBindings.findChildViewById(rootView, id);
      if (llUsersEdit == null) {
        break missingId;
      }

      id = R.id.ll_world_show;
      LinearLayout llWorldShow = ViewBindings.findChildViewById(rootView, id);
      if (llWorldShow == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_coins1;
      RelativeLayout rlCoins1 = ViewBindings.findChildViewById(rootView, id);
      if (rlCoins1 == null) {
        break missingId;
      }

      id = R.id.rl_coins2;
      RelativeLayout rlCoins2 = ViewBindings.findChildViewById(rootView, id);
      if (rlCoins2 == null) {
        break missingId;
      }

      id = R.id.rl_coins3;
      RelativeLayout rlCoins3 = ViewBindings.findChildViewById(rootView, id);
      if (rlCoins3 == null) {
        break missingId;
      }

      id = R.id.rl_coins_edit;
      RelativeLayout rlCoinsEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlCoinsEdit == null) {
        break missingId;
      }

      id = R.id.rl_real_coins_edit;
      RelativeLayout rlRealCoinsEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlRealCoinsEdit == null) {
        break missingId;
      }

      id = R.id.rl_real_users_edit;
      RelativeLayout rlRealUsersEdit = ViewBindings.findChildViewById(rootView, id);
      if (rlRealUsersEdit == null) {
        break missingId;
      }

      id = R.id.rl_users1;
      RelativeLayout rlUsers1 = ViewBindings.findChildViewById(rootView, id);
      if (rlUsers1 == null) {
        break missingId;
      }

      id = R.id.rl_users2;
      RelativeLayout rlUsers2 = ViewBindings.findChildViewById(rootView, id);
      if (rlUsers2 == null) {
        break missingId;
      }

      id = R.id.rl_users3;
      RelativeLayout rlUsers3 = ViewBindings.findChildViewById(rootView, id);
      if (rlUsers3 == null) {
        break missingId;
      }

      id = R.id.rl_users_custom;
      RelativeLayout rlUsersCustom = ViewBindings.findChildViewById(rootView, id);
      if (rlUsersCustom == null) {
        break missingId;
      }

      id = R.id.tv_coin_custom;
      TextView tvCoinCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinCustom == null) {
        break missingId;
      }

      id = R.id.tv_coins_complete;
      TextView tvCoinsComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsComplete == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_users_complete;
      TextView tvUsersComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersComplete == null) {
        break missingId;
      }

      id = R.id.tv_users_custom;
      TextView tvUsersCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvUsersCustom == null) {
        break missingId;
      }

      // All 33 lookups have passed at this point. The cast of rootView is the last check and
      // throws ClassCastException if the layout's root is not a LinearLayout, and the arguments
      // follow the constructor order exactly.
      return new FragmentLuckyBagEditBinding((LinearLayout) rootView, etCoins, etUsers, flSend,
          ftvCoin1, ftvCoin2, ftvCoin3, ftvUsers1, ftvUsers2, ftvUsers3, ftvWorldPreviewCoins,
          ivCoinEdit, ivUsersEdit, ivWorldSendTip, llCoinsEdit, llUsers, llUsersEdit, llWorldShow,
          qivAvatar, rlCoins1, rlCoins2, rlCoins3, rlCoinsEdit, rlRealCoinsEdit, rlRealUsersEdit,
          rlUsers1, rlUsers2, rlUsers3, rlUsersCustom, tvCoinCustom, tvCoinsComplete, tvNickname,
          tvUsersComplete, tvUsersCustom);
    }
    // getResourceName gives the qualified name for the id, for example one ending in
    // id/tv_users_custom when that is the view that was missing, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so callers never get a half-filled
    // binding. Code that has to cope with a missing view must check for it before calling bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
