/*
 * Binds the VIP online-member item layout: a CardView root holding a background image, an avatar,
 * a nickname MTextView, two universal badge groups, a rookie badge and a union badge. Either
 * inflate overload leads to bind, which resolves the seven children by ID in a fixed order and
 * stores them, with the root, in final fields. Compared with the normal member item, the root is a
 * CardView, the nickname is an MTextView and an extra background image is bound; the rookie, union
 * and country badge IDs are the same.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.RookieBadge;
import com.obnetra.gochat.lib.common.badge.UnionBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemVoiceOnlineMemberVipItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  /**
   * The same object as rootView, typed as CardView; bind takes it from the root and does not look
   * it up.
   */
  @NonNull
  public final CardView rlRoot;

  @NonNull
  public final RookieBadge rookieBadge;

  @NonNull
  public final MTextView tvNickanme;

  @NonNull
  public final UniversalBadgeGroup ubg;

  @NonNull
  public final UniversalBadgeGroup ubgCountry;

  @NonNull
  public final UnionBadge unionBadge;

  private ItemVoiceOnlineMemberVipItemBinding(@NonNull CardView rootView, @NonNull ImageView ivBg,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull CardView rlRoot,
      @NonNull RookieBadge rookieBadge, @NonNull MTextView tvNickanme,
      @NonNull UniversalBadgeGroup ubg, @NonNull UniversalBadgeGroup ubgCountry,
      @NonNull UnionBadge unionBadge) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.qivAvatar = qivAvatar;
    this.rlRoot = rlRoot;
    this.rookieBadge = rookieBadge;
    this.tvNickanme = tvNickanme;
    this.ubg = ubg;
    this.ubgCountry = ubgCountry;
    this.unionBadge = unionBadge;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceOnlineMemberVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated card has no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceOnlineMemberVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the view given to bind is always the card root, even when a parent is
    // supplied for layout params.
    View root = inflater.inflate(R.layout.item_voice_online_member_vip_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceOnlineMemberVipItemBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // The order of checks decides which ID is reported: iv_bg is tested first, so a layout missing
    // both iv_bg and qiv_avatar reports iv_bg.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      // Comes from the root and cannot be missing, but the cast requires the layout's root to be a
      // CardView.
      CardView rlRoot = (CardView) rootView;

      id = R.id.rookie_badge;
      RookieBadge rookieBadge = ViewBindings.findChildViewById(rootView, id);
      if (rookieBadge == null) {
        break missingId;
      }

      id = R.id.tv_nickanme;
      MTextView tvNickanme = ViewBindings.findChildViewById(rootView, id);
      if (tvNickanme == null) {
        break missingId;
      }

      id = R.id.ubg;
      UniversalBadgeGroup ubg = ViewBindings.findChildViewById(rootView, id);
      if (ubg == null) {
        break missingId;
      }

      id = R.id.ubg_country;
      UniversalBadgeGroup ubgCountry = ViewBindings.findChildViewById(rootView, id);
      if (ubgCountry == null) {
        break missingId;
      }

      id = R.id.union_badge;
      UnionBadge unionBadge = ViewBindings.findChildViewById(rootView, id);
      if (unionBadge == null) {
        break missingId;
      }

      return new ItemVoiceOnlineMemberVipItemBinding((CardView) rootView, ivBg, qivAvatar, rlRoot,
          rookieBadge, tvNickanme, ubg, ubgCountry, unionBadge);
    }
    // getResourceName turns the int ID held in id back into its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
