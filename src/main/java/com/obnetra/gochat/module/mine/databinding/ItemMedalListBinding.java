/*
 * Binds item_medal_list to three typed fields: a rounded image, a second image view and a text
 * view. inflate creates the tree and passes it to bind. bind finds the three by id in order. It
 * either throws, naming the first one not found, or builds the instance from the cast root.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Holds the views of item_medal_list. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemMedalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the id cmv_medal, the same constant ItemHonorMedalBinding binds to a CusMedalView; here
   * the view is typed QMUIRadiusImageView, so the type follows this layout.
   */
  @NonNull
  public final QMUIRadiusImageView cmvMedal;

  @NonNull
  public final AppCompatImageView cmvMedalLong;

  @NonNull
  public final TextView tvMedalName;

  private ItemMedalListBinding(@NonNull ConstraintLayout rootView, @NonNull QMUIRadiusImageView cmvMedal, @NonNull AppCompatImageView cmvMedalLong, @NonNull TextView tvMedalName) {
    this.rootView = rootView;
    this.cmvMedal = cmvMedal;
    this.cmvMedalLong = cmvMedalLong;
    this.tvMedalName = tvMedalName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment follows attachToParent.
    View root = inflater.inflate(R.layout.item_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedalListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is cmv_medal, cmv_medal_long, tv_medal_name. For example, with cmv_medal_long
      // absent, id holds R.id.cmv_medal_long at the break, and tv_medal_name is never looked up.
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

      id = R.id.tv_medal_name;
      TextView tvMedalName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedalName == null) {
        break missingId;
      }

      return new ItemMedalListBinding((ConstraintLayout) rootView, cmvMedal, cmvMedalLong, tvMedalName);
    }
    // getResourceName resolves the id stored at the break into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
