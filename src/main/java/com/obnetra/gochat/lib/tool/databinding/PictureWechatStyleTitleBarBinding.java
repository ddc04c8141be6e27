/*
 * Binds the picture_wechat_style_title_bar layout to typed fields, but unlike layouts with their
 * own root it works against a parent. inflate adds the layout's views straight into the given
 * parent and then binds on that parent, so getRoot returns the caller's container rather than a
 * view of its own. bind checks eight child ids in turn and stops at the first one that is absent.
 * The private constructor sets the fields once.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

/**
 * The binding keeps the view it was bound to as its root, typed only as View.
 */
public final class PictureWechatStyleTitleBarBinding implements ViewBinding {
  private final View rootView;

  public final ImageView ivArrow;

  public final ImageView pictureLeftBack;

  public final TextView pictureRight;

  public final TextView pictureTitle;

  public final TextView pictureTvOk;

  public final RelativeLayout rlAlbum;

  public final View titleViewBg;

  public final View vTitleBarBg;

  private PictureWechatStyleTitleBarBinding(View rootView, ImageView ivArrow,
      ImageView pictureLeftBack, TextView pictureRight, TextView pictureTitle,
      TextView pictureTvOk, RelativeLayout rlAlbum, View titleViewBg, View vTitleBarBg) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.pictureLeftBack = pictureLeftBack;
    this.pictureRight = pictureRight;
    this.pictureTitle = pictureTitle;
    this.pictureTvOk = pictureTvOk;
    this.rlAlbum = rlAlbum;
    this.titleViewBg = titleViewBg;
    this.vTitleBarBg = vTitleBarBg;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is inflated directly into it and the lookups then run on
   * it. A null parent fails here with the message "parent" before any inflation happens.
   */
  public static PictureWechatStyleTitleBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the inflated content to parent, so no addView follows and
    // the returned view is not needed.
    inflater.inflate(R.layout.picture_wechat_style_title_bar, parent);
    return bind(parent);
  }

  /**
   * rootView is stored as given, with no cast, so any View type is accepted as the root.
   */
  public static PictureWechatStyleTitleBarBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.picture_left_back;
      ImageView pictureLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (pictureLeftBack == null) {
        break missingId;
      }

      id = R.id.picture_right;
      TextView pictureRight = ViewBindings.findChildViewById(rootView, id);
      if (pictureRight == null) {
        break missingId;
      }

      id = R.id.picture_title;
      TextView pictureTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureTitle == null) {
        break missingId;
      }

      id = R.id.picture_tv_ok;
      TextView pictureTvOk = ViewBindings.findChildViewById(rootView, id);
      if (pictureTvOk == null) {
        break missingId;
      }

      id = R.id.rlAlbum;
      RelativeLayout rlAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rlAlbum == null) {
        break missingId;
      }

      id = R.id.titleViewBg;
      View titleViewBg = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBg == null) {
        break missingId;
      }

      id = R.id.v_title_bar_bg;
      View vTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarBg == null) {
        break missingId;
      }

      return new PictureWechatStyleTitleBarBinding(rootView, ivArrow, pictureLeftBack,
          pictureRight, pictureTitle, pictureTvOk, rlAlbum, titleViewBg, vTitleBarBg);
    }
    // The first id checked and not found is reported. For example, ivArrow is reported if nothing
    // from this layout is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
