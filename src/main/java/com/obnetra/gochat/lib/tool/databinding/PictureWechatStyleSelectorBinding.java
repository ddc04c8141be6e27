/*
 * Binds the picture_wechat_style_selector layout to typed fields: inflate builds the view tree and
 * hands it to bind, which looks up each required child by id and stops at the first one that is
 * absent. The RelativeLayout root is held privately for getRoot and is also exposed as container,
 * so both refer to the same object. Callers either inflate a new tree or call bind on a tree they
 * already have. The private constructor sets the final fields once.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.lib.widget.MagicOriginalPictureButton;
import com.obnetra.gochat.lib.album.lib.widget.MagicSendPictureButton;
import com.obnetra.gochat.lib.tool.R;

public final class PictureWechatStyleSelectorBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final MagicOriginalPictureButton cbOriginal;

  public final RelativeLayout container;

  public final TextView pictureIdPreview;

  public final RecyclerView pictureRecycler;

  public final MagicSendPictureButton pictureSend;

  public final TextView pictureTvImgNum;

  public final RelativeLayout rlBottom;

  public final TextView tvEmpty;

  public final TextView tvNext;

  private PictureWechatStyleSelectorBinding(RelativeLayout rootView,
      MagicOriginalPictureButton cbOriginal, RelativeLayout container,
      TextView pictureIdPreview, RecyclerView pictureRecycler, MagicSendPictureButton pictureSend,
      TextView pictureTvImgNum, RelativeLayout rlBottom, TextView tvEmpty, TextView tvNext) {
    this.rootView = rootView;
    this.cbOriginal = cbOriginal;
    this.container = container;
    this.pictureIdPreview = pictureIdPreview;
    this.pictureRecycler = pictureRecycler;
    this.pictureSend = pictureSend;
    this.pictureTvImgNum = pictureTvImgNum;
    this.rlBottom = rlBottom;
    this.tvEmpty = tvEmpty;
    this.tvNext = tvNext;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  public static PictureWechatStyleSelectorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PictureWechatStyleSelectorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added with addView, so the binding still receives
    // the layout root rather than parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.picture_wechat_style_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, because the root is cast to RelativeLayout. Children are
   * checked in a fixed order and only the first absent one is reported. For example, if both
   * picture_send and tv_empty are missing, the exception names picture_send.
   */
  public static PictureWechatStyleSelectorBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.cb_original;
      MagicOriginalPictureButton cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      // container is the root itself, not a child lookup, so it needs no null check.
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new PictureWechatStyleSelectorBinding((RelativeLayout) rootView, cbOriginal,
          container, pictureIdPreview, pictureRecycler, pictureSend, pictureTvImgNum, rlBottom,
          tvEmpty, tvNext);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
