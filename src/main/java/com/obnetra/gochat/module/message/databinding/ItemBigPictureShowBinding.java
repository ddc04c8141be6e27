/*
 * Binds the item_big_picture_show layout. Its ConstraintLayout root doubles as clPicture and holds
 * a SubsamplingScaleImageView, an ImageView and a QMUILoadingView. inflate builds the tree and
 * calls bind, which casts the root first and then finds the three children in order. The binding
 * is built only if all three are present.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class ItemBigPictureShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final SubsamplingScaleImageView picLongImg;

  @NonNull
  public final ImageView picPhotoview;

  @NonNull
  public final QMUILoadingView progressBar;

  private ItemBigPictureShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPicture, @NonNull SubsamplingScaleImageView picLongImg,
      @NonNull ImageView picPhotoview, @NonNull QMUILoadingView progressBar) {
    this.rootView = rootView;
    this.clPicture = clPicture;
    this.picLongImg = picLongImg;
    this.picPhotoview = picPhotoview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigPictureShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigPictureShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root rather than the parent; a non-null parent still supplies
    // LayoutParams, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.item_big_picture_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigPictureShowBinding bind(@NonNull View rootView) {
    // The root view itself is the clPicture container.
    ConstraintLayout clPicture = (ConstraintLayout) rootView;

    // clPicture is the same object as rootView. Because the cast precedes the lookups, a root of
    // another class fails with ClassCastException before any missing-view check.
    int id;
    missingId: {
      // pic_long_img, pic_photoview and progressBar are checked in that order. If pic_photoview is
      // absent, the message names it and progressBar is never looked up.
      id = R.id.pic_long_img;
      SubsamplingScaleImageView picLongImg = ViewBindings.findChildViewById(rootView, id);
      if (picLongImg == null) {
        break missingId;
      }

      id = R.id.pic_photoview;
      ImageView picPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (picPhotoview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      QMUILoadingView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ItemBigPictureShowBinding((ConstraintLayout) rootView, clPicture, picLongImg,
          picPhotoview, progressBar);
    }
    // Only a break reaches here, with id at the missing view; getResourceName gives its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
