/*
 * Gives the view_vc_invite_join_game_btn layout typed fields: its FrameLayout root, an inner
 * FrameLayout fl_join and an ImageView iv_game_icon. inflate produces the root and calls bind.
 * bind finds both children, throwing a NullPointerException that names any missing id, and only
 * then constructs the object.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class ViewVcInviteJoinGameBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flJoin;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * Private, so the only way to get an instance is bind, which ensures both child fields are
   * non-null.
   */
  private ViewVcInviteJoinGameBtnBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flJoin, @NonNull ImageView ivGameIcon) {
    this.rootView = rootView;
    this.flJoin = flJoin;
    this.ivGameIcon = ivGameIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVcInviteJoinGameBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVcInviteJoinGameBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root itself because attachToRoot is false. With true it
    // would return parent, which is not the layout's root.
    View root = inflater.inflate(R.layout.view_vc_invite_join_game_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVcInviteJoinGameBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_join is looked up first; if it is absent, iv_game_icon is never searched.
      id = R.id.fl_join;
      FrameLayout flJoin = ViewBindings.findChildViewById(rootView, id);
      if (flJoin == null) {
        break missingId;
      }

      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      return new ViewVcInviteJoinGameBtnBinding((FrameLayout) rootView, flJoin, ivGameIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
