package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valtador.lib.games.R;

/**
 * A view binding class for the dialog_box_game_reward layout file.
 */
public final class DialogBoxGameRewardBinding implements ViewBinding {
  /**
   * The root view of the dialog_box_game_reward.xml layout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The view with id "@+id/fl_receive_reward".
   * The view class is FrameLayout.
   * <p>
   * Type: FrameLayout
   */
  @NonNull
  public final FrameLayout flReceiveReward;

  /**
   * The view with id "@+id/fl_reward".
   * The view class is FrameLayout.
   * <p>
   * Type: FrameLayout
   */
  @NonNull
  public final FrameLayout flReward;

  /**
   * The view with id "@+id/iv_close".
   * The view class is ImageView.
   * <p>
   * Type: ImageView
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * The view with id "@+id/iv_top".
   * The view class is ImageView.
   * <p>
   * Type: ImageView
   */
  @NonNull
  public final ImageView ivTop;

  /**
   * The view with id "@+id/lot_box".
   * The view class is LottieAnimationView.
   * <p>
   * Type: LottieAnimationView
   */
  @NonNull
  public final LottieAnimationView lotBox;

  /**
   * The view with id "@+id/rl_content".
   * The view class is RelativeLayout.
   * <p>
   * Type: RelativeLayout
   */
  @NonNull
  public final RelativeLayout rlContent;

  /**
   * The view with id "@+id/rl_dialog".
   * The view class is RelativeLayout.
   * <p>
   * Type: RelativeLayout
   */
  @NonNull
  public final RelativeLayout rlDialog;

  /**
   * The view with id "@+id/rl_title".
   * The view class is RelativeLayout.
   * <p>
   * Type: RelativeLayout
   */
  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * The view with id "@+id/rv_award_grid".
   * The view class is RecyclerView.
   * <p>
   * Type: RecyclerView
   */
  @NonNull
  public final RecyclerView rvAwardGrid;

  /**
   * The view with id "@+id/rv_award_view".
   * The view class is RecyclerView.
   * <p>
   * Type: RecyclerView
   */
  @NonNull
  public final RecyclerView rvAwardView;

  /**
   * The view with id "@+id/tv_receive_reward".
   * The view class is TextView.
   * <p>
   * Type: TextView
   */
  @NonNull
  public final TextView tvReceiveReward;

  /**
   * The view with id "@+id/tv_subtitle".
   * The view class is TextView.
   * <p>
   * Type: TextView
   */
  @NonNull
  public final TextView tvSubtitle;

  private DialogBoxGameRewardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flReceiveReward, @NonNull FrameLayout flReward,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop,
      @NonNull LottieAnimationView lotBox, @NonNull RelativeLayout rlContent,
      @NonNull RelativeLayout rlDialog, @NonNull RelativeLayout rlTitle,
      @NonNull RecyclerView rvAwardGrid, @NonNull RecyclerView rvAwardView,
      @NonNull TextView tvReceiveReward, @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.flReceiveReward = flReceiveReward;
    this.flReward = flReward;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.lotBox = lotBox;
    this.rlContent = rlContent;
    this.rlDialog = rlDialog;
    this.rlTitle = rlTitle;
    this.rvAwardGrid = rvAwardGrid;
    this.rvAwardView = rvAwardView;
    this.tvReceiveReward = tvReceiveReward;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBoxGameRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBoxGameRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_box_game_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBoxGameRewardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    missingId: {
      id = R.id.fl_receive_reward;
      FrameLayout flReceiveReward = ViewBindings.findChildViewById(rootView, id);
      if (flReceiveReward == null) {
        break missingId;
      }

      id = R.id.fl_reward;
      FrameLayout flReward = ViewBindings.findChildViewById(rootView, id);
      if (flReward == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.lot_box;
      LottieAnimationView lotBox = ViewBindings.findChildViewById(rootView, id);
      if (lotBox == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_dialog;
      RelativeLayout rlDialog = ViewBindings.findChildViewById(rootView, id);
      if (rlDialog == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_award_grid;
      RecyclerView rvAwardGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvAwardGrid == null) {
        break missingId;
      }

      id = R.id.rv_award_view;
      RecyclerView rvAwardView = ViewBindings.findChildViewById(rootView, id);
      if (rvAwardView == null) {
        break missingId;
      }

      id = R.id.tv_receive_reward;
      TextView tvReceiveReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveReward == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      return new DialogBoxGameRewardBinding((FrameLayout) rootView, flReceiveReward, flReward,
          ivClose, ivTop, lotBox, rlContent, rlDialog, rlTitle, rvAwardGrid, rvAwardView,
          tvReceiveReward, tvSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
