/*
 * Binds the item_personal_medal layout to typed final fields: a ConstraintLayout root with two
 * medal image views, an ImageView box and two TextViews. The inflate overloads inflate the layout
 * and hand the root to bind. bind resolves the five children in a fixed order, stops at the first
 * absent one and reports its resource name in a NullPointerException.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ItemPersonalMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * If the view under cmv_medal is a different class, the assignment in bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final QMUIRadiusImageView cmvMedal;

  /**
   * Looked up under its own id, cmv_medal_long, and required just as cmv_medal is.
   */
  @NonNull
  public final AppCompatImageView cmvMedalLong;

  @NonNull
  public final ImageView ivMedalBox;

  @NonNull
  public final TextView tvMedalName;

  @NonNull
  public final TextView tvMedalType;

  private ItemPersonalMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView cmvMedal, @NonNull AppCompatImageView cmvMedalLong,
      @NonNull ImageView ivMedalBox, @NonNull TextView tvMedalName, @NonNull TextView tvMedalType) {
    this.rootView = rootView;
    this.cmvMedal = cmvMedal;
    this.cmvMedalLong = cmvMedalLong;
    this.ivMedalBox = ivMedalBox;
    this.tvMedalName = tvMedalName;
    this.tvMedalType = tvMedalType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand when asked, so the returned
    // binding always wraps the item root, not the parent.
    View root = inflater.inflate(R.layout.item_personal_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalMedalBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: with every view present except tv_medal_type, the first four lookups pass, the
    // fifth breaks out, and the message names tv_medal_type.
    missingId: {
      id = R.id.cmv_medal;
      QMUIRadiusImageView cmvMedal = ViewBindings.findChildViewById(rootView, id);
      if (cmvMedal == null) {
        break missingId;
      }

      id = R.id.cmv_medal_long;
      AppCompatImageView cmvMedalLong = ViewBindings.findChildViewById(rootView, id);
      if (cmvMedalLong == null) {
        break missingId;
      }

      id = R.id.iv_medal_box;
      ImageView ivMedalBox = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalBox == null) {
        break missingId;
      }

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      id = R.id.tv_medal_type;
      TextView tvMedalType = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalType == null) {
        break missingId;
      }

      return new ItemPersonalMedalBinding((ConstraintLayout) rootView, cmvMedal, cmvMedalLong,
          ivMedalBox, tvMedalName, tvMedalType);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
