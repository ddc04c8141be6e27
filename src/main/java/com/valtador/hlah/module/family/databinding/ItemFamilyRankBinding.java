/*
 * Binds the item_family_rank layout: a ConstraintLayout root with a CusFamilyAvatar, a
 * CusPrettyIDView, a FontTextView and two TextViews, all of them required. inflate creates the
 * layout, adds it to a parent if asked, and hands its root to bind. bind resolves each id in order
 * and throws a NullPointerException naming the first one that is missing.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.CusPrettyIDView;
import com.valtador.hlah.module.family.R;
import com.valtador.hlah.module.family.widget.CusFamilyAvatar;

public final class ItemFamilyRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusFamilyAvatar cusAvatar;

  @NonNull
  public final CusPrettyIDView cusProDiaView;

  @NonNull
  public final FontTextView ftvRankNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrestige;

  private ItemFamilyRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusFamilyAvatar cusAvatar, @NonNull CusPrettyIDView cusProDiaView,
      @NonNull FontTextView ftvRankNum, @NonNull TextView tvNickname, @NonNull TextView tvPrestige) {
    this.rootView = rootView;
    this.cusAvatar = cusAvatar;
    this.cusProDiaView = cusProDiaView;
    this.ftvRankNum = ftvRankNum;
    this.tvNickname = tvNickname;
    this.tvPrestige = tvPrestige;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the item root; it is added to parent below only
    // if attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_family_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, so the failure path can name exactly the view
      // that was not found.
      id = R.id.cus_avatar;
      CusFamilyAvatar cusAvatar = ViewBindings.findChildViewById(rootView, id);
      if (cusAvatar == null) {
        break missingId;
      }

      // R.id.cusProDiaView and R.id.tvPrestige are also looked up by the item_family_rank_one
      // binding; lookups only search under rootView, so the shared ids do not clash.
      id = R.id.cusProDiaView;
      CusPrettyIDView cusProDiaView = ViewBindings.findChildViewById(rootView, id);
      if (cusProDiaView == null) {
        break missingId;
      }

      id = R.id.ftv_rank_num;
      FontTextView ftvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (ftvRankNum == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPrestige;
      TextView tvPrestige = ViewBindings.findChildViewById(rootView, id);
      if (tvPrestige == null) {
        break missingId;
      }

      // The cast assumes rootView is the ConstraintLayout root of this layout.
      return new ItemFamilyRankBinding((ConstraintLayout) rootView, cusAvatar, cusProDiaView,
          ftvRankNum, tvNickname, tvPrestige);
    }
    // getResourceName turns the failing int id into its full name, e.g. a missing tv_nickname
    // gives a message ending in id/tv_nickname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
