/*
 * Holds typed references to five children of the view_splash_custom1_1 layout (an account view, an
 * avatar, two images and a nickname text) under a ConstraintLayout root. A binding is built along
 * one path: inflate detached, optionally attach to a parent, then bind. bind either finds every
 * required child or throws, naming the first one that is missing.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;

public final class ViewSplashCustom11Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusPrettyIDView civPrettyAccount;

  @NonNull
  public final CusAvatarView cusAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final MTextView tvNickname;

  private ViewSplashCustom11Binding(@NonNull ConstraintLayout rootView,
      @NonNull CusPrettyIDView civPrettyAccount, @NonNull CusAvatarView cusAvatar,
      @NonNull ImageView ivBg, @NonNull ImageView ivTitle, @NonNull MTextView tvNickname) {
    this.rootView = rootView;
    this.civPrettyAccount = civPrettyAccount;
    this.cusAvatar = cusAvatar;
    this.ivBg = ivBg;
    this.ivTitle = ivTitle;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplashCustom11Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplashCustom11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's root itself rather than parent;
    // passing parent still lets it supply matching layout params.
    View root = inflater.inflate(R.layout.view_splash_custom1_1, parent, false);
    if (attachToParent) {
      // Adds the root as the last of parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplashCustom11Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in field order and stop at the first failure. For example, when cus_avatar is
    // absent, iv_bg, iv_title and tv_nickname are never searched and id stays at cus_avatar.
    missingId: {
      id = R.id.civ_pretty_account;
      CusPrettyIDView civPrettyAccount = ViewBindings.findChildViewById(rootView, id);
      if (civPrettyAccount == null) {
        break missingId;
      }

      id = R.id.cus_avatar;
      CusAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast holds for the root this layout produces. Binding any other root type throws
      // ClassCastException here, but only once all five children have been found.
      return new ViewSplashCustom11Binding((ConstraintLayout) rootView, civPrettyAccount, cusAvatar,
          ivBg, ivTitle, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing ID, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
