/*
 * Binds the plain title bar, whose views are added directly into a parent the caller passes.
 * inflate attaches the layout to parent and then calls bind(parent), so the parent becomes the
 * binding's root. bind looks up five required views in order and throws with the resource name of
 * the first one absent. The back button and background IDs are the same as in the tab-style title
 * bar.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

public final class PictureTitleBarBinding implements ViewBinding {
  /**
   * Holds the caller's parent when created by inflate, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * IPictureTitle 关闭窗口
   */
  @NonNull
  public final ImageView pictureLeftBack;

  /**
   * IPictureTitle 右侧控件
   */
  @NonNull
  public final TextView pictureRight;

  /**
   * IPictureTitle 标题内容
   */
  @NonNull
  public final TextView pictureTitle;

  @NonNull
  public final View titleViewBg;

  private PictureTitleBarBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView pictureLeftBack, @NonNull TextView pictureRight,
      @NonNull TextView pictureTitle, @NonNull View titleViewBg) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.pictureLeftBack = pictureLeftBack;
    this.pictureRight = pictureRight;
    this.pictureTitle = pictureTitle;
    this.titleViewBg = titleViewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with a short message, in case a caller ignores the
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent. bind(parent) then searches parent for them, and the
    // binding's root is parent.
    inflater.inflate(R.layout.picture_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static PictureTitleBarBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds the ID being searched for. For example, if ivArrow is
    // found but picture_left_back is not, the message names picture_left_back.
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

      id = R.id.titleViewBg;
      View titleViewBg = ViewBindings.findChildViewById(rootView, id);
      if (titleViewBg == null) {
        break missingId;
      }

      return new PictureTitleBarBinding(rootView, ivArrow, pictureLeftBack, pictureRight,
          pictureTitle, titleViewBg);
    }
    // Reached only through a break. It builds the message from the full resource name rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
