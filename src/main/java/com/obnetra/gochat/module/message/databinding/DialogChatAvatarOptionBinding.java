/*
 * Gives typed access to the ten child views of the avatar option dialog layout, so callers do not
 * look them up themselves. Both inflate methods inflate the layout and then call bind; a root that
 * is already inflated can be passed to bind directly. bind looks up each child by id in a fixed
 * order and creates an instance only when every lookup succeeds. After that the object just holds
 * final references into that view tree.
 */
package com.obnetra.gochat.module.message.databinding;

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

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class DialogChatAvatarOptionBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it is given to RelativeLayout, so a layout whose
   * root is any other type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivChatArrow;

  @NonNull
  public final QMUIRadiusImageView qivChatAvatar;

  @NonNull
  public final RelativeLayout rlChatTopContainer;

  @NonNull
  public final TextView tvChatAt;

  @NonNull
  public final TextView tvChatMute;

  @NonNull
  public final MTextView tvChatNickname;

  @NonNull
  public final TextView tvChatSendGift;

  @NonNull
  public final TextView tvChatSingle;

  @NonNull
  public final TextView tvChatTick;

  @NonNull
  public final UniversalBadgeGroup ubgChatUserExtra;

  private DialogChatAvatarOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivChatArrow, @NonNull QMUIRadiusImageView qivChatAvatar,
      @NonNull RelativeLayout rlChatTopContainer, @NonNull TextView tvChatAt,
      @NonNull TextView tvChatMute, @NonNull MTextView tvChatNickname,
      @NonNull TextView tvChatSendGift, @NonNull TextView tvChatSingle, @NonNull TextView tvChatTick,
      @NonNull UniversalBadgeGroup ubgChatUserExtra) {
    // The constructor is private, so instances come only from bind, which has already checked
    // every reference for null.
    this.rootView = rootView;
    this.ivChatArrow = ivChatArrow;
    this.qivChatAvatar = qivChatAvatar;
    this.rlChatTopContainer = rlChatTopContainer;
    this.tvChatAt = tvChatAt;
    this.tvChatMute = tvChatMute;
    this.tvChatNickname = tvChatNickname;
    this.tvChatSendGift = tvChatSendGift;
    this.tvChatSingle = tvChatSingle;
    this.tvChatTick = tvChatTick;
    this.ubgChatUserExtra = ubgChatUserExtra;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatAvatarOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatAvatarOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so the parent
    // is used only to build layout params. With attach set to true, the inflater would return the
    // parent instead of the layout root, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_chat_avatar_option, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatAvatarOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that fails breaks out of this labeled block with id still holding the id it could
    // not find. Leaving the block is the only path to the exception below.
    missingId: {
      // id is assigned before each lookup, and the lookups run in this order. So if tv_chat_at and
      // tv_chat_tick are both absent, the break happens at tv_chat_at and only that id is
      // reported.
      id = R.id.iv_chat_arrow;
      ImageView ivChatArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChatArrow == null) {
        break missingId;
      }

      id = R.id.qiv_chat_avatar;
      QMUIRadiusImageView qivChatAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivChatAvatar == null) {
        break missingId;
      }

      id = R.id.rl_chat_top_container;
      RelativeLayout rlChatTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlChatTopContainer == null) {
        break missingId;
      }

      id = R.id.tv_chat_at;
      TextView tvChatAt = ViewBindings.findChildViewById(rootView, id);
      if (tvChatAt == null) {
        break missingId;
      }

      id = R.id.tv_chat_mute;
      TextView tvChatMute = ViewBindings.findChildViewById(rootView, id);
      if (tvChatMute == null) {
        break missingId;
      }

      id = R.id.tv_chat_nickname;
      MTextView tvChatNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNickname == null) {
        break missingId;
      }

      id = R.id.tv_chat_send_gift;
      TextView tvChatSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSendGift == null) {
        break missingId;
      }

      id = R.id.tv_chat_single;
      TextView tvChatSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatSingle == null) {
        break missingId;
      }

      id = R.id.tv_chat_tick;
      TextView tvChatTick = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTick == null) {
        break missingId;
      }

      id = R.id.ubg_chat_user_extra;
      UniversalBadgeGroup ubgChatUserExtra = ViewBindings.findChildViewById(rootView, id);
      if (ubgChatUserExtra == null) {
        break missingId;
      }

      // This line runs only when all ten lookups returned non-null.
      return new DialogChatAvatarOptionBinding((RelativeLayout) rootView, ivChatArrow,
          qivChatAvatar, rlChatTopContainer, tvChatAt, tvChatMute, tvChatNickname, tvChatSendGift,
          tvChatSingle, tvChatTick, ubgChatUserExtra);
    }
    // Turns the int id into its full resource name, in package:type/entry form, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
