/*
 * Binds the item_big_picture_show layout, whose ConstraintLayout root is exposed both through
 * getRoot and as clPicture, alongside a SubsamplingScaleImageView, an ImageView and a
 * QMUILoadingView. inflate builds the view tree and passes it to bind. bind looks up the three
 * children by ID in a fixed order and creates the binding only when all are found, so every field
 * is non-null.
 */
package com.obnetra.lib.media.preview.databinding;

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
import com.obnetra.lib.media.preview.R;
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
    // The parent only supplies layout params here. Attaching happens separately so that bind
    // always gets the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_big_picture_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigPictureShowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clPicture is the root itself rather than a looked-up child, so it and getRoot() return the
      // same object. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clPicture = (ConstraintLayout) rootView;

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
    // id still holds the ID of the lookup that failed, such as pic_photoview when that view is
    // absent, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
