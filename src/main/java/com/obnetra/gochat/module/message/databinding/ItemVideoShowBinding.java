/*
 * Binds the seven child views of the item_video_show layout, whose root is a FrameLayout, to typed
 * fields. They include image views, a SubsamplingScaleImageView, a loading view and a frame.
 * inflate creates the tree and hands its root to bind. bind resolves every id in a fixed order and
 * either returns a binding with all seven views or throws at the first one it cannot find. All
 * fields are final and set only in the private constructor.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obnetra.gochat.module.message.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

/**
 * Typed handles to the views in the item_video_show layout.
 */
public final class ItemVideoShowBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a FrameLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout child, distinct from the root, found by R.id.fl_thum.
   */
  @NonNull
  public final FrameLayout flThum;

  @NonNull
  public final ImageView ivBlur;

  @NonNull
  public final ImageView ivThumb;

  /**
   * Typed as SubsamplingScaleImageView, so its own API is available without a cast; picPhotoview
   * next to it is a plain ImageView.
   */
  @NonNull
  public final SubsamplingScaleImageView picLongImg;

  @NonNull
  public final ImageView picPhotoview;

  @NonNull
  public final QMUILoadingView progressBar;

  @NonNull
  public final ImageView start;

  private ItemVideoShowBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flThum, @NonNull ImageView ivBlur, @NonNull ImageView ivThumb, @NonNull SubsamplingScaleImageView picLongImg, @NonNull ImageView picPhotoview, @NonNull QMUILoadingView progressBar, @NonNull ImageView start) {
    this.rootView = rootView;
    this.flThum = flThum;
    this.ivBlur = ivBlur;
    this.ivThumb = ivThumb;
    this.picLongImg = picLongImg;
    this.picPhotoview = picPhotoview;
    this.progressBar = progressBar;
    this.start = start;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the FrameLayout root is returned. When attachToParent
    // is true, parent receives it below and must be non-null.
    View root = inflater.inflate(R.layout.item_video_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoShowBinding bind(@NonNull View rootView) {
    int id;
    // Order is fl_thum, iv_blur, iv_thumb, pic_long_img, pic_photoview, progressBar, start.
    // Example: if only start is missing, the first six lookups succeed, id ends as R.id.start, and
    // the exception names start.
    missingId: {
      id = R.id.fl_thum;
      FrameLayout flThum = ViewBindings.findChildViewById(rootView, id);
      if (flThum == null) {
        break missingId;
      }

      id = R.id.iv_blur;
      ImageView ivBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivBlur == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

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

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // The root must be a FrameLayout here, not a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new ItemVideoShowBinding((FrameLayout) rootView, flThum, ivBlur, ivThumb, picLongImg, picPhotoview, progressBar, start);
    }
    // Turns the failing id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
