/*
 * Holds typed references to the RelativeLayout root of layout_barrage_item and the eight views
 * bind finds under it. Each inflate overload builds the view tree and hands it to bind. bind looks
 * each view up by id in a fixed order and either builds the binding or throws for the first id it
 * cannot find. The root is stored twice, as rootView for getRoot and as cltContent, so both fields
 * refer to one object.
 */
package com.valtador.gift.databinding;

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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.gift.R;

/**
 * A view binding class for the layout_barrage_item layout file.
 */
public final class LayoutBarrageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root view of the layout: the whole row that enters, moves up and fades out.
   */
  @NonNull
  public final RelativeLayout cltContent;

  @NonNull
  public final ImageView ivBgCombo;

  @NonNull
  public final ImageView ivGiftInfo;

  @NonNull
  public final ImageView ivRoomTop;

  @NonNull
  public final QMUIRadiusImageView2 qmuiAvatar;

  @NonNull
  public final RelativeLayout rlGiftInfo;

  @NonNull
  public final TextView tvComboCount;

  @NonNull
  public final TextView tvGiftInfo;

  @NonNull
  public final TextView tvSender;

  private LayoutBarrageItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout cltContent, @NonNull ImageView ivBgCombo, @NonNull ImageView ivGiftInfo, @NonNull ImageView ivRoomTop, @NonNull QMUIRadiusImageView2 qmuiAvatar, @NonNull RelativeLayout rlGiftInfo, @NonNull TextView tvComboCount, @NonNull TextView tvGiftInfo, @NonNull TextView tvSender) {
    this.rootView = rootView;
    this.cltContent = cltContent;
    this.ivBgCombo = ivBgCombo;
    this.ivGiftInfo = ivGiftInfo;
    this.ivRoomTop = ivRoomTop;
    this.qmuiAvatar = qmuiAvatar;
    this.rlGiftInfo = rlGiftInfo;
    this.tvComboCount = tvComboCount;
    this.tvGiftInfo = tvGiftInfo;
    this.tvSender = tvSender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarrageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // gets them only when a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarrageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachToRoot stays
    // false so the inflater returns the row itself, not the parent, for bind.
    View root = inflater.inflate(R.layout.layout_barrage_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarrageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as cltContent; the cast throws ClassCastException if bind is given
      // a view that is not a RelativeLayout.
      RelativeLayout cltContent = (RelativeLayout) rootView;

      // Each step stores the id before searching, so after a break id names the missing view; the
      // search stops at the first gap, so only that one is reported.
      id = R.id.iv_bg_combo;
      ImageView ivBgCombo = ViewBindings.findChildViewById(rootView, id);
      if (ivBgCombo == null) {
        break missingId;
      }

      id = R.id.iv_gift_info;
      ImageView ivGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftInfo == null) {
        break missingId;
      }

      id = R.id.iv_room_top;
      ImageView ivRoomTop = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomTop == null) {
        break missingId;
      }

      id = R.id.qmui_avatar;
      QMUIRadiusImageView2 qmuiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qmuiAvatar == null) {
        break missingId;
      }

      id = R.id.rl_gift_info;
      RelativeLayout rlGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_combo_count;
      TextView tvComboCount = ViewBindings.findChildViewById(rootView, id);
      if (tvComboCount == null) {
        break missingId;
      }

      id = R.id.tv_gift_info;
      TextView tvGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftInfo == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every @NonNull field is filled.
      return new LayoutBarrageItemBinding((RelativeLayout) rootView, cltContent, ivBgCombo, ivGiftInfo, ivRoomTop, qmuiAvatar, rlGiftInfo, tvComboCount, tvGiftInfo, tvSender);
    }
    // Example: if iv_room_top is absent, the two earlier views were found, the five later ones
    // were never searched, and the message ends with id/iv_room_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
