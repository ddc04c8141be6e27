/*
 * Holds typed references to the 22 named views of the dialog_tv_wall_share layout and its
 * ConstraintLayout root, so callers reach them without their own id lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind finds each child by id in a fixed order
 * and passes them all to the private constructor, so an instance exists only when every view was
 * found. bind also accepts a tree inflated elsewhere, as long as its root is a ConstraintLayout.
 * The fields are final, set once, and share no other state.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.view.RoundImageView;
import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.MarqueeTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

import org.libpag.PAGView;

public final class DialogTvWallShareBinding implements ViewBinding {
  /**
   * Top of the tree, kept private and exposed only through getRoot; this is the view callers add
   * to a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clGiftContent;

  @NonNull
  public final ConstraintLayout clNormalContainer;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clTvContainer;

  @NonNull
  public final EditText etTvShareContent;

  @NonNull
  public final QMUIRoundFrameLayout flBg;

  @NonNull
  public final FontTextView ftvGiftCoin;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final RoundImageView ivReceiver;

  @NonNull
  public final RoundImageView ivSender;

  @NonNull
  public final LinearLayout llGiftContainer;

  @NonNull
  public final NestedScrollView nsvShare;

  @NonNull
  public final PAGView pagAnimView;

  @NonNull
  public final LottieAnimationView pagView;

  @NonNull
  public final RoundImageView qivSenderAvatar;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final TextView tvSendInfo;

  @NonNull
  public final TextView tvShareMoment;

  @NonNull
  public final TextView tvTvTime;

  @NonNull
  public final ImageView tvType;

  /**
   * Private, so bind is the only way to build an instance. Several parameters share a type (five
   * adjacent ConstraintLayouts, three RoundImageViews, several TextViews), so the argument order
   * must match the field list. A swap would still compile but would bind the wrong views.
   */
  private DialogTvWallShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clGiftContent,
      @NonNull ConstraintLayout clNormalContainer, @NonNull ConstraintLayout clTop,
      @NonNull ConstraintLayout clTvContainer, @NonNull EditText etTvShareContent,
      @NonNull QMUIRoundFrameLayout flBg, @NonNull FontTextView ftvGiftCoin,
      @NonNull ImageView ivGiftPic, @NonNull RoundImageView ivReceiver,
      @NonNull RoundImageView ivSender, @NonNull LinearLayout llGiftContainer,
      @NonNull NestedScrollView nsvShare, @NonNull PAGView pagAnimView,
      @NonNull LottieAnimationView pagView, @NonNull RoundImageView qivSenderAvatar,
      @NonNull TextView tvGiftName, @NonNull MarqueeTextView tvName, @NonNull TextView tvSendInfo,
      @NonNull TextView tvShareMoment, @NonNull TextView tvTvTime, @NonNull ImageView tvType) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clGiftContent = clGiftContent;
    this.clNormalContainer = clNormalContainer;
    this.clTop = clTop;
    this.clTvContainer = clTvContainer;
    this.etTvShareContent = etTvShareContent;
    this.flBg = flBg;
    this.ftvGiftCoin = ftvGiftCoin;
    this.ivGiftPic = ivGiftPic;
    this.ivReceiver = ivReceiver;
    this.ivSender = ivSender;
    this.llGiftContainer = llGiftContainer;
    this.nsvShare = nsvShare;
    this.pagAnimView = pagAnimView;
    this.pagView = pagView;
    this.qivSenderAvatar = qivSenderAvatar;
    this.tvGiftName = tvGiftName;
    this.tvName = tvName;
    this.tvSendInfo = tvSendInfo;
    this.tvShareMoment = tvShareMoment;
    this.tvTvTime = tvTvTime;
    this.tvType = tvType;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, which is the top of the layout
   * and not one of the looked-up children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the layout_ attributes on the root are not turned into layout params,
   * and the caller must attach getRoot() itself.
   */
  @NonNull
  public static DialogTvWallShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so parent is used only to build the root's layout params.
   * When attachToParent is true the root is added by hand, and parent must then be non-null
   * because addView is called on it directly. The add happens before bind runs, so the root is
   * already in parent if bind then throws.
   */
  @NonNull
  public static DialogTvWallShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.dialog_tv_wall_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id in the order of the field list and builds the binding only
   * when all 22 are present. The first null stops the search, so views after it are not checked.
   * For example, if both tv_gift_name and tvType are missing, only tv_gift_name is reported.
   */
  @NonNull
  public static DialogTvWallShareBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block gives an early exit: break jumps to the error code below with id still
    // set. The success path returns from inside the block and never reaches that code.
    missingId: {
      id = R.id.cl_container;
      // findChildViewById returns null when no view under rootView has this id. The declared type
      // comes from the assignment, so a view of another class with this id fails with
      // ClassCastException instead of returning null.
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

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

      id = R.id.et_tv_share_content;
      EditText etTvShareContent = ViewBindings.findChildViewById(rootView, id);
      if (etTvShareContent == null) {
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

      id = R.id.iv_gift_pic;
      ImageView ivGiftPic = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.nsv_share;
      NestedScrollView nsvShare = ViewBindings.findChildViewById(rootView, id);
      if (nsvShare == null) {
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
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send_info;
      TextView tvSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSendInfo == null) {
        break missingId;
      }

      id = R.id.tv_share_moment;
      TextView tvShareMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMoment == null) {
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

      // rootView is cast only here, so a tree whose root is not a ConstraintLayout fails with
      // ClassCastException even though every child was found.
      return new DialogTvWallShareBinding((ConstraintLayout) rootView, clContainer, clGiftContent,
          clNormalContainer, clTop, clTvContainer, etTvShareContent, flBg, ftvGiftCoin, ivGiftPic,
          ivReceiver, ivSender, llGiftContainer, nsvShare, pagAnimView, pagView, qivSenderAvatar,
          tvGiftName, tvName, tvSendInfo, tvShareMoment, tvTvTime, tvType);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message. For
    // example, if tv_tv_time is the first missing view, the text ends in ":id/tv_tv_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning ensures that no instance ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
