/*
 * Holds typed references to the views of item_dating_search_family under a RelativeLayout root: a
 * family ID view, a level view, an avatar and three text views for member count, name and join.
 * inflate builds the layout and delegates to bind. bind looks up each child by ID in a fixed order
 * and stops at the first one missing with a NullPointerException that names its resource. Every
 * field is set once in the private constructor, so a successful bind always yields a binding with
 * no null views.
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

import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.obnetra.gochat.lib.common.widget.view.FamilyLevelView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemDatingSearchFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CusPrettyIDView csFamilyId;

  @NonNull
  public final FamilyLevelView ivFamilyLevel;

  @NonNull
  public final QMUIRadiusImageView2 qivFamilyAvatar;

  /**
   * Not a child view: bind fills it with the root cast to RelativeLayout, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvFamilyMemberCount;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvJoin;

  private ItemDatingSearchFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull CusPrettyIDView csFamilyId, @NonNull FamilyLevelView ivFamilyLevel,
      @NonNull QMUIRadiusImageView2 qivFamilyAvatar, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvFamilyMemberCount, @NonNull TextView tvFamilyName,
      @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.csFamilyId = csFamilyId;
    this.ivFamilyLevel = ivFamilyLevel;
    this.qivFamilyAvatar = qivFamilyAvatar;
    this.rlTop = rlTop;
    this.tvFamilyMemberCount = tvFamilyMemberCount;
    this.tvFamilyName = tvFamilyName;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatingSearchFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatingSearchFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so parent may be null only when attachToParent is
    // false.
    View root = inflater.inflate(R.layout.item_dating_search_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatingSearchFamilyBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its ID.
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that failed. For
    // example, if cs_family_id and iv_family_level are found but qiv_family_avatar is not, the
    // message names qiv_family_avatar and the later views are never searched.
    missingId: {
      id = R.id.cs_family_id;
      CusPrettyIDView csFamilyId = ViewBindings.findChildViewById(rootView, id);
      if (csFamilyId == null) {
        break missingId;
      }

      id = R.id.iv_family_level;
      FamilyLevelView ivFamilyLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLevel == null) {
        break missingId;
      }

      id = R.id.qiv_family_avatar;
      QMUIRadiusImageView2 qivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivFamilyAvatar == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException rather than with the
      // missing-view message.
      RelativeLayout rlTop = (RelativeLayout) rootView;

      id = R.id.tv_family_member_count;
      TextView tvFamilyMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberCount == null) {
        break missingId;
      }

      id = R.id.tv_family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      id = R.id.tv_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      return new ItemDatingSearchFamilyBinding((RelativeLayout) rootView, csFamilyId, ivFamilyLevel,
          qivFamilyAvatar, rlTop, tvFamilyMemberCount, tvFamilyName, tvJoin);
    }
    // Reached only through a break, and each break follows an assignment to id, so getResourceName
    // always resolves the ID of a failed lookup into its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
