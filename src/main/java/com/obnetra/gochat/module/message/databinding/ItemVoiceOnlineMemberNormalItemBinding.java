/*
 * Gives typed, non-null access to the views of the normal online-member item layout: a
 * RelativeLayout root holding an avatar, a nickname text, two universal badge groups, a rookie
 * badge and a union badge. Both inflate overloads end in bind, and bind can also be called on a
 * root that is already inflated. bind resolves every child once and keeps it in a final field, so
 * the fields refer to the views of the tree that was passed in.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.RookieBadge;
import com.obnetra.gochat.lib.common.badge.UnionBadge;
import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemVoiceOnlineMemberNormalItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as rlRoot, because bind uses the root itself for
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  /**
   * Not looked up by ID: bind takes the root view itself, so this field can never be the reason a
   * bind fails.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RookieBadge rookieBadge;

  @NonNull
  public final TextView tvNickanme;

  @NonNull
  public final UniversalBadgeGroup ubg;

  @NonNull
  public final UniversalBadgeGroup ubgCountry;

  @NonNull
  public final UnionBadge unionBadge;

  private ItemVoiceOnlineMemberNormalItemBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull RelativeLayout rlRoot,
      @NonNull RookieBadge rookieBadge, @NonNull TextView tvNickanme,
      @NonNull UniversalBadgeGroup ubg, @NonNull UniversalBadgeGroup ubgCountry,
      @NonNull UnionBadge unionBadge) {
    this.rootView = rootView;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceOnlineMemberNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so inflation gets no layout params from a container until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceOnlineMemberNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below, so the view passed to bind is the
    // item root and not the parent; a non-null parent still supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.item_voice_online_member_normal_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceOnlineMemberNormalItemBinding bind(@NonNull View rootView) {
    // Look up each required child in order; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block with id still set to the ID that failed. For
    // example, a layout without the rookie badge leaves id at R.id.rookie_badge, and the message
    // names that resource.
    missingId: {
      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Any other root type fails here with a
      // ClassCastException instead of the missing-view exception.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rookie_badge;
      RookieBadge rookieBadge = ViewBindings.findChildViewById(rootView, id);
      if (rookieBadge == null) {
        break missingId;
      }

      id = R.id.tv_nickanme;
      TextView tvNickanme = ViewBindings.findChildViewById(rootView, id);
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

      return new ItemVoiceOnlineMemberNormalItemBinding((RelativeLayout) rootView, qivAvatar,
          rlRoot, rookieBadge, tvNickanme, ubg, ubgCountry, unionBadge);
    }
    // Turns the numeric ID back into its full resource name, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
