/*
 * Binds the voice rank list item layout. Its RelativeLayout root holds a first-place image, a rank
 * text, an avatar, a nickname, a charm-or-wealth value text and the same badge set as the member
 * items. Either inflate overload leads to bind, which resolves nine children by ID, uses the root
 * itself as rlRoot and stores everything in final fields. A missing child stops bind with the
 * resource name of the first absent ID, and no binding object is created.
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

import com.obnetra.gochat.lib.common.badge.RookieBadge;
import com.obnetra.gochat.lib.common.badge.UnionBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemVoiceRankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required like every other child, so the layout must always declare this ID; bind does not
   * treat it as optional.
   */
  @NonNull
  public final ImageView ivNumberOne;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  /**
   * The same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RookieBadge rookieBadge;

  @NonNull
  public final TextView tvCharmOrWealthValue;

  @NonNull
  public final MTextView tvNickanme;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final UniversalBadgeGroup ubg;

  @NonNull
  public final UniversalBadgeGroup ubgCountry;

  @NonNull
  public final UnionBadge unionBadge;

  private ItemVoiceRankBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNumberOne,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull RelativeLayout rlRoot,
      @NonNull RookieBadge rookieBadge, @NonNull TextView tvCharmOrWealthValue,
      @NonNull MTextView tvNickanme, @NonNull TextView tvRank, @NonNull UniversalBadgeGroup ubg,
      @NonNull UniversalBadgeGroup ubgCountry, @NonNull UnionBadge unionBadge) {
    this.rootView = rootView;
    this.ivNumberOne = ivNumberOne;
    this.qivAvatar = qivAvatar;
    this.rlRoot = rlRoot;
    this.rookieBadge = rookieBadge;
    this.tvCharmOrWealthValue = tvCharmOrWealthValue;
    this.tvNickanme = tvNickanme;
    this.tvRank = tvRank;
    this.ubg = ubg;
    this.ubgCountry = ubgCountry;
    this.unionBadge = unionBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so inflation cannot take layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the view given to bind is the rank item root and never the
    // parent.
    View root = inflater.inflate(R.layout.item_voice_rank, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceRankBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // Children are checked in the order below. For example, a layout that lacks tv_rank but has
    // the five IDs before it fails after five successful lookups, and the later IDs are never
    // searched.
    missingId: {
      id = R.id.iv_number_one;
      ImageView ivNumberOne = ViewBindings.findChildViewById(rootView, id);
      if (ivNumberOne == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      // Needs no lookup, but throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rookie_badge;
      RookieBadge rookieBadge = ViewBindings.findChildViewById(rootView, id);
      if (rookieBadge == null) {
        break missingId;
      }

      id = R.id.tv_charm_or_wealth_value;
      TextView tvCharmOrWealthValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCharmOrWealthValue == null) {
        break missingId;
      }

      id = R.id.tv_nickanme;
      MTextView tvNickanme = ViewBindings.findChildViewById(rootView, id);
      if (tvNickanme == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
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

      // rootView and rlRoot get the same object, so getRoot and the rlRoot field return the same
      // view.
      return new ItemVoiceRankBinding((RelativeLayout) rootView, ivNumberOne, qivAvatar, rlRoot,
          rookieBadge, tvCharmOrWealthValue, tvNickanme, tvRank, ubg, ubgCountry, unionBadge);
    }
    // Resolves the failed int ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
