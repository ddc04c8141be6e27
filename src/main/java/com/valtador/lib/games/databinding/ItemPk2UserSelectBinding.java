/*
 * Binds a user-select item layout with a RelativeLayout root. inflate builds the view, and bind
 * then fetches the check image, the avatar and the nickname text by id before building the
 * immutable binding. The root also fills rlRoot, so rootView and rlRoot refer to the same view. A
 * child that cannot be found ends bind with an exception naming it.
 */
package com.valtador.lib.games.databinding;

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
import com.valtador.lib.games.R;

public final class ItemPk2UserSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvNickname;

  private ItemPk2UserSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.qivAvatar = qivAvatar;
    this.rlRoot = rlRoot;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPk2UserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPk2UserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params from
    // that parent without adding it; addView below does the adding only when asked, and then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_pk2_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPk2UserSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      // rlRoot is the root itself, taken by cast rather than by lookup. The cast runs before the
      // nickname lookup, so a root of another type fails with ClassCastException even when
      // tv_nickname is also missing.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemPk2UserSelectBinding((RelativeLayout) rootView, ivCheck, qivAvatar, rlRoot,
          tvNickname);
    }
    // Example: with iv_check present and qiv_avatar absent, id still holds R.id.qiv_avatar at the
    // break, so that name goes into the message and tv_nickname is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
