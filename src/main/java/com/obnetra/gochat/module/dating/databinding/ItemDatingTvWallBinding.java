/*
 * Binds one inflated item_dating_tv_wall layout to typed references for its root ConstraintLayout
 * and nineteen child views. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * child in a fixed order and throws at the first one that is absent. Only bind calls the private
 * constructor, so every instance holds all twenty references, each set once and never reassigned.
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
import com.obnetra.gochat.lib.common.widget.qmui.QMUIRoundConstraintLayout;
import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.MarqueeTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import org.libpag.PAGView;

public final class ItemDatingTvWallBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child view that bind found under the matching ID. Because
   * bind throws rather than return a partial binding, callers can use these fields without null
   * checks.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final QMUIRoundFrameLayout ftBg;

  @NonNull
  public final QMUIRoundConstraintLayout ftContent;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final QMUIRadiusImageView2 ivGift;

  @NonNull
  public final QMUIRadiusImageView2 ivGiftBg;

  @NonNull
  public final QMUIRadiusImageView2 ivReceiver;

  @NonNull
  public final QMUIRadiusImageView2 ivSender;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LottieAnimationView lottieTv;

  @NonNull
  public final QMUIRoundLinearLayout ltCP;

  @NonNull
  public final PAGView pagTv;

  @NonNull
  public final QMUIRoundButton tvCoin;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final MarqueeTextView tvName;

  @NonNull
  public final MarqueeTextView tvReceiverName;

  @NonNull
  public final QMUIRoundButton tvTime;

  @NonNull
  public final ImageView tvType;

  /**
   * Only stores the views it is given; every lookup and check has already happened in bind before
   * this runs.
   */
  private ItemDatingTvWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull QMUIRoundFrameLayout ftBg,
      @NonNull QMUIRoundConstraintLayout ftContent, @NonNull ImageView ivDown,
      @NonNull QMUIRadiusImageView2 ivGift, @NonNull QMUIRadiusImageView2 ivGiftBg,
      @NonNull QMUIRadiusImageView2 ivReceiver, @NonNull QMUIRadiusImageView2 ivSender,
      @NonNull ImageView ivShare, @NonNull LinearLayout llBottom,
      @NonNull LottieAnimationView lottieTv, @NonNull QMUIRoundLinearLayout ltCP,
      @NonNull PAGView pagTv, @NonNull QMUIRoundButton tvCoin, @NonNull TextView tvGift,
      @NonNull MarqueeTextView tvName, @NonNull MarqueeTextView tvReceiverName,
      @NonNull QMUIRoundButton tvTime, @NonNull ImageView tvType) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ftBg = ftBg;
    this.ftContent = ftContent;
    this.ivDown = ivDown;
    this.ivGift = ivGift;
    this.ivGiftBg = ivGiftBg;
    this.ivReceiver = ivReceiver;
    this.ivSender = ivSender;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.lottieTv = lottieTv;
    this.ltCP = ltCP;
    this.pagTv = pagTv;
    this.tvCoin = tvCoin;
    this.tvGift = tvGift;
    this.tvName = tvName;
    this.tvReceiverName = tvReceiverName;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  /**
   * Returns the object passed to bind, cast to ConstraintLayout, so it is the top of the bound
   * hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root element's layout_ attributes into
   * layout params, so the returned root has none until it is added to a parent.
   */
  @NonNull
  public static ItemDatingTvWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingTvWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params are generated for it. With attachToRoot
    // false, inflate returns the inflated root rather than the parent, and any attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_dating_tv_wall, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent child. It fails with
   * ClassCastException if the root is not a ConstraintLayout, or if a view in the layout does not
   * match its field type, because each typed assignment from findChildViewById is checked at run
   * time.
   */
  @NonNull
  public static ItemDatingTvWallBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order, so when several IDs are absent the error names only the
      // earliest one. For example, with clTop present and ftBg absent, id holds R.id.ftBg when the
      // block is left.
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ftBg;
      QMUIRoundFrameLayout ftBg = ViewBindings.findChildViewById(rootView, id);
      if (ftBg == null) {
        break missingId;
      }

      id = R.id.ftContent;
      QMUIRoundConstraintLayout ftContent = ViewBindings.findChildViewById(rootView, id);
      if (ftContent == null) {
        break missingId;
      }

      id = R.id.ivDown;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivGift;
      QMUIRadiusImageView2 ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivGiftBg;
      QMUIRadiusImageView2 ivGiftBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBg == null) {
        break missingId;
      }

      id = R.id.ivReceiver;
      QMUIRadiusImageView2 ivReceiver = ViewBindings.findChildViewById(rootView, id);
      if (ivReceiver == null) {
        break missingId;
      }

      id = R.id.ivSender;
      QMUIRadiusImageView2 ivSender = ViewBindings.findChildViewById(rootView, id);
      if (ivSender == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.lottieTv;
      LottieAnimationView lottieTv = ViewBindings.findChildViewById(rootView, id);
      if (lottieTv == null) {
        break missingId;
      }

      id = R.id.ltCP;
      QMUIRoundLinearLayout ltCP = ViewBindings.findChildViewById(rootView, id);
      if (ltCP == null) {
        break missingId;
      }

      id = R.id.pagTv;
      PAGView pagTv = ViewBindings.findChildViewById(rootView, id);
      if (pagTv == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      QMUIRoundButton tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvName;
      MarqueeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      MarqueeTextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      QMUIRoundButton tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvType;
      ImageView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The root cast happens here, after the
      // children are checked, so a missing child is reported before a wrong root type.
      return new ItemDatingTvWallBinding((ConstraintLayout) rootView, clTop, ftBg, ftContent,
          ivDown, ivGift, ivGiftBg, ivReceiver, ivSender, ivShare, llBottom, lottieTv, ltCP, pagTv,
          tvCoin, tvGift, tvName, tvReceiverName, tvTime, tvType);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into a
    // package:type/entry string, which ends in id/ftBg in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
