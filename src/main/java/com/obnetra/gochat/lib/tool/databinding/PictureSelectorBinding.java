/*
 * Holds typed references to the views of the picture selector list layout, so callers need no
 * findViewById calls of their own. A binding comes either from inflate, which inflates
 * R.layout.picture_selector and passes the new view to bind, or from calling bind directly on an
 * already inflated view. bind looks up each required child by ID and builds the object only when
 * every lookup succeeds. Otherwise it throws an exception that names the first ID it could not
 * find. All fields are final and are set once in the private constructor.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.lib.widget.MagicOriginalPictureButton;
import com.obnetra.gochat.lib.album.lib.widget.MagicSendPictureButton;
import com.obnetra.gochat.lib.tool.R;

/**
 * 图片选择列表
 */
public final class PictureSelectorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MagicOriginalPictureButton cbOriginal;

  /**
   * Not looked up by ID: bind sets it to the root view itself, so container and getRoot() return
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView pictureIdPreview;

  @NonNull
  public final RecyclerView pictureRecycler;

  @NonNull
  public final MagicSendPictureButton pictureSend;

  @NonNull
  public final TextView pictureTvImgNum;

  /**
   * 完成
   */
  @NonNull
  public final TextView pictureTvOk;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * 空
   */
  @NonNull
  public final TextView tvEmpty;

  private PictureSelectorBinding(@NonNull RelativeLayout rootView,
      @NonNull MagicOriginalPictureButton cbOriginal, @NonNull RelativeLayout container,
      @NonNull TextView pictureIdPreview, @NonNull RecyclerView pictureRecycler,
      @NonNull MagicSendPictureButton pictureSend, @NonNull TextView pictureTvImgNum,
      @NonNull TextView pictureTvOk, @NonNull RelativeLayout rlBottom, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.cbOriginal = cbOriginal;
    this.container = container;
    this.pictureIdPreview = pictureIdPreview;
    this.pictureRecycler = pictureRecycler;
    this.pictureSend = pictureSend;
    this.pictureTvImgNum = pictureTvImgNum;
    this.pictureTvOk = pictureTvOk;
    this.rlBottom = rlBottom;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and the view is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached by hand, so that root is always the layout's own
    // root view and is never the parent, which is what bind expects. When attachToParent is true,
    // parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectorBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed. For example, if cb_original is found but picture_id_preview is not, the
    // message names picture_id_preview.
    int id;
    missingId: {
      id = R.id.cb_original;
      MagicOriginalPictureButton cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.picture_id_preview;
      TextView pictureIdPreview = ViewBindings.findChildViewById(rootView, id);
      if (pictureIdPreview == null) {
        break missingId;
      }

      id = R.id.picture_recycler;
      RecyclerView pictureRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pictureRecycler == null) {
        break missingId;
      }

      id = R.id.picture_send;
      MagicSendPictureButton pictureSend = ViewBindings.findChildViewById(rootView, id);
      if (pictureSend == null) {
        break missingId;
      }

      id = R.id.picture_tv_img_num;
      TextView pictureTvImgNum = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvImgNum == null) {
        break missingId;
      }

      id = R.id.picture_tv_ok;
      TextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvOk == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new PictureSelectorBinding((RelativeLayout) rootView, cbOriginal, container,
          pictureIdPreview, pictureRecycler, pictureSend, pictureTvImgNum, pictureTvOk, rlBottom,
          tvEmpty);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
