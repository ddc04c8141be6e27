/*
 * Binds one album folder list item, a RelativeLayout holding a cover image, a check mark and three
 * text labels, to final fields. Both inflate overloads end in bind. bind resolves the five
 * children in order and builds the binding only when all are present. If a child is missing it
 * throws, and the message carries the missing id's resource name.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

public final class PictureAlbumFolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvFolderName;

  @NonNull
  public final TextView tvFolderNum;

  @NonNull
  public final TextView tvSign;

  private PictureAlbumFolderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView ivChecked, @NonNull TextView tvFolderName,
      @NonNull TextView tvFolderNum, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.ivChecked = ivChecked;
    this.tvFolderName = tvFolderName;
    this.tvFolderNum = tvFolderNum;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureAlbumFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because attachment is done manually below; for a
    // list item the caller normally passes attachToParent false and lets the container attach the
    // row.
    View root = inflater.inflate(R.layout.picture_album_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureAlbumFolderItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in 'id'.
    int id;
    missingId: {
      // findChildViewById is generic, so each result is cast to the declared local type; a layout
      // element of a different type throws ClassCastException rather than breaking out.
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderName == null) {
        break missingId;
      }

      id = R.id.tv_folder_num;
      TextView tvFolderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderNum == null) {
        break missingId;
      }

      // Example: if only tv_sign is missing, all four earlier lookups succeed, id is left as
      // R.id.tv_sign, and the message names tv_sign.
      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new PictureAlbumFolderItemBinding((RelativeLayout) rootView, firstImage, ivChecked,
          tvFolderName, tvFolderNum, tvSign);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
