/*
 * Binds the item_personal_prop layout, a ConstraintLayout root, to five typed children: an avatar
 * view, two containers, a FontTextView and a radius image view. Every inflate path ends in bind,
 * which resolves the children in the order they are declared. bind throws a NullPointerException
 * naming the first missing id, so the constructor only ever receives non-null views.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.common.widget.avatar.CusAvatarView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemPersonalPropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusAvatarView cavHeadWear;

  /**
   * A child found by the id cl_prop_container; it is distinct from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clPropContainer;

  /**
   * Uses the separate id fl_prop_container; both containers must be present for bind to succeed.
   */
  @NonNull
  public final FrameLayout flPropContainer;

  @NonNull
  public final FontTextView ftvExpiredTime;

  @NonNull
  public final QMUIRadiusImageView qivCover;

  private ItemPersonalPropBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusAvatarView cavHeadWear, @NonNull ConstraintLayout clPropContainer,
      @NonNull FrameLayout flPropContainer, @NonNull FontTextView ftvExpiredTime,
      @NonNull QMUIRadiusImageView qivCover) {
    this.rootView = rootView;
    this.cavHeadWear = cavHeadWear;
    this.clPropContainer = clPropContainer;
    this.flPropContainer = flPropContainer;
    this.ftvExpiredTime = ftvExpiredTime;
    this.qivCover = qivCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; when attachToParent is true, parent must be
    // non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_personal_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalPropBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if cl_prop_container and qiv_cover are both missing, cav_head_wear is found, the
    // second lookup breaks out, and the message names cl_prop_container; qiv_cover is never
    // checked.
    missingId: {
      id = R.id.cav_head_wear;
      CusAvatarView cavHeadWear = ViewBindings.findChildViewById(rootView, id);
      if (cavHeadWear == null) {
        break missingId;
      }

      id = R.id.cl_prop_container;
      ConstraintLayout clPropContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPropContainer == null) {
        break missingId;
      }

      id = R.id.fl_prop_container;
      FrameLayout flPropContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPropContainer == null) {
        break missingId;
      }

      id = R.id.ftv_expired_time;
      FontTextView ftvExpiredTime = ViewBindings.findChildViewById(rootView, id);
      if (ftvExpiredTime == null) {
        break missingId;
      }

      id = R.id.qiv_cover;
      QMUIRadiusImageView qivCover = ViewBindings.findChildViewById(rootView, id);
      if (qivCover == null) {
        break missingId;
      }

      // The root is cast only after all five lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemPersonalPropBinding((ConstraintLayout) rootView, cavHeadWear, clPropContainer,
          flPropContainer, ftvExpiredTime, qivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
