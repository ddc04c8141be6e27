/*
 * Binds the item_msg_dating_invite layout's views to final fields: an ImageView, a
 * QMUIRadiusImageView2 and three text views, plus a RelativeLayout root. inflate builds the
 * hierarchy and hands it to bind, which looks each child up by id in a fixed order. When a child
 * is missing, bind throws and names its id, so a constructed instance always has every field set.
 * The root is exposed both through getRoot and as rlRoot.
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

import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMsgDatingInviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvDatingName;

  @NonNull
  public final TextView tvDatingTitle;

  @NonNull
  public final TextView tvHint;

  private ItemMsgDatingInviteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivType,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvDatingName, @NonNull TextView tvDatingTitle, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivType = ivType;
    this.qivAvatar = qivAvatar;
    this.rlRoot = rlRoot;
    this.tvDatingName = tvDatingName;
    this.tvDatingTitle = tvDatingTitle;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgDatingInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgDatingInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout-param resolution at this step; whether the root is added
    // to it is decided by attachToParent just after, and adding needs a non-null parent.
    View root = inflater.inflate(R.layout.item_msg_dating_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgDatingInviteBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that could not be found.
    int id;
    // The id is assigned before each search, so when a break leaves this block, it still names the
    // view whose lookup returned null.
    missingId: {
      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      // rlRoot is the root view cast to RelativeLayout rather than a child lookup, so it cannot be
      // reported missing; a root of another type throws ClassCastException at this cast.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_dating_name;
      TextView tvDatingName = ViewBindings.findChildViewById(rootView, id);
      if (tvDatingName == null) {
        break missingId;
      }

      id = R.id.tv_dating_title;
      TextView tvDatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDatingTitle == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rlRoot, so getRoot() and rlRoot return the
      // same view.
      return new ItemMsgDatingInviteBinding((RelativeLayout) rootView, ivType, qivAvatar, rlRoot,
          tvDatingName, tvDatingTitle, tvHint);
    }
    // Reached only after a break. For a missing tv_hint, the message ends with the
    // package:id/tv_hint name produced by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
