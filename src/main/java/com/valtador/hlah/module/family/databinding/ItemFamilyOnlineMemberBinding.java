/*
 * Binds the item_family_online_member layout, a ConstraintLayout root with ten required children:
 * three containers, a CusPrettyIDView, a CusAvatarView, two badges, a badge group and two text
 * views. inflate creates the layout detached, adds it to a parent if asked, then calls bind. bind
 * checks the ten ids in a fixed order and throws a NullPointerException naming the first one that
 * is missing. A binding therefore exists only when all ten views were found, and its fields can be
 * read without null checks.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.RookieBadge;
import com.obnetra.gochat.lib.common.badge.UnionBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.valtador.hlah.module.family.R;

public final class ItemFamilyOnlineMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat clUsername;

  @NonNull
  public final CusPrettyIDView cpvUserId;

  @NonNull
  public final LinearLayoutCompat llExtra;

  /**
   * Declared as a FrameLayout, so callers can rely only on FrameLayout members here, whatever the
   * name prefix suggests.
   */
  @NonNull
  public final FrameLayout llUserContainer;

  @NonNull
  public final CusAvatarView qivUserAvatar;

  @NonNull
  public final RookieBadge rookieBadge;

  @NonNull
  public final MTextView tvUserNickname;

  /**
   * Declared as a plain TextView, unlike the UniversalBadgeGroup in ubgUser, so only TextView
   * methods are available without a cast.
   */
  @NonNull
  public final TextView ubgRole;

  @NonNull
  public final UniversalBadgeGroup ubgUser;

  @NonNull
  public final UnionBadge unionBadge;

  private ItemFamilyOnlineMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat clUsername, @NonNull CusPrettyIDView cpvUserId,
      @NonNull LinearLayoutCompat llExtra, @NonNull FrameLayout llUserContainer,
      @NonNull CusAvatarView qivUserAvatar, @NonNull RookieBadge rookieBadge,
      @NonNull MTextView tvUserNickname, @NonNull TextView ubgRole,
      @NonNull UniversalBadgeGroup ubgUser, @NonNull UnionBadge unionBadge) {
    this.rootView = rootView;
    this.clUsername = clUsername;
    this.cpvUserId = cpvUserId;
    this.llExtra = llExtra;
    this.llUserContainer = llUserContainer;
    this.qivUserAvatar = qivUserAvatar;
    this.rookieBadge = rookieBadge;
    this.tvUserNickname = tvUserNickname;
    this.ubgRole = ubgRole;
    this.ubgUser = ubgUser;
    this.unionBadge = unionBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyOnlineMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, producing a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which is what bind needs.
    View root = inflater.inflate(R.layout.item_family_online_member, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this call has nothing to add the
      // root to.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyOnlineMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup so the failure path can still name the view that was
      // not found.
      id = R.id.cl_username;
      LinearLayoutCompat clUsername = ViewBindings.findChildViewById(rootView, id);
      if (clUsername == null) {
        break missingId;
      }

      id = R.id.cpv_user_id;
      CusPrettyIDView cpvUserId = ViewBindings.findChildViewById(rootView, id);
      if (cpvUserId == null) {
        break missingId;
      }

      id = R.id.ll_extra;
      LinearLayoutCompat llExtra = ViewBindings.findChildViewById(rootView, id);
      if (llExtra == null) {
        break missingId;
      }

      id = R.id.ll_user_container;
      FrameLayout llUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserContainer == null) {
        break missingId;
      }

      id = R.id.qiv_user_avatar;
      CusAvatarView qivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rookie_badge;
      RookieBadge rookieBadge = ViewBindings.findChildViewById(rootView, id);
      if (rookieBadge == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      MTextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.ubg_role;
      TextView ubgRole = ViewBindings.findChildViewById(rootView, id);
      if (ubgRole == null) {
        break missingId;
      }

      id = R.id.ubg_user;
      UniversalBadgeGroup ubgUser = ViewBindings.findChildViewById(rootView, id);
      if (ubgUser == null) {
        break missingId;
      }

      id = R.id.union_badge;
      UnionBadge unionBadge = ViewBindings.findChildViewById(rootView, id);
      if (unionBadge == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's ConstraintLayout root.
      return new ItemFamilyOnlineMemberBinding((ConstraintLayout) rootView, clUsername, cpvUserId,
          llExtra, llUserContainer, qivUserAvatar, rookieBadge, tvUserNickname, ubgRole, ubgUser,
          unionBadge);
    }
    // For example, if the first five lookups succeed and rookie_badge is missing, id is
    // R.id.rookie_badge and the message ends in id/rookie_badge; the ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
