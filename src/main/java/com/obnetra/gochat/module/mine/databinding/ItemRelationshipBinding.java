/*
 * Binds the item_relationship layout: a ConstraintLayout root holding nested containers, an
 * avatar, a border image and several text views. The inflate overloads create the tree and hand it
 * to bind, which resolves nine children in a fixed order and throws as soon as one is missing.
 * clRoot and rootView are the same object, so code can use either field to reach the root.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.module.mine.R;

public final class ItemRelationshipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of rootView; bind assigns both from the same cast.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flDay;

  /**
   * Typed as the project's FontTextView, so bind needs a view of that class under the fl_day id's
   * sibling or parent tree; any other class would fail the assignment.
   */
  @NonNull
  public final FontTextView ftvDay;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final TextView tvDayUntilNow;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvRelationshipName;

  @NonNull
  public final TextView tvRemoveRelationship;

  private ItemRelationshipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flDay, @NonNull FontTextView ftvDay, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBorder, @NonNull TextView tvDayUntilNow, @NonNull TextView tvIntimacy,
      @NonNull TextView tvRelationshipName, @NonNull TextView tvRemoveRelationship) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clTop = clTop;
    this.flDay = flDay;
    this.ftvDay = ftvDay;
    this.ivAvatar = ivAvatar;
    this.ivBorder = ivBorder;
    this.tvDayUntilNow = tvDayUntilNow;
    this.tvIntimacy = tvIntimacy;
    this.tvRelationshipName = tvRelationshipName;
    this.tvRemoveRelationship = tvRemoveRelationship;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload gives the root no parent, so any layout_ attributes on the root
    // have no parent from which to become LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_relationship, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationshipBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The lookup order sets which id is reported. If both iv_avatar and tv_intimacy are missing,
    // the break after iv_avatar runs first, so only iv_avatar is named. Fixing one missing view
    // can therefore expose the next one in the order.
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_day;
      FrameLayout flDay = ViewBindings.findChildViewById(rootView, id);
      if (flDay == null) {
        break missingId;
      }

      id = R.id.ftv_day;
      FontTextView ftvDay = ViewBindings.findChildViewById(rootView, id);
      if (ftvDay == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_border;
      ImageView ivBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.tv_day_until_now;
      TextView tvDayUntilNow = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUntilNow == null) {
        break missingId;
      }

      id = R.id.tv_intimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_relationship_name;
      TextView tvRelationshipName = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipName == null) {
        break missingId;
      }

      id = R.id.tv_remove_relationship;
      TextView tvRemoveRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveRelationship == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, which is what the NonNull fields
      // promise.
      return new ItemRelationshipBinding((ConstraintLayout) rootView, clRoot, clTop, flDay, ftvDay,
          ivAvatar, ivBorder, tvDayUntilNow, tvIntimacy, tvRelationshipName, tvRemoveRelationship);
    }
    // id still holds the value of the failed lookup because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
