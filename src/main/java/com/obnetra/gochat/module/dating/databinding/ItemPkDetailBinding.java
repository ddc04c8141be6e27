/*
 * Gives typed access to the views of item_pk_detail. inflate turns the layout into a view tree and
 * passes its root to bind, which looks up the rank text, gift image, avatar, gift count and
 * nickname by id, in that order. bind returns an instance only when all five are found and throws
 * otherwise, so each public field is set and non-null.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.textview.MTextView;
import com.obnetra.gochat.module.dating.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Typed handles to the views of item_pk_detail.
 */
public final class ItemPkDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftvRank;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final QMUIRadiusImageView2 qivAvatar;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final MTextView tvNickname;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ItemPkDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView ftvRank, @NonNull ImageView ivGift, @NonNull QMUIRadiusImageView2 qivAvatar, @NonNull TextView tvGiftCount, @NonNull MTextView tvNickname) {
    this.rootView = rootView;
    this.ftvRank = ftvRank;
    this.ivGift = ivGift;
    this.qivAvatar = qivAvatar;
    this.tvGiftCount = tvGiftCount;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the parent only supplies layout params here, and attaching
    // happens next, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_pk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPkDetailBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.ftv_rank;
      // The result is cast to FontTextView on assignment, so a view with this id but another class
      // throws ClassCastException instead of the missing-view error.
      FontTextView ftvRank = ViewBindings.findChildViewById(rootView, id);
      if (ftvRank == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.qiv_avatar;
      QMUIRadiusImageView2 qivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (qivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_gift_count;
      TextView tvGiftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      MTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ItemPkDetailBinding((ConstraintLayout) rootView, ftvRank, ivGift, qivAvatar, tvGiftCount, tvNickname);
    }
    // The first failed lookup wins: with both ftv_rank and iv_gift absent, id still holds
    // ftv_rank, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
