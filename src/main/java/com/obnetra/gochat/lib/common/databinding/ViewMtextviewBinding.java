/*
 * Wraps the view_mtextview layout and gives typed access to five views beneath it: a CardView, an
 * SVGAImageView, a CusTextView and two AppCompatTextViews. inflate adds the layout's content
 * straight into the caller's parent and then binds that parent, so the parent itself becomes the
 * root. bind looks the children up in a fixed order and builds the binding only if every one is
 * found. If one is missing, it throws and names the first missing id.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.CusTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewMtextviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView cvSvgaAnim;

  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final CusTextView tvText;

  @NonNull
  public final AppCompatTextView tvTextAnim;

  @NonNull
  public final AppCompatTextView tvTextStroke;

  private ViewMtextviewBinding(@NonNull View rootView, @NonNull CardView cvSvgaAnim,
      @NonNull SVGAImageView ivSvga, @NonNull CusTextView tvText,
      @NonNull AppCompatTextView tvTextAnim, @NonNull AppCompatTextView tvTextStroke) {
    this.rootView = rootView;
    this.cvSvgaAnim = cvSvgaAnim;
    this.ivSvga = ivSvga;
    this.tvText = tvText;
    this.tvTextAnim = tvTextAnim;
    this.tvTextStroke = tvTextStroke;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMtextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the content would have no container to go into and
    // bind would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the content to parent at once, which
    // is why bind(parent) can find the children right after.
    inflater.inflate(R.layout.view_mtextview, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMtextviewBinding bind(@NonNull View rootView) {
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
      CusTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_anim;
      AppCompatTextView tvTextAnim = ViewBindings.findChildViewById(rootView, id);
      if (tvTextAnim == null) {
        break missingId;
      }

      id = R.id.tv_text_stroke;
      AppCompatTextView tvTextStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvTextStroke == null) {
        break missingId;
      }

      return new ViewMtextviewBinding(rootView, cvSvgaAnim, ivSvga, tvText, tvTextAnim,
          tvTextStroke);
    }
    // For example, if cv_svga_anim and iv_svga are found but tv_text is absent, id still holds
    // R.id.tv_text, so that name goes into the message and the two later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
