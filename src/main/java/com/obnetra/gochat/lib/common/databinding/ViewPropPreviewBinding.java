/*
 * Binds the view_prop_preview layout, exposing a plain ImageView, a QMUIRadiusImageView and an
 * SVGAImageView. The layout's content is inflated directly into the caller's parent, and that
 * parent is then used as the root for every lookup. bind checks the three ids in order, returns
 * the binding when all resolve, and otherwise fails with the resource name of the first one
 * missing.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class ViewPropPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCusPendant;

  @NonNull
  public final QMUIRadiusImageView ivPropPreview;

  @NonNull
  public final SVGAImageView ivPropPreviewSvga;

  private ViewPropPreviewBinding(@NonNull View rootView, @NonNull ImageView ivCusPendant,
      @NonNull QMUIRadiusImageView ivPropPreview, @NonNull SVGAImageView ivPropPreviewSvga) {
    this.rootView = rootView;
    this.ivCusPendant = ivCusPendant;
    this.ivPropPreview = ivPropPreview;
    this.ivPropPreviewSvga = ivPropPreviewSvga;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPropPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation matters here: bind is handed parent, not the inflated view, so
    // the children must already sit under parent.
    inflater.inflate(R.layout.view_prop_preview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPropPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when more than one view is missing;
      // iv_cus_pendant is checked first.
      id = R.id.iv_cus_pendant;
      ImageView ivCusPendant = ViewBindings.findChildViewById(rootView, id);
      if (ivCusPendant == null) {
        break missingId;
      }

      id = R.id.iv_prop_preview;
      QMUIRadiusImageView ivPropPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPropPreview == null) {
        break missingId;
      }

      id = R.id.iv_prop_preview_svga;
      SVGAImageView ivPropPreviewSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivPropPreviewSvga == null) {
        break missingId;
      }

      // All three references are non-null at this point, matching the @NonNull fields.
      return new ViewPropPreviewBinding(rootView, ivCusPendant, ivPropPreview, ivPropPreviewSvga);
    }
    // The id left in place by the last break is turned into its resource name for the message;
    // only one missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
