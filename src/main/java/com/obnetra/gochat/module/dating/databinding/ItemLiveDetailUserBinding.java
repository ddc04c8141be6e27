/*
 * Binds the item_live_detail_user layout: a ConstraintLayout root with six required children,
 * namely two containers, an avatar view, a nickname text view, a single badge and a badge group.
 * Both inflate methods build the layout and hand it to bind. bind resolves the children once, in
 * field order. It returns a binding only when every child is present and otherwise throws an
 * exception naming the first missing id.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.dating.R;

public final class ItemLiveDetailUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat clUsername;

  @NonNull
  public final LinearLayout llUserContainer;

  @NonNull
  public final CusAvatarView qivUserAvatar;

  @NonNull
  public final MTextView tvUserNickname;

  @NonNull
  public final UniversalBadge ubgCountry;

  @NonNull
  public final UniversalBadgeGroup ubgUser;

  private ItemLiveDetailUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat clUsername, @NonNull LinearLayout llUserContainer,
      @NonNull CusAvatarView qivUserAvatar, @NonNull MTextView tvUserNickname,
      @NonNull UniversalBadge ubgCountry, @NonNull UniversalBadgeGroup ubgUser) {
    this.rootView = rootView;
    this.clUsername = clUsername;
    this.llUserContainer = llUserContainer;
    this.qivUserAvatar = qivUserAvatar;
    this.tvUserNickname = tvUserNickname;
    this.ubgCountry = ubgCountry;
    this.ubgUser = ubgUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the step below so bind always
    // gets the layout root.
    View root = inflater.inflate(R.layout.item_live_detail_user, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDetailUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before searching, so a failed lookup leaves id on that view. The order
      // is cl_username, ll_user_container, qiv_user_avatar, tv_user_nickname, ubg_country,
      // ubg_user. For example, if ubg_country and ubg_user are both missing, only ubg_country is
      // reported.
      id = R.id.cl_username;
      LinearLayoutCompat clUsername = ViewBindings.findChildViewById(rootView, id);
      if (clUsername == null) {
        break missingId;
      }

      id = R.id.ll_user_container;
      LinearLayout llUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserContainer == null) {
        break missingId;
      }

      id = R.id.qiv_user_avatar;
      CusAvatarView qivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      MTextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      // ubg_country and ubg_user are separate ids with different types, a single UniversalBadge
      // and a UniversalBadgeGroup, and each must be present.
      id = R.id.ubg_country;
      UniversalBadge ubgCountry = ViewBindings.findChildViewById(rootView, id);
      if (ubgCountry == null) {
        break missingId;
      }

      id = R.id.ubg_user;
      UniversalBadgeGroup ubgUser = ViewBindings.findChildViewById(rootView, id);
      if (ubgUser == null) {
        break missingId;
      }

      // The root cast comes only after all six lookups pass, so a wrong root type shows up here as
      // ClassCastException.
      return new ItemLiveDetailUserBinding((ConstraintLayout) rootView, clUsername, llUserContainer,
          qivUserAvatar, tvUserNickname, ubgCountry, ubgUser);
    }
    // The resource name lets the exception message identify the view by name rather than by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
