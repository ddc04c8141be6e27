/*
 * Binds the views of the activity_fruit_main layout to typed final fields. inflate always inflates
 * the layout detached, adds it to the parent only on request, and passes the root to bind. bind
 * requires the root to be a ConstraintLayout and looks up each child id in a fixed order. The
 * first id not found stops the lookup and is reported by resource name in a NullPointerException,
 * so a returned binding has every field set.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.marquee.MarqueeView;
import com.valtador.game.widget.FruitBottomView;
import com.valtador.game.widget.FruitCenterView;
import com.valtador.lib.games.R;

/**
 * A view binding class for the activity_fruit_main layout file.
 */
public final class ActivityFruitMainBinding implements ViewBinding {
  /**
   * The root view of the activity_fruit_main.xml layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the root itself, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clBg;

  /**
   * Found by the id fruit_bottom_view; like every field here, it is non-null once construction
   * succeeds.
   */
  @NonNull
  public final FruitBottomView fruitBottomView;

  @NonNull
  public final FruitCenterView fruitCenterView;

  /**
   * The view with id "@+id/iv_bg".
   * The view class is ImageView.
   * <p>
   * Type: ImageView
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * The view with id "@+id/iv_close".
   * The view class is ImageView.
   * <p>
   * Type: ImageView
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinArrowRight;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivLaba;

  @NonNull
  public final ImageView ivPrize;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LinearLayoutCompat llMyCoin;

  @NonNull
  public final MarqueeView mvFruitReward;

  @NonNull
  public final TextView tvMyCoin;

  @NonNull
  public final TextView tvWinningCoin;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityFruitMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBg, @NonNull FruitBottomView fruitBottomView,
      @NonNull FruitCenterView fruitCenterView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivCoinArrowRight, @NonNull ImageView ivHelp,
      @NonNull ImageView ivLaba, @NonNull ImageView ivPrize, @NonNull ImageView ivRecord,
      @NonNull LinearLayoutCompat llMyCoin, @NonNull MarqueeView mvFruitReward,
      @NonNull TextView tvMyCoin, @NonNull TextView tvWinningCoin) {
    this.rootView = rootView;
    this.clBg = clBg;
    this.fruitBottomView = fruitBottomView;
    this.fruitCenterView = fruitCenterView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivCoinArrowRight = ivCoinArrowRight;
    this.ivHelp = ivHelp;
    this.ivLaba = ivLaba;
    this.ivPrize = ivPrize;
    this.ivRecord = ivRecord;
    this.llMyCoin = llMyCoin;
    this.mvFruitReward = mvFruitReward;
    this.tvMyCoin = tvMyCoin;
    this.tvWinningCoin = tvWinningCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFruitMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFruitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than the parent;
    // a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_fruit_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFruitMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // A break out of this labeled block skips the return and lands on the error path, with id
    // still holding the lookup that failed.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // instead of the missing-view error.
      ConstraintLayout clBg = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are missing only the first is reported;
      // for example, fruit_bottom_view is reported before iv_bg.
      id = R.id.fruit_bottom_view;
      // findChildViewById searches the views below rootView, not rootView itself.
      FruitBottomView fruitBottomView = ViewBindings.findChildViewById(rootView, id);
      if (fruitBottomView == null) {
        break missingId;
      }

      id = R.id.fruit_center_view;
      FruitCenterView fruitCenterView = ViewBindings.findChildViewById(rootView, id);
      if (fruitCenterView == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin_arrow_right;
      ImageView ivCoinArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_laba;
      ImageView ivLaba = ViewBindings.findChildViewById(rootView, id);
      if (ivLaba == null) {
        break missingId;
      }

      id = R.id.iv_prize;
      ImageView ivPrize = ViewBindings.findChildViewById(rootView, id);
      if (ivPrize == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.ll_my_coin;
      LinearLayoutCompat llMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (llMyCoin == null) {
        break missingId;
      }

      id = R.id.mv_fruit_reward;
      MarqueeView mvFruitReward = ViewBindings.findChildViewById(rootView, id);
      if (mvFruitReward == null) {
        break missingId;
      }

      id = R.id.tv_my_coin;
      TextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      id = R.id.tv_winning_coin;
      TextView tvWinningCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWinningCoin == null) {
        break missingId;
      }

      return new ActivityFruitMainBinding((ConstraintLayout) rootView, clBg, fruitBottomView,
          fruitCenterView, ivBg, ivClose, ivCoinArrowRight, ivHelp, ivLaba, ivPrize, ivRecord,
          llMyCoin, mvFruitReward, tvMyCoin, tvWinningCoin);
    }
    // getResourceName turns the int id into a readable name, in the form package:id/tv_my_coin,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
