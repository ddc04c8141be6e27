/*
 * Binds one item_dating_tv_wall_normal layout to typed references for its root LinearLayoutCompat
 * and fourteen child views, following the same inflate-then-bind path as ItemDatingTvWallBinding.
 * Both inflate methods end in bind, which finds each child in a fixed order and stops with an
 * exception at the first absent one, so no instance ever holds a missing view. Compared with that
 * binding, it has no clTop, ftBg, lottieTv, pagTv or tvType. It also types ivGiftBg as a plain
 * ImageView and tvName as a plain TextView.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.qmui.QMUIRoundConstraintLayout;
import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.MarqueeTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

public final class ItemDatingTvWallNormalBinding implements ViewBinding {
  /**
   * Private; getRoot is its only accessor, and it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRoundConstraintLayout ftContent;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final QMUIRadiusImageView2 ivGift;

  /**
   * Typed ImageView here, while ivGift beside it is a QMUIRadiusImageView2. A layout view under
   * this ID that is not an ImageView makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivGiftBg;

  @NonNull
  public final QMUIRadiusImageView2 ivReceiver;

  @NonNull
  public final QMUIRadiusImageView2 ivSender;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final QMUIRoundLinearLayout ltCP;

  @NonNull
  public final QMUIRoundButton tvCoin;

  @NonNull
  public final TextView tvGift;

  /**
   * A plain TextView, unlike tvReceiverName below, which stays a MarqueeTextView.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final MarqueeTextView tvReceiverName;

  @NonNull
  public final QMUIRoundButton tvTime;

  /**
   * Stores the references only; bind has already checked every one of them.
   */
  private ItemDatingTvWallNormalBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRoundConstraintLayout ftContent, @NonNull ImageView ivDown,
      @NonNull QMUIRadiusImageView2 ivGift, @NonNull ImageView ivGiftBg,
      @NonNull QMUIRadiusImageView2 ivReceiver, @NonNull QMUIRadiusImageView2 ivSender,
      @NonNull ImageView ivShare, @NonNull LinearLayout llBottom,
      @NonNull QMUIRoundLinearLayout ltCP, @NonNull QMUIRoundButton tvCoin,
      @NonNull TextView tvGift, @NonNull TextView tvName, @NonNull MarqueeTextView tvReceiverName,
      @NonNull QMUIRoundButton tvTime) {
    this.rootView = rootView;
    this.ftContent = ftContent;
    this.ivDown = ivDown;
    this.ivGift = ivGift;
    this.ivGiftBg = ivGiftBg;
    this.ivReceiver = ivReceiver;
    this.ivSender = ivSender;
    this.ivShare = ivShare;
    this.llBottom = llBottom;
    this.ltCP = ltCP;
    this.tvCoin = tvCoin;
    this.tvGift = tvGift;
    this.tvName = tvName;
    this.tvReceiverName = tvReceiverName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  public static ItemDatingTvWallNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingTvWallNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the inflated LinearLayoutCompat rather than
    // the parent, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_dating_tv_wall_normal, parent, false);
    // attachToParent set to true with a null parent fails at addView, so a parent must be passed
    // whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root that is a LinearLayoutCompat. Any other root type fails with ClassCastException
   * at the final cast, but only after all fourteen children are found.
   */
  @NonNull
  public static ItemDatingTvWallNormalBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Order matters only for the error: the first null lookup decides which ID is reported. For
      // example, with ftContent present and ivDown absent, id is left at R.id.ivDown.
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
      ImageView ivGiftBg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ltCP;
      QMUIRoundLinearLayout ltCP = ViewBindings.findChildViewById(rootView, id);
      if (ltCP == null) {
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
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemDatingTvWallNormalBinding((LinearLayoutCompat) rootView, ftContent, ivDown,
          ivGift, ivGiftBg, ivReceiver, ivSender, ivShare, llBottom, ltCP, tvCoin, tvGift, tvName,
          tvReceiverName, tvTime);
    }
    // Runs only after a break; id is the ID of the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown rather than a value returned, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
