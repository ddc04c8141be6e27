/*
 * Binds the item_relationship_intimacy layout: a ConstraintLayout root with an avatar, a user-info
 * container, a nickname and three text views. The inflate overloads build the tree and pass it to
 * bind, which resolves six children in order and stops at the first missing one. clRoot and
 * rootView refer to one object.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.mine.R;

public final class ItemRelationshipIntimacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView; bind passes the same cast root for both.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CusAvatarView cusAvatar;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvBuildRelationship;

  @NonNull
  public final TextView tvIntimacy;

  /**
   * Declared as the project's MTextView, not a plain TextView, so the tv_nickname view must be of
   * that class for the assignment in bind to succeed.
   */
  @NonNull
  public final MTextView tvNickname;

  @NonNull
  public final TextView tvTips;

  private ItemRelationshipIntimacyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CusAvatarView cusAvatar,
      @NonNull LinearLayout llUserInfo, @NonNull TextView tvBuildRelationship,
      @NonNull TextView tvIntimacy, @NonNull MTextView tvNickname, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cusAvatar = cusAvatar;
    this.llUserInfo = llUserInfo;
    this.tvBuildRelationship = tvBuildRelationship;
    this.tvIntimacy = tvIntimacy;
    this.tvNickname = tvNickname;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipIntimacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipIntimacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the item root comes back even when a parent is given.
    View root = inflater.inflate(R.layout.item_relationship_intimacy, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipIntimacyBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // Each step stores its id before searching, so a break leaves id at the failed view. For
    // example, with cus_avatar and ll_user_info found but tv_build_relationship missing, the
    // message names tv_build_relationship and the later three views are never checked.
    missingId: {
      // ClassCastException here if the root is not a ConstraintLayout; no lookups run in that
      // case.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cus_avatar;
      CusAvatarView cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_build_relationship;
      TextView tvBuildRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvBuildRelationship == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every public field is non-null.
      return new ItemRelationshipIntimacyBinding((ConstraintLayout) rootView, clRoot, cusAvatar,
          llUserInfo, tvBuildRelationship, tvIntimacy, tvNickname, tvTips);
    }
    // Maps the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
