/*
 * Binds item_big_picture_preview, a ConstraintLayout root holding a SubsamplingScaleImageView, an
 * ImageView and a QMUILoadingView, and exposes each as a field. The root itself is also exposed as
 * clPicture, taken from the same cast as the private rootView. inflate creates the layout without
 * attaching it, optionally adds it to the parent, and then calls bind. bind checks pic_long_img,
 * pic_photoview and progressBar in that order and throws on the first one that is absent.
 */
package com.obnetra.gochat.module.mine.databinding;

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
import com.obnetra.gochat.module.mine.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class ItemBigPicturePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself, not a child: bind passes rootView_ for it, so clPicture ==
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout clPicture;

  @NonNull
  public final SubsamplingScaleImageView picLongImg;

  @NonNull
  public final ImageView picPhotoview;

  @NonNull
  public final QMUILoadingView progressBar;

  private ItemBigPicturePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPicture, @NonNull SubsamplingScaleImageView picLongImg,
      @NonNull ImageView picPhotoview, @NonNull QMUILoadingView progressBar) {
    this.rootView = rootView;
    this.clPicture = clPicture;
    this.picLongImg = picLongImg;
    this.picPhotoview = picPhotoview;
    this.progressBar = progressBar;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, and attaching is done through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_big_picture_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigPicturePreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with a
      // ClassCastException before any id lookup.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // rootView is cast a second time here; both of the first two arguments refer to one object.
      return new ItemBigPicturePreviewBinding((ConstraintLayout) rootView, rootView_, picLongImg,
          picPhotoview, progressBar);
    }
    // For example, if pic_long_img is present but pic_photoview is not, id holds
    // R.id.pic_photoview and the message ends with "pic_photoview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
