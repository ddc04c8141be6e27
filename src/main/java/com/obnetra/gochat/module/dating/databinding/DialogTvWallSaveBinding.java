/*
 * Binds the views of the dialog_tv_wall_save layout, a ConstraintLayout root with four nested
 * ConstraintLayouts, image and text views, a PAG view and a Lottie view, to typed fields. inflate
 * builds the layout from resources and hands its root to bind; bind looks up all twenty children
 * by id in field order, and only then casts the root and builds the holder. If any child is absent
 * it throws a NullPointerException whose message names the first missing id, so a returned holder
 * never has a null field.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.view.RoundImageView;
import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.MarqueeTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import org.libpag.PAGView;

public final class DialogTvWallSaveBinding implements ViewBinding {
  /**
   * Root returned by getRoot; unlike the other two dialog bindings here, no public field mirrors
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftContent;

  @NonNull
  public final ConstraintLayout clNormalContainer;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTvContainer;

  @NonNull
  public final QMUIRoundFrameLayout flBg;

  @NonNull
  public final FontTextView ftvGiftCoin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final QMUIRadiusImageView2 ivGiftPic;

  @NonNull
  public final RoundImageView ivReceiver;

  @NonNull
  public final RoundImageView ivSender;

  @NonNull
  public final LinearLayout llGiftContainer;

  /**
   * Holds the PAGView found under id pagAnimView; the PAG view type sits here, not in pagView.
   */
  @NonNull
  public final PAGView pagAnimView;

  /**
   * Its type is LottieAnimationView, found under id pagView, so calls on it are Lottie calls and
   * not PAG ones.
   */
  @NonNull
  public final LottieAnimationView pagView;

  @NonNull
  public final RoundImageView qivSenderAvatar;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final TextView tvSaveToAlbum;

  @NonNull
  public final TextView tvSendInfo;

  @NonNull
  public final TextView tvTvTime;

  /**
   * Found under id tvType and typed as ImageView, so it takes images, not text.
   */
  @NonNull
  public final ImageView tvType;

  /**
   * Private, so only bind creates instances, after every argument has passed its null check.
   */
  private DialogTvWallSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGiftContent, @NonNull ConstraintLayout clNormalContainer,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clTvContainer,
      @NonNull QMUIRoundFrameLayout flBg, @NonNull FontTextView ftvGiftCoin,
      @NonNull ImageView ivClose, @NonNull QMUIRadiusImageView2 ivGiftPic,
      @NonNull RoundImageView ivReceiver, @NonNull RoundImageView ivSender,
      @NonNull LinearLayout llGiftContainer, @NonNull PAGView pagAnimView,
      @NonNull LottieAnimationView pagView, @NonNull RoundImageView qivSenderAvatar,
      @NonNull TextView tvGiftName, @NonNull MarqueeTextView tvName,
      @NonNull TextView tvSaveToAlbum, @NonNull TextView tvSendInfo, @NonNull TextView tvTvTime,
      @NonNull ImageView tvType) {
    this.rootView = rootView;
    this.clGiftContent = clGiftContent;
    this.clNormalContainer = clNormalContainer;
    this.clTop = clTop;
    this.clTvContainer = clTvContainer;
    this.flBg = flBg;
    this.ftvGiftCoin = ftvGiftCoin;
    this.ivClose = ivClose;
    this.ivGiftPic = ivGiftPic;
    this.ivReceiver = ivReceiver;
    this.ivSender = ivSender;
    this.llGiftContainer = llGiftContainer;
    this.pagAnimView = pagAnimView;
    this.pagView = pagView;
    this.qivSenderAvatar = qivSenderAvatar;
    this.tvGiftName = tvGiftName;
    this.tvName = tvName;
    this.tvSaveToAlbum = tvSaveToAlbum;
    this.tvSendInfo = tvSendInfo;
    this.tvTvTime = tvTvTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTvWallSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds with no parent, so the root gets no layout params from one and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTvWallSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added by hand below, which requires a
    // non-null parent whenever attachToParent is true, and bind always receives the layout root.
    View root = inflater.inflate(R.layout.dialog_tv_wall_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTvWallSaveBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; the last tried id is reported below.
    int id;
    missingId: {
      // Ids here mix two naming styles, for example cl_gift_content and clTop; each R.id constant
      // must match the layout exactly, or its lookup returns null and bind throws.
      id = R.id.cl_gift_content;
      ConstraintLayout clGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (clGiftContent == null) {
        break missingId;
      }

      id = R.id.cl_normal_container;
      ConstraintLayout clNormalContainer = ViewBindings.findChildViewById(rootView, id);
      if (clNormalContainer == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cl_tv_container;
      ConstraintLayout clTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTvContainer == null) {
        break missingId;
      }

      id = R.id.fl_bg;
      QMUIRoundFrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.ftv_gift_coin;
      FontTextView ftvGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (ftvGiftCoin == null) {
        break missingId;
      }

      // Lookups go in field order, so if both iv_close and tvName are missing, the message names
      // iv_close, the earlier of the two.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gift_pic;
      QMUIRadiusImageView2 ivGiftPic = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftPic == null) {
        break missingId;
      }

      id = R.id.ivReceiver;
      RoundImageView ivReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiver == null) {
        break missingId;
      }

      id = R.id.ivSender;
      RoundImageView ivSender = ViewBindings.findChildViewById(rootView, id);
      if (ivSender == null) {
        break missingId;
      }

      id = R.id.ll_gift_container;
      LinearLayout llGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGiftContainer == null) {
        break missingId;
      }

      id = R.id.pagAnimView;
      PAGView pagAnimView = ViewBindings.findChildViewById(rootView, id);
      if (pagAnimView == null) {
        break missingId;
      }

      id = R.id.pagView;
      LottieAnimationView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      id = R.id.qiv_sender_avatar;
      RoundImageView qivSenderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivSenderAvatar == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvName;
      // If the view under tvName is not a MarqueeTextView, assigning it here throws
      // ClassCastException rather than the missing-view exception.
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_save_to_album;
      TextView tvSaveToAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToAlbum == null) {
        break missingId;
      }

      id = R.id.tv_send_info;
      TextView tvSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendInfo == null) {
        break missingId;
      }

      id = R.id.tv_tv_time;
      TextView tvTvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      ImageView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty lookups, so a root that is not a
      // ConstraintLayout passes every check and then fails with ClassCastException.
      return new DialogTvWallSaveBinding((ConstraintLayout) rootView, clGiftContent,
          clNormalContainer, clTop, clTvContainer, flBg, ftvGiftCoin, ivClose, ivGiftPic,
          ivReceiver, ivSender, llGiftContainer, pagAnimView, pagView, qivSenderAvatar, tvGiftName,
          tvName, tvSaveToAlbum, tvSendInfo, tvTvTime, tvType);
    }
    // The id still holds the last lookup tried, which is the one that returned null;
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
