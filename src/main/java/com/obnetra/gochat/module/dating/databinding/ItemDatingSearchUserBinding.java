/*
 * Gives typed access to item_dating_search_user, a RelativeLayout row with two radius image views
 * for a country flag and a user avatar, text views for user ID and name, and a
 * UniversalBadgeGroup. The inflate overloads funnel into bind. bind finds each child under the
 * root in a set order and builds the binding through the private constructor only when none is
 * missing. When one is missing, bind reports the first absent ID through a NullPointerException.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemDatingSearchUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivCountryFlag;

  @NonNull
  public final QMUIRadiusImageView2 qivUserAvatar;

  /**
   * Alias of the root view, not a separate child.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserName;

  /**
   * The final lookup in bind, so a layout lacking the badge group fails only after the other four
   * children are found.
   */
  @NonNull
  public final UniversalBadgeGroup universalBadgeGroup;

  private ItemDatingSearchUserBinding(@NonNull RelativeLayout rootView,
      @NonNull QMUIRadiusImageView2 qivCountryFlag, @NonNull QMUIRadiusImageView2 qivUserAvatar,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvUserId, @NonNull TextView tvUserName,
      @NonNull UniversalBadgeGroup universalBadgeGroup) {
    this.rootView = rootView;
    this.qivCountryFlag = qivCountryFlag;
    this.qivUserAvatar = qivUserAvatar;
    this.rlTop = rlTop;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
    this.universalBadgeGroup = universalBadgeGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent after inflation, so a null parent there
    // throws.
    View root = inflater.inflate(R.layout.item_dating_search_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingSearchUserBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // The order of assignments to id matters: each one precedes its lookup, so a break reports the
    // view that failed. For example, a missing tv_user_name is reported even if
    // universalBadgeGroup is also missing.
    missingId: {
      id = R.id.qiv_country_flag;
      QMUIRadiusImageView2 qivCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (qivCountryFlag == null) {
        break missingId;
      }

      id = R.id.qiv_user_avatar;
      QMUIRadiusImageView2 qivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivUserAvatar == null) {
        break missingId;
      }

      // The root is cast instead of searched for. A non-RelativeLayout root throws
      // ClassCastException before the remaining lookups.
      RelativeLayout rlTop = (RelativeLayout) rootView;

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.universalBadgeGroup;
      UniversalBadgeGroup universalBadgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (universalBadgeGroup == null) {
        break missingId;
      }

      return new ItemDatingSearchUserBinding((RelativeLayout) rootView, qivCountryFlag, qivUserAvatar,
          rlTop, tvUserId, tvUserName, universalBadgeGroup);
    }
    // Converts the failing ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
