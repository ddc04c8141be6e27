/*
 * Binds the view_preview_svga layout, whose views are inflated straight into a caller-supplied
 * parent rather than into a root of their own. Here the parent acts as the binding's root, so
 * getRoot returns the caller's own container, and the only inflate overload requires a parent.
 */
package com.valtador.props.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.valtador.props.R;

public final class ViewPreviewSvgaBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView ivCusPendantSvga;

  private ViewPreviewSvgaBinding(@NonNull View rootView,
      @NonNull SVGAImageView ivCusPendantSvga) {
    this.rootView = rootView;
    this.ivCusPendantSvga = ivCusPendantSvga;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewSvgaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails early with a named message instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the inflated views to that parent
    // directly.
    inflater.inflate(R.layout.view_preview_svga, parent);
    // Binding the parent, not a returned root, is what makes getRoot hand back the caller's
    // container.
    return bind(parent);
  }

  @NonNull
  public static ViewPreviewSvgaBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the required child view is missing.
    int id;
    missingId: {
      id = R.id.iv_cus_pendant_svga;
      SVGAImageView ivCusPendantSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivCusPendantSvga == null) {
        break missingId;
      }

      // No cast is needed, so the root may be any View type.
      return new ViewPreviewSvgaBinding(rootView, ivCusPendantSvga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
