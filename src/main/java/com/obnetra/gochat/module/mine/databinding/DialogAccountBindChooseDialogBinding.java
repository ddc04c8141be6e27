/*
 * Holds typed references to the views of the dialog_account_bind_choose_dialog layout, whose root
 * is a RelativeLayout. Callers get an instance from inflate, which inflates the layout and passes
 * the new tree to bind, or they call bind directly on a tree inflated elsewhere. bind finds
 * eighteen child views by id before it calls the private constructor, so every field of a returned
 * instance is set. Most child views come in pairs, where the second view's id ends in 2, and both
 * views of a pair are found in the same pass.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class DialogAccountBindChooseDialogBinding implements ViewBinding {
  /**
   * The inflated root itself. It is private, so callers reach it only through getRoot, which
   * returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar2;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccount2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCoinsTip;

  @NonNull
  public final TextView tvCoinsTip2;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrent2;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNickname2;

  /**
   * Private, so bind is the only way to build an instance. It only stores views that bind has
   * already found and checked for null.
   */
  private DialogAccountBindChooseDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivCheck2, @NonNull LinearLayout llBg,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull QMUIRadiusImageView2 qivAvatar2,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull TextView tvAccount,
      @NonNull TextView tvAccount2, @NonNull TextView tvCancel, @NonNull TextView tvCoinsTip,
      @NonNull TextView tvCoinsTip2, @NonNull TextView tvConfirm, @NonNull TextView tvCurrent,
      @NonNull TextView tvCurrent2, @NonNull TextView tvHint, @NonNull TextView tvNickname,
      @NonNull TextView tvNickname2) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCheck2 = ivCheck2;
    this.llBg = llBg;
    this.qivAvatar = qivAvatar;
    this.qivAvatar2 = qivAvatar2;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.tvAccount = tvAccount;
    this.tvAccount2 = tvAccount2;
    this.tvCancel = tvCancel;
    this.tvCoinsTip = tvCoinsTip;
    this.tvCoinsTip2 = tvCoinsTip2;
    this.tvConfirm = tvConfirm;
    this.tvCurrent = tvCurrent;
    this.tvCurrent2 = tvCurrent2;
    this.tvHint = tvHint;
    this.tvNickname = tvNickname;
    this.tvNickname2 = tvNickname2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything. The caller must place getRoot() into a window or view.
   */
  @NonNull
  public static DialogAccountBindChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountBindChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to LayoutInflater with attachToRoot false so that it can still build layout
    // params that suit the parent. Attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_account_bind_choose_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Looks up each child id in the fixed order below, and the first one not found ends the search.
   * The exception therefore names only that id, even when several are missing. rootView must be
   * this layout's root, because the cast in the return throws ClassCastException for any other
   * view type.
   */
  @NonNull
  public static DialogAccountBindChooseDialogBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id, which is reported below.
    int id;
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      // Each id with a 2 suffix is checked right after its partner. If iv_check is present but
      // iv_check2 is not, the error names iv_check2.
      id = R.id.iv_check2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.ll_bg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.qiv_avatar2;
      QMUIRadiusImageView2 qivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar2 == null) {
        break missingId;
      }

      id = R.id.rl_1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl_2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account2;
      TextView tvAccount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_coins_tip;
      TextView tvCoinsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsTip == null) {
        break missingId;
      }

      id = R.id.tv_coins_tip2;
      TextView tvCoinsTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinsTip2 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_current2;
      TextView tvCurrent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent2 == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_nickname2;
      TextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new DialogAccountBindChooseDialogBinding((RelativeLayout) rootView, ivCheck, ivCheck2,
          llBg, qivAvatar, qivAvatar2, rl1, rl2, tvAccount, tvAccount2, tvCancel, tvCoinsTip,
          tvCoinsTip2, tvConfirm, tvCurrent, tvCurrent2, tvHint, tvNickname, tvNickname2);
    }
    // For example, if tv_account2 is absent, id still holds R.id.tv_account2 when the break fires.
    // getResourceName turns it into a name of the form package:id/tv_account2, and that name is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, which keeps the @NonNull contract on bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
