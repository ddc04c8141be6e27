/*
 * Binds the item_prop_room_bg layout to typed view references. inflate builds the tree and passes
 * its root to bind. bind looks up thirteen child views by id in a fixed order and hands them, with
 * the root, to the private constructor. These are the prop container, expiry text, cover, exhibit
 * area, the bind, binding, renew, send and unbind texts, plus a "more" area with a placeholder
 * image and two titles. Callers then read the public fields directly. bind can also wrap a view
 * inflated elsewhere, provided its root is a ConstraintLayout containing all thirteen ids.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Holds the views of item_prop_room_bg. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemPropRoomBgBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot. It is the exact view given to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPropContainer;

  @NonNull
  public final FontTextView ftvExpiredTime;

  @NonNull
  public final QMUIRadiusImageView qivCover;

  @NonNull
  public final ConstraintLayout rlPropExhibit;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvBinding;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Like every field before it, this view is required: a layout lacking cl_more fails in bind even
   * if all the prop views are present.
   */
  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final QMUIRadiusImageView2 qivPlaceholder;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to build one is bind, after every lookup has returned a view.
   */
  private ItemPropRoomBgBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPropContainer, @NonNull FontTextView ftvExpiredTime, @NonNull QMUIRadiusImageView qivCover, @NonNull ConstraintLayout rlPropExhibit, @NonNull TextView tvBind, @NonNull TextView tvBinding, @NonNull TextView tvRenew, @NonNull TextView tvSend, @NonNull TextView tvUnbind, @NonNull ConstraintLayout clMore, @NonNull QMUIRadiusImageView2 qivPlaceholder, @NonNull TextView tvActionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flPropContainer = flPropContainer;
    this.ftvExpiredTime = ftvExpiredTime;
    this.qivCover = qivCover;
    this.rlPropExhibit = rlPropExhibit;
    this.tvBind = tvBind;
    this.tvBinding = tvBinding;
    this.tvRenew = tvRenew;
    this.tvSend = tvSend;
    this.tvUnbind = tvUnbind;
    this.clMore = clMore;
    this.qivPlaceholder = qivPlaceholder;
    this.tvActionTitle = tvActionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPropRoomBgBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPropRoomBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, since attach is false. The
    // root is added to the parent below only when attachToParent is true, and then the parent must
    // not be null.
    View root = inflater.inflate(R.layout.item_prop_room_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and detached results go through bind, so a missing view fails the same way
    // either way.
    return bind(root);
  }

  @NonNull
  public static ItemPropRoomBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labelled block lets any failed lookup jump straight to the exception code with id set to
    // the view that was missing. The method returns from inside the block only when all thirteen
    // lookups succeed.
    missingId: {
      id = R.id.fl_prop_container;
      // findChildViewById searches below the root and never matches the root itself.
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

      id = R.id.rl_prop_exhibit;
      ConstraintLayout rlPropExhibit = ViewBindings.findChildViewById(rootView, id);
      if (rlPropExhibit == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_binding;
      TextView tvBinding = ViewBindings.findChildViewById(rootView, id);
      if (tvBinding == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvRenew == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbind == null) {
        break missingId;
      }

      // The last four lookups follow the nine prop views. For example, if both tv_unbind and
      // cl_more were absent, only tv_unbind would be named, because lookups stop at the first
      // miss.
      id = R.id.cl_more;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.qiv_placeholder;
      QMUIRadiusImageView2 qivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (qivPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // lookups have passed.
      return new ItemPropRoomBgBinding((ConstraintLayout) rootView, flPropContainer, ftvExpiredTime, qivCover, rlPropExhibit, tvBind, tvBinding, tvRenew, tvSend, tvUnbind, clMore, qivPlaceholder, tvActionTitle, tvTitle);
    }
    // The numeric id is resolved to its resource name so the exception text says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
