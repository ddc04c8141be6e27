/*
 * Gives typed access to the views of item_voice_chat_msg_baloot_share. inflate builds the view
 * tree and hands its root to bind, which resolves nine child views by id: ivSecret, four numbered
 * avatar images, two FontTextView coin fields, and the game type and think time texts. bind calls
 * the private constructor only after every lookup has returned a view, so each final field of an
 * instance is non-null. The first view that cannot be found ends binding with a
 * NullPointerException carrying that view's resource name.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Typed handles to the views of item_voice_chat_msg_baloot_share.
 */
public final class ItemVoiceChatMsgBalootShareBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; the public fields cover only the child views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSecret;

  @NonNull
  public final QMUIRadiusImageView2 qivUserNoplayingAvatar1;

  @NonNull
  public final QMUIRadiusImageView2 qivUserNoplayingAvatar2;

  @NonNull
  public final QMUIRadiusImageView2 qivUserNoplayingAvatar3;

  @NonNull
  public final QMUIRadiusImageView2 qivUserNoplayingAvatar4;

  @NonNull
  public final FontTextView tvCoin;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvThinkTime;

  @NonNull
  public final FontTextView tvWinnerCoin;

  /**
   * Private: bind is the only caller, and it passes views already checked for null.
   */
  private ItemVoiceChatMsgBalootShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSecret, @NonNull QMUIRadiusImageView2 qivUserNoplayingAvatar1, @NonNull QMUIRadiusImageView2 qivUserNoplayingAvatar2, @NonNull QMUIRadiusImageView2 qivUserNoplayingAvatar3, @NonNull QMUIRadiusImageView2 qivUserNoplayingAvatar4, @NonNull FontTextView tvCoin, @NonNull TextView tvGameType, @NonNull TextView tvThinkTime, @NonNull FontTextView tvWinnerCoin) {
    this.rootView = rootView;
    this.ivSecret = ivSecret;
    this.qivUserNoplayingAvatar1 = qivUserNoplayingAvatar1;
    this.qivUserNoplayingAvatar2 = qivUserNoplayingAvatar2;
    this.qivUserNoplayingAvatar3 = qivUserNoplayingAvatar3;
    this.qivUserNoplayingAvatar4 = qivUserNoplayingAvatar4;
    this.tvCoin = tvCoin;
    this.tvGameType = tvGameType;
    this.tvThinkTime = tvThinkTime;
    this.tvWinnerCoin = tvWinnerCoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root exactly as bind received it.
    return rootView;
  }

  @NonNull
  public static ItemVoiceChatMsgBalootShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceChatMsgBalootShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params only. The root is attached next if asked, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_voice_chat_msg_baloot_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceChatMsgBalootShareBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.iv_secret;
      ImageView ivSecret = ViewBindings.findChildViewById(rootView, id);
      if (ivSecret == null) {
        break missingId;
      }

      // The avatars are looked up 1 to 4 in order. If avatar2 and avatar4 are both missing,
      // avatar1 is found, then id stops at qiv_user_noplaying_avatar2 and that name is reported.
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

      id = R.id.tv_coin;
      // The view is cast to FontTextView on assignment, so a plain TextView with id tv_coin throws
      // ClassCastException instead of the missing-view error.
      FontTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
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

      // Reached only after all nine lookups succeed. The root must be a ConstraintLayout or the
      // cast throws.
      return new ItemVoiceChatMsgBalootShareBinding((ConstraintLayout) rootView, ivSecret, qivUserNoplayingAvatar1, qivUserNoplayingAvatar2, qivUserNoplayingAvatar3, qivUserNoplayingAvatar4, tvCoin, tvGameType, tvThinkTime, tvWinnerCoin);
    }
    // getResourceName turns id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
