/*
 * Turns the item_gift_pack_combo layout into a typed holder of its ConstraintLayout root, one
 * image view and one text view. Both inflate methods inflate the layout and pass it to bind. bind
 * looks up iv_gift_combo and then tv_combo_name, and builds the holder only if both are found.
 * Otherwise it throws, naming the first missing id.
 */
package com.obnetra.gochat.module.mine.databinding;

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

import com.obnetra.gochat.module.mine.R;

/**
 * Holds the views of item_gift_pack_combo. All fields are non-null once built, since a missing view makes bind
 * throw instead.
 */
public final class ItemGiftPackComboBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind only after both lookups succeed, so a missing child is
   * reported before any ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftCombo;

  @NonNull
  public final TextView tvComboName;

  /**
   * Private, and reached only once both child views have been found.
   */
  private ItemGiftPackComboBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGiftCombo, @NonNull TextView tvComboName) {
    this.rootView = rootView;
    this.ivGiftCombo = ivGiftCombo;
    this.tvComboName = tvComboName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGiftPackComboBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGiftPackComboBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. The inflater is never asked to attach.
    View root = inflater.inflate(R.layout.item_gift_pack_combo, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGiftPackComboBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in order and stop at the first miss. For example, if iv_gift_combo is absent,
    // the message names the resource ending in id/iv_gift_combo, and tv_combo_name is not checked.
    missingId: {
      id = R.id.iv_gift_combo;
      ImageView ivGiftCombo = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCombo == null) {
        break missingId;
      }

      id = R.id.tv_combo_name;
      TextView tvComboName = ViewBindings.findChildViewById(rootView, id);
      if (tvComboName == null) {
        break missingId;
      }

      return new ItemGiftPackComboBinding((ConstraintLayout) rootView, ivGiftCombo, tvComboName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
