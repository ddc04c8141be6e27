/*
 * Wraps the view_pretty_id_view layout, which carries a CardView, an SVGAImageView and a
 * CusPrettyIdTextView. inflate puts the layout's content into the caller's parent and binds that
 * parent as the root. bind then resolves each child by id and either returns a complete binding or
 * throws naming the first id it could not find.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.widget.textview.CusPrettyIdTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewPrettyIdViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvSvgaAnim;

  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final CusPrettyIdTextView tvText;

  private ViewPrettyIdViewBinding(@NonNull View rootView, @NonNull CardView cvSvgaAnim,
      @NonNull SVGAImageView ivSvga, @NonNull CusPrettyIdTextView tvText) {
    this.rootView = rootView;
    this.cvSvgaAnim = cvSvgaAnim;
    this.ivSvga = ivSvga;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrettyIdViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent during inflation, so the three children become descendants
    // of parent and the lookups in bind search parent itself.
    inflater.inflate(R.layout.view_pretty_id_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPrettyIdViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.cv_svga_anim;
      CardView cvSvgaAnim = ViewBindings.findChildViewById(rootView, id);
      if (cvSvgaAnim == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.tv_text;
      CusPrettyIdTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Only reached when all three lookups returned non-null, so none of the public fields can be
      // null.
      return new ViewPrettyIdViewBinding(rootView, cvSvgaAnim, ivSvga, tvText);
    }
    // The label's break leaves id at the failing lookup. A missing iv_svga, for example, reports
    // iv_svga even if tv_text is also absent, because lookups stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
