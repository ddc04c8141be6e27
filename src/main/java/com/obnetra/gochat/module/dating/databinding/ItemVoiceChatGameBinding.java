/*
 * Wraps one inflated item_voice_chat_game layout: a RelativeLayout root with nine children found
 * by id, and the root itself exposed again as rlRoot. inflate creates the view tree and hands it
 * to bind, or a caller can bind an existing view directly. bind checks the children in a fixed
 * order and returns a binding only when all of them are present; otherwise it throws a
 * NullPointerException naming the first id that was not found. Two children are typed as plain
 * View, so the layout can use any view class for them.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.CircleCountdownProgressbar;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Instances come only from bind, since the constructor is private; each holds the views of one
 * inflated layout.
 */
public final class ItemVoiceChatGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleCountdownProgressbar boxCountDown;

  @NonNull
  public final RelativeLayout flBoxProgress;

  @NonNull
  public final ImageView ivGamePlay;

  @NonNull
  public final LottieAnimationView lotGameWaiting;

  @NonNull
  public final QMUIRadiusImageView2 qivGamePhoto;

  /**
   * Refers to the same object as rootView; bind fills it with a cast of the root rather than an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final SVGAImageView svgaGame;

  @NonNull
  public final TextView tvWheelNum;

  /**
   * Typed as plain View, as is vBoxProgress, so any view class in the layout matches this id;
   * callers that need more must cast.
   */
  @NonNull
  public final View vBorder;

  @NonNull
  public final View vBoxProgress;

  /**
   * Stores the arguments unchecked; non-null values are guaranteed by bind, the only caller.
   */
  private ItemVoiceChatGameBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleCountdownProgressbar boxCountDown, @NonNull RelativeLayout flBoxProgress,
      @NonNull ImageView ivGamePlay, @NonNull LottieAnimationView lotGameWaiting,
      @NonNull QMUIRadiusImageView2 qivGamePhoto, @NonNull RelativeLayout rlRoot,
      @NonNull SVGAImageView svgaGame, @NonNull TextView tvWheelNum, @NonNull View vBorder,
      @NonNull View vBoxProgress) {
    this.rootView = rootView;
    this.boxCountDown = boxCountDown;
    this.flBoxProgress = flBoxProgress;
    this.ivGamePlay = ivGamePlay;
    this.lotGameWaiting = lotGameWaiting;
    this.qivGamePhoto = qivGamePhoto;
    this.rlRoot = rlRoot;
    this.svgaGame = svgaGame;
    this.tvWheelNum = tvWheelNum;
    this.vBorder = vBorder;
    this.vBoxProgress = vBoxProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceChatGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and its layout attributes are not turned into
    // layout params; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChatGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches; parent only supplies layout params, and addView attaches when
    // asked. With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_voice_chat_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a full binding or throws NullPointerException for the first missing child; a root that
   * is not a RelativeLayout makes the cast that fills rlRoot throw ClassCastException.
   */
  @NonNull
  public static ItemVoiceChatGameBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the error path below; success returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      id = R.id.box_count_down;
      CircleCountdownProgressbar boxCountDown = ViewBindings.findChildViewById(rootView, id);
      if (boxCountDown == null) {
        break missingId;
      }

      id = R.id.fl_box_progress;
      RelativeLayout flBoxProgress = ViewBindings.findChildViewById(rootView, id);
      if (flBoxProgress == null) {
        break missingId;
      }

      id = R.id.iv_game_play;
      ImageView ivGamePlay = ViewBindings.findChildViewById(rootView, id);
      if (ivGamePlay == null) {
        break missingId;
      }

      id = R.id.lot_game_waiting;
      LottieAnimationView lotGameWaiting = ViewBindings.findChildViewById(rootView, id);
      if (lotGameWaiting == null) {
        break missingId;
      }

      id = R.id.qiv_game_photo;
      QMUIRadiusImageView2 qivGamePhoto = ViewBindings.findChildViewById(rootView, id);
      if (qivGamePhoto == null) {
        break missingId;
      }

      // No id is set for this step, so id keeps qiv_game_photo's value; that lookup has already
      // succeeded, and the next step overwrites id before any further failure can be reported.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.svga_game;
      SVGAImageView svgaGame = ViewBindings.findChildViewById(rootView, id);
      if (svgaGame == null) {
        break missingId;
      }

      id = R.id.tv_wheel_num;
      TextView tvWheelNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWheelNum == null) {
        break missingId;
      }

      id = R.id.v_border;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      id = R.id.v_box_progress;
      View vBoxProgress = ViewBindings.findChildViewById(rootView, id);
      if (vBoxProgress == null) {
        break missingId;
      }

      // rootView and rlRoot are passed as the same RelativeLayout, so getRoot and rlRoot return
      // one object.
      return new ItemVoiceChatGameBinding((RelativeLayout) rootView, boxCountDown, flBoxProgress,
          ivGamePlay, lotGameWaiting, qivGamePhoto, rlRoot, svgaGame, tvWheelNum, vBorder,
          vBoxProgress);
    }
    // Converts the id from the failed step into its full resource name (package, type and entry)
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
