/*
 * Holds typed references to the ConstraintLayout root of layout_item_voice_chat_wheat and six
 * views under it. Inflation hands the new tree to bind, which searches for each view by id in
 * declaration order and throws naming the first one absent. Unlike the root, clVoiceInfo is a
 * separate ConstraintLayout found by id.
 */
package com.valtador.gift.databinding;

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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.gift.R;

/**
 * A view binding class for the layout_item_voice_chat_wheat layout file.
 */
public final class LayoutItemVoiceChatWheatBinding implements ViewBinding {
  /**
   * Kept only for getRoot; set from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVoiceInfo;

  @NonNull
  public final ImageView ivAvatarRing;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final QMUIRadiusImageView2 qmuiAvatar;

  @NonNull
  public final FontTextView tvPosition;

  @NonNull
  public final TextView tvVoiceChatName;

  private LayoutItemVoiceChatWheatBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clVoiceInfo, @NonNull ImageView ivAvatarRing, @NonNull ImageView ivBackground, @NonNull QMUIRadiusImageView2 qmuiAvatar, @NonNull FontTextView tvPosition, @NonNull TextView tvVoiceChatName) {
    this.rootView = rootView;
    this.clVoiceInfo = clVoiceInfo;
    this.ivAvatarRing = ivAvatarRing;
    this.ivBackground = ivBackground;
    this.qmuiAvatar = qmuiAvatar;
    this.tvPosition = tvPosition;
    this.tvVoiceChatName = tvVoiceChatName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemVoiceChatWheatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemVoiceChatWheatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens separately so that the row, not
    // the parent, reaches bind.
    View root = inflater.inflate(R.layout.layout_item_voice_chat_wheat, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemVoiceChatWheatBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name whichever view was not found.
    int id;
    missingId: {
      id = R.id.cl_voice_info;
      ConstraintLayout clVoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (clVoiceInfo == null) {
        break missingId;
      }

      id = R.id.iv_avatar_ring;
      ImageView ivAvatarRing = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarRing == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.qmui_avatar;
      QMUIRadiusImageView2 qmuiAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qmuiAvatar == null) {
        break missingId;
      }

      id = R.id.tv_position;
      // The found view is assigned to a FontTextView without a checked cast, so a view of another
      // type with this id throws ClassCastException at this assignment.
      FontTextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_voice_chat_name;
      TextView tvVoiceChatName = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceChatName == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new LayoutItemVoiceChatWheatBinding((ConstraintLayout) rootView, clVoiceInfo, ivAvatarRing, ivBackground, qmuiAvatar, tvPosition, tvVoiceChatName);
    }
    // Example: if iv_background is absent, cl_voice_info and iv_avatar_ring were found, id still
    // holds iv_background, and the message ends with its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
