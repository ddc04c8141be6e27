/*
 * View binding for one gift cell in the chat gift list. inflate parses item_chat_gift, and bind
 * resolves twelve child views under the root, one of them a CusAvatarView, before it builds the
 * binding. Lookups run in a fixed order and stop at the first missing view. That view is reported
 * by resource name in a NullPointerException. Passing a parent with attachToParent false gives the
 * root layout params from that parent without adding the view to it.
 */
package com.valtador.gift.databinding;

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

import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.valtador.gift.R;

/**
 * A view binding class for the item_chat_gift layout file.
 */
public final class ItemChatGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivCombo;

  @NonNull
  public final ImageView ivEffect;

  @NonNull
  public final ImageView ivGiftImage;

  @NonNull
  public final ImageView ivGlobal;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final CusAvatarView weekStarAvatar;

  private ItemChatGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBadge, @NonNull ImageView ivBorder, @NonNull ImageView ivCombo, @NonNull ImageView ivEffect, @NonNull ImageView ivGiftImage, @NonNull ImageView ivGlobal, @NonNull ImageView ivVoice, @NonNull LinearLayout llGift, @NonNull TextView tvCount, @NonNull TextView tvGiftName, @NonNull TextView tvValue, @NonNull CusAvatarView weekStarAvatar) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.ivBorder = ivBorder;
    this.ivCombo = ivCombo;
    this.ivEffect = ivEffect;
    this.ivGiftImage = ivGiftImage;
    this.ivGlobal = ivGlobal;
    this.ivVoice = ivVoice;
    this.llGift = llGift;
    this.tvCount = tvCount;
    this.tvGiftName = tvGiftName;
    this.tvValue = tvValue;
    this.weekStarAvatar = weekStarAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent after inflation and is bound only after that. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it identifies the failing view and no
    // other.
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.iv_border;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_combo;
      ImageView ivCombo = ViewBindings.findChildViewById(rootView, id);
      if (ivCombo == null) {
        break missingId;
      }

      id = R.id.iv_effect;
      ImageView ivEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivEffect == null) {
        break missingId;
      }

      id = R.id.iv_gift_image;
      ImageView ivGiftImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftImage == null) {
        break missingId;
      }

      id = R.id.iv_global;
      ImageView ivGlobal = ViewBindings.findChildViewById(rootView, id);
      if (ivGlobal == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_gift;
      LinearLayout llGift = ViewBindings.findChildViewById(rootView, id);
      if (llGift == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.week_star_avatar;
      // The typed lookup is an unchecked generic cast. A view with this id but of another class
      // fails here with a ClassCastException, not a NullPointerException.
      CusAvatarView weekStarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (weekStarAvatar == null) {
        break missingId;
      }

      // All twelve views were found. The root is cast and passed in with them.
      return new ItemChatGiftBinding((ConstraintLayout) rootView, ivBadge, ivBorder, ivCombo, ivEffect, ivGiftImage, ivGlobal, ivVoice, llGift, tvCount, tvGiftName, tvValue, weekStarAvatar);
    }
    // For example, if tv_count is missing, id still holds R.id.tv_count here. The message names
    // that id, not any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
