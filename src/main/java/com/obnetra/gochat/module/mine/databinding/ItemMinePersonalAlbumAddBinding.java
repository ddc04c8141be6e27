/*
 * Wraps the item_mine_personal_album_add layout, whose whole content is one ImageView, and exposes
 * it as ivPersonalPictureAdd. inflate creates the layout and calls bind, which only checks the
 * root for null and casts it, without any id lookup.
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

public final class ItemMinePersonalAlbumAddBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * This is the same instance that getRoot() returns.
   */
  @NonNull
  public final ImageView ivPersonalPictureAdd;

  private ItemMinePersonalAlbumAddBinding(@NonNull ImageView rootView,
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
  public static ItemMinePersonalAlbumAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMinePersonalAlbumAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_personal_album_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMinePersonalAlbumAddBinding bind(@NonNull View rootView) {
    // bind does no lookup that would reject a null root, so this check supplies that failure, with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    ImageView imageView = (ImageView) rootView;

    return new ItemMinePersonalAlbumAddBinding((ImageView) rootView, imageView);
  }
}
