/*
 * Holds direct references to the root and the thirteen child views of the item_msg_baloot_share
 * layout: two ImageViews, one LinearLayout, four QMUIRadiusImageView2 avatars and six text views.
 * Every inflate path hands the new view to bind. bind checks that each child id exists before the
 * object is built, so none of the fields can be null afterwards. The root must be a
 * ConstraintLayout, and the same object serves as getRoot and as clRoot.
 */
package com.obnetra.gochat.module.message.databinding;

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

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMsgBalootShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivSecret;

  @NonNull
  public final LinearLayout llNoPlaying;

  @NonNull
  public final QMUIRadiusImageView2 qivUserNoplayingAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivUserNoplayingAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivUserNoplayingAvatar3;

  @NonNull
  public final QMUIRadiusImageView2 qivUserNoplayingAvatar4;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final FontTextView tvCoin;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvThinkTime;

  @NonNull
  public final FontTextView tvWinnerCoin;

  private ItemMsgBalootShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivGame, @NonNull ImageView ivSecret,
      @NonNull LinearLayout llNoPlaying, @NonNull QMUIRadiusImageView2 qivUserNoplayingAvatar1,
      @NonNull QMUIRadiusImageView2 qivUserNoplayingAvatar2,
      @NonNull QMUIRadiusImageView2 qivUserNoplayingAvatar3,
      @NonNull QMUIRadiusImageView2 qivUserNoplayingAvatar4, @NonNull TextView tv1,
      @NonNull FontTextView tvCoin, @NonNull TextView tvGameName, @NonNull TextView tvGameType,
      @NonNull TextView tvThinkTime, @NonNull FontTextView tvWinnerCoin) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivGame = ivGame;
    this.ivSecret = ivSecret;
    this.llNoPlaying = llNoPlaying;
    this.qivUserNoplayingAvatar1 = qivUserNoplayingAvatar1;
    this.qivUserNoplayingAvatar2 = qivUserNoplayingAvatar2;
    this.qivUserNoplayingAvatar3 = qivUserNoplayingAvatar3;
    this.qivUserNoplayingAvatar4 = qivUserNoplayingAvatar4;
    this.tv1 = tv1;
    this.tvCoin = tvCoin;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvThinkTime = tvThinkTime;
    this.tvWinnerCoin = tvWinnerCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBalootShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so those attributes are dropped; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBalootShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so that layout params can be generated; attachment is done
    // separately below, which is why a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.item_msg_baloot_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBalootShareBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // Each lookup stores its id in id before searching, so a break reports exactly the view that
    // failed. When several views are missing, only the first in this order is named, for example
    // iv_game before iv_secret.
    missingId: {
      // clRoot is taken straight from the root without a lookup, so it cannot be missing, but a
      // root of another type fails here with ClassCastException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.iv_secret;
      ImageView ivSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivSecret == null) {
        break missingId;
      }

      id = R.id.ll_no_playing;
      LinearLayout llNoPlaying = ViewBindings.findChildViewById(rootView, id);
      if (llNoPlaying == null) {
        break missingId;
      }

      // The four avatar slots are checked one by one. If only avatar3 is absent, avatar1 and
      // avatar2 are found, and the break then names qiv_user_noplaying_avatar3.
      id = R.id.qiv_user_noplaying_avatar1;
      QMUIRadiusImageView2 qivUserNoplayingAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (qivUserNoplayingAvatar1 == null) {
        break missingId;
      }

      id = R.id.qiv_user_noplaying_avatar2;
      QMUIRadiusImageView2 qivUserNoplayingAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (qivUserNoplayingAvatar2 == null) {
        break missingId;
      }

      id = R.id.qiv_user_noplaying_avatar3;
      QMUIRadiusImageView2 qivUserNoplayingAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (qivUserNoplayingAvatar3 == null) {
        break missingId;
      }

      id = R.id.qiv_user_noplaying_avatar4;
      QMUIRadiusImageView2 qivUserNoplayingAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (qivUserNoplayingAvatar4 == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // tvCoin and tvWinnerCoin are assigned as FontTextView, and the lookup result is cast to the
      // declared type. A plain TextView under either id therefore raises ClassCastException
      // instead of the missing-view error.
      id = R.id.tv_coin;
      FontTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_think_time;
      TextView tvThinkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThinkTime == null) {
        break missingId;
      }

      id = R.id.tv_winner_coin;
      FontTextView tvWinnerCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvWinnerCoin == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; rootView and clRoot are passed as the
      // same object.
      return new ItemMsgBalootShareBinding((ConstraintLayout) rootView, clRoot, ivGame, ivSecret,
          llNoPlaying, qivUserNoplayingAvatar1, qivUserNoplayingAvatar2, qivUserNoplayingAvatar3,
          qivUserNoplayingAvatar4, tv1, tvCoin, tvGameName, tvGameType, tvThinkTime, tvWinnerCoin);
    }
    // The id still holds the last value assigned before the break, which is the view that was not
    // found; getResourceName gives its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
