/*
 * Binds one row of the item_family_apply layout: a RelativeLayout root with an image, a title row,
 * an avatar, an inner content RelativeLayout and several text and badge views. A list adapter or
 * other caller can inflate a row through inflate, or rebind an existing row view through bind.
 * bind finds all seven children by id, throws naming the first one absent, and otherwise stores
 * them in public final fields.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.badge.UniversalBadgeGroup;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.hlah.module.family.R;

public final class ItemFamilyApplyBinding implements ViewBinding {
  /**
   * The row's outer RelativeLayout, distinct from rlContent, which is a child found by id.
   */
  private final RelativeLayout rootView;

  public final ImageView ivCheck;

  public final LinearLayout llTitle;

  public final QMUIRadiusImageView2 qivUserAvatar;

  public final RelativeLayout rlContent;

  public final TextView tvDeal;

  public final MTextView tvUserNickname;

  public final UniversalBadgeGroup ub;

  private ItemFamilyApplyBinding(RelativeLayout rootView, ImageView ivCheck, LinearLayout llTitle,
      QMUIRadiusImageView2 qivUserAvatar, RelativeLayout rlContent, TextView tvDeal,
      MTextView tvUserNickname, UniversalBadgeGroup ub) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.llTitle = llTitle;
    this.qivUserAvatar = qivUserAvatar;
    this.rlContent = rlContent;
    this.tvDeal = tvDeal;
    this.tvUserNickname = tvUserNickname;
    this.ub = ub;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemFamilyApplyBinding inflate(LayoutInflater inflater) {
    // Without a parent the row's root layout params from the XML are not applied; row views placed
    // in a list are usually inflated with the three-argument form and attachToParent false.
    return inflate(inflater, null, false);
  }

  public static ItemFamilyApplyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The row is always inflated unattached; it is added to parent only when attachToParent is
    // true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.item_family_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFamilyApplyBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the failing view; the checks run in
    // this order, so with two views missing only the first is named.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.qiv_user_avatar;
      QMUIRadiusImageView2 qivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivUserAvatar == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_deal;
      TextView tvDeal = ViewBindings.findChildViewById(rootView, id);
      if (tvDeal == null) {
        break missingId;
      }

      id = R.id.tv_user_nickname;
      MTextView tvUserNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNickname == null) {
        break missingId;
      }

      id = R.id.ub;
      UniversalBadgeGroup ub = ViewBindings.findChildViewById(rootView, id);
      if (ub == null) {
        break missingId;
      }

      // Only reached when every child was found; the root must be a RelativeLayout for this cast
      // to succeed.
      return new ItemFamilyApplyBinding((RelativeLayout) rootView, ivCheck, llTitle, qivUserAvatar,
          rlContent, tvDeal, tvUserNickname, ub);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
