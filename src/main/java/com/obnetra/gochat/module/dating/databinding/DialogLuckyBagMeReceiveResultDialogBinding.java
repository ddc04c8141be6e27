/*
 * Gives typed, final references to the views of the lucky-bag receive result dialog layout, so
 * callers need no findViewById calls of their own. A binding is made in one of two ways: inflate
 * inflates the layout and hands the new root to bind, or bind is called on a root that is already
 * inflated. bind looks up each required child in a fixed order. It returns a binding only when all
 * of them are present, and throws on the first one absent. Instances hold no state beyond these
 * view references.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DialogLuckyBagMeReceiveResultDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flRoot;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FontTextView ftvCoin;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llNoReceivedSlow;

  @NonNull
  public final LinearLayout llReceived;

  @NonNull
  public final LinearLayout llSeeOtherReceive;

  @NonNull
  public final QMUIRadiusImageView2 qivSenderAvatar;

  /**
   * This view is not found by id: bind stores the root view itself here, so rlRoot and getRoot()
   * are the same object.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNoReceiveReason;

  @NonNull
  public final TextView tvWhoBg;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private DialogLuckyBagMeReceiveResultDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flRoot, @NonNull FrameLayout flTop, @NonNull FontTextView ftvCoin,
      @NonNull ImageView iv1, @NonNull ImageView ivArrowRight, @NonNull ImageView ivClose,
      @NonNull LinearLayout llNoReceivedSlow, @NonNull LinearLayout llReceived,
      @NonNull LinearLayout llSeeOtherReceive, @NonNull QMUIRadiusImageView2 qivSenderAvatar,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvNoReceiveReason,
      @NonNull TextView tvWhoBg) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.flTop = flTop;
    this.ftvCoin = ftvCoin;
    this.iv1 = iv1;
    this.ivArrowRight = ivArrowRight;
    this.ivClose = ivClose;
    this.llNoReceivedSlow = llNoReceivedSlow;
    this.llReceived = llReceived;
    this.llSeeOtherReceive = llSeeOtherReceive;
    this.qivSenderAvatar = qivSenderAvatar;
    this.rlRoot = rlRoot;
    this.tvNoReceiveReason = tvNoReceiveReason;
    this.tvWhoBg = tvWhoBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyBagMeReceiveResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyBagMeReceiveResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's LayoutParams, while
    // attachment is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_lucky_bag_me_receive_result_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyBagMeReceiveResultDialogBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view's id. Only
    // a pass in which every view is found reaches the return inside.
    missingId: {
      id = R.id.fl_root;
      // findChildViewById searches below rootView and yields null when no view has the id. Its
      // generic result is cast on assignment, so a view of the wrong class throws
      // ClassCastException here rather than the missing-view error.
      RelativeLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ftv_coin;
      FontTextView ftvCoin = ViewBindings.findChildViewById(rootView, id);
      if (ftvCoin == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_no_received_slow;
      LinearLayout llNoReceivedSlow = ViewBindings.findChildViewById(rootView, id);
      if (llNoReceivedSlow == null) {
        break missingId;
      }

      id = R.id.ll_received;
      LinearLayout llReceived = ViewBindings.findChildViewById(rootView, id);
      if (llReceived == null) {
        break missingId;
      }

      id = R.id.ll_see_other_receive;
      LinearLayout llSeeOtherReceive = ViewBindings.findChildViewById(rootView, id);
      if (llSeeOtherReceive == null) {
        break missingId;
      }

      id = R.id.qiv_sender_avatar;
      QMUIRadiusImageView2 qivSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivSenderAvatar == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout fails
      // with ClassCastException, not the missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_no_receive_reason;
      TextView tvNoReceiveReason = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReceiveReason == null) {
        break missingId;
      }

      id = R.id.tv_who_bg;
      TextView tvWhoBg = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoBg == null) {
        break missingId;
      }

      return new DialogLuckyBagMeReceiveResultDialogBinding((RelativeLayout) rootView, flRoot, flTop,
          ftvCoin, iv1, ivArrowRight, ivClose, llNoReceivedSlow, llReceived, llSeeOtherReceive,
          qivSenderAvatar, rlRoot, tvNoReceiveReason, tvWhoBg);
    }
    // Example: with iv_close absent, the lookups for fl_root through iv_arrow_right succeed and id
    // stays at R.id.iv_close. The later lookups never run, and the message carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
