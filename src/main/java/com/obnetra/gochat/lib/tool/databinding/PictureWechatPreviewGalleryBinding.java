/*
 * Binds one item of the preview gallery: a RelativeLayout root with a rounded image and a border
 * view. inflate creates R.layout.picture_wechat_preview_gallery detached, optionally attaches it,
 * and hands it to bind. bind needs both children and throws, naming the first absent ID, if either
 * is missing.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.album.lib.widget.RoundRectImageView;
import com.obnetra.gochat.lib.tool.R;

public final class PictureWechatPreviewGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 预览图
   */
  @NonNull
  public final RoundRectImageView ivImage;

  /**
   * Required like ivImage; bind fails if the layout lacks it.
   */
  @NonNull
  public final View viewBorder;

  private PictureWechatPreviewGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundRectImageView ivImage, @NonNull View viewBorder) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.viewBorder = viewBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureWechatPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with false means the item is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureWechatPreviewGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached so root is the item's own RelativeLayout. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.picture_wechat_preview_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureWechatPreviewGalleryBinding bind(@NonNull View rootView) {
    // Remembers the ID being resolved, so a break reports ivImage or viewBorder, whichever lookup
    // failed first.
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundRectImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.viewBorder;
      View viewBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBorder == null) {
        break missingId;
      }

      // Casting the root requires a RelativeLayout; another root type raises ClassCastException.
      return new PictureWechatPreviewGalleryBinding((RelativeLayout) rootView, ivImage, viewBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
