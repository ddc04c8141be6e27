/*
 * Binds item_prop_card to eight typed children: two rounded images of different classes, a
 * CusAvatarView, a CusVoiceRoomAvatarView, a CusPrettyIDView, an image view and two text views.
 * inflate creates the tree and passes it to bind. bind looks the eight up by id in declaration
 * order and leaves at the first one not found. Otherwise it constructs the instance with the root
 * cast to ConstraintLayout. All eight ids must be present in the layout for bind to succeed.
 */
package com.obnetra.gochat.module.mine.databinding;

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

import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.lib.common.widget.avatar.CusVoiceRoomAvatarView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Holds the views of item_prop_card. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemPropCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * qivCover and qivRoomBgCover have different classes, QMUIRadiusImageView and
   * QMUIRadiusImageView2. A lookup whose view has the other class fails with ClassCastException at
   * its assignment in bind.
   */
  @NonNull
  public final QMUIRadiusImageView qivCover;

  @NonNull
  public final QMUIRadiusImageView2 qivRoomBgCover;

  @NonNull
  public final CusAvatarView cavUserAvatar;

  @NonNull
  public final CusVoiceRoomAvatarView cavRoomAvatar;

  @NonNull
  public final CusPrettyIDView cpvPrettyId;

  @NonNull
  public final ImageView ivPropNone;

  @NonNull
  public final TextView tvPropName;

  @NonNull
  public final TextView tvPropTypeName;

  /**
   * tvPropName and tvPropTypeName share a type, so swapping those two arguments would compile but
   * bind the wrong views.
   */
  private ItemPropCardBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRadiusImageView qivCover, @NonNull QMUIRadiusImageView2 qivRoomBgCover, @NonNull CusAvatarView cavUserAvatar, @NonNull CusVoiceRoomAvatarView cavRoomAvatar, @NonNull CusPrettyIDView cpvPrettyId, @NonNull ImageView ivPropNone, @NonNull TextView tvPropName, @NonNull TextView tvPropTypeName) {
    this.rootView = rootView;
    this.qivCover = qivCover;
    this.qivRoomBgCover = qivRoomBgCover;
    this.cavUserAvatar = cavUserAvatar;
    this.cavRoomAvatar = cavRoomAvatar;
    this.cpvPrettyId = cpvPrettyId;
    this.ivPropNone = ivPropNone;
    this.tvPropName = tvPropName;
    this.tvPropTypeName = tvPropTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while the root stays detached until the check below.
    View root = inflater.inflate(R.layout.item_prop_card, parent, false);
    // A null parent with this flag set throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPropCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups go qiv_cover, qiv_room_bg_cover, cav_user_avatar, cav_room_avatar, cpv_pretty_id,
    // iv_prop_none, tv_prop_name, tv_prop_type_name. id is reassigned before each, so a layout
    // without cav_room_avatar reports that name and never looks up the last four.
    missingId: {
      id = R.id.qiv_cover;
      QMUIRadiusImageView qivCover = ViewBindings.findChildViewById(rootView, id);
      if (qivCover == null) {
        break missingId;
      }

      id = R.id.qiv_room_bg_cover;
      QMUIRadiusImageView2 qivRoomBgCover = ViewBindings.findChildViewById(rootView, id);
      if (qivRoomBgCover == null) {
        break missingId;
      }

      id = R.id.cav_user_avatar;
      CusAvatarView cavUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavUserAvatar == null) {
        break missingId;
      }

      id = R.id.cav_room_avatar;
      CusVoiceRoomAvatarView cavRoomAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cavRoomAvatar == null) {
        break missingId;
      }

      id = R.id.cpv_pretty_id;
      CusPrettyIDView cpvPrettyId = ViewBindings.findChildViewById(rootView, id);
      if (cpvPrettyId == null) {
        break missingId;
      }

      id = R.id.iv_prop_none;
      ImageView ivPropNone = ViewBindings.findChildViewById(rootView, id);
      if (ivPropNone == null) {
        break missingId;
      }

      id = R.id.tv_prop_name;
      TextView tvPropName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropName == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all eight views were found.
      id = R.id.tv_prop_type_name;
      TextView tvPropTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPropTypeName == null) {
        break missingId;
      }

      // The root cast is the last step and throws ClassCastException unless item_prop_card's root
      // is a ConstraintLayout.
      return new ItemPropCardBinding((ConstraintLayout) rootView, qivCover, qivRoomBgCover, cavUserAvatar, cavRoomAvatar, cpvPrettyId, ivPropNone, tvPropName, tvPropTypeName);
    }
    // getResourceName maps the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
