/*
 * Gives typed access to the dialog_h5_save_photo layout: a ConstraintLayout root with two
 * ImageViews and one TextView. inflate builds the layout and hands its root to bind. bind finds
 * the three children by id in order and throws a NullPointerException naming the first one
 * missing, so every binding it returns holds all three.
 */
package com.obnetra.gochat.lib.common.databinding;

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
import com.obnetra.gochat.lib.common.R;

public final class DialogH5SavePhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSaveToPhoto;

  private DialogH5SavePhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage, @NonNull ImageView ivClose, @NonNull TextView tvSaveToPhoto) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivClose = ivClose;
    this.tvSaveToPhoto = tvSaveToPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogH5SavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogH5SavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the returned view is the layout root. A null parent
    // works only when attachToParent is false, because addView would otherwise throw.
    View root = inflater.inflate(R.layout.dialog_h5_save_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogH5SavePhotoBinding bind(@NonNull View rootView) {
    // id keeps the first missing view for the message.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // ViewActionSearchBarBinding also looks up iv_close, so both resolve to the same id value.
      // Example: if iv_image is found and iv_close is not, the message names iv_close and
      // tv_save_to_photo is never searched.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_save_to_photo;
      TextView tvSaveToPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToPhoto == null) {
        break missingId;
      }

      return new DialogH5SavePhotoBinding((ConstraintLayout) rootView, ivImage, ivClose, tvSaveToPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
