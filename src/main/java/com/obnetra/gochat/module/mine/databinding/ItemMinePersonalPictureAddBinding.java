/*
 * Binds the item_mine_personal_picture_add layout, whose root is itself the one ImageView the
 * caller needs. inflate and bind therefore do no id lookup, and both fields end up referring to
 * the same view object.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.mine.R;

public final class ItemMinePersonalPictureAddBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivPersonalPictureAdd;

  private ItemMinePersonalPictureAddBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivPersonalPictureAdd) {
    this.rootView = rootView;
    this.ivPersonalPictureAdd = ivPersonalPictureAdd;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMinePersonalPictureAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePersonalPictureAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws; otherwise the root is returned
    // unattached.
    View root = inflater.inflate(R.layout.item_mine_personal_picture_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePersonalPictureAddBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view of interest, so it is cast rather than searched for; a root that
    // is not an ImageView throws ClassCastException.
    ImageView ivPersonalPictureAdd = (ImageView) rootView;

    return new ItemMinePersonalPictureAddBinding((ImageView) rootView, ivPersonalPictureAdd);
  }
}
