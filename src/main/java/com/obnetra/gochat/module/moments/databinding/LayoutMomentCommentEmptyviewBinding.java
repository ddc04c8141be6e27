/*
 * Binds layout_moment_comment_emptyview, a LinearLayout root holding one ImageView and one
 * TextView. The inflate overloads create the tree and defer to bind, which requires both children
 * and otherwise throws with the missing id's name.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.moments.R;

public final class LayoutMomentCommentEmptyviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyIcon;

  @NonNull
  public final TextView tvDesc;

  private LayoutMomentCommentEmptyviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmptyIcon, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivEmptyIcon = ivEmptyIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentCommentEmptyviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the inflated root is added to parent directly, so parent must not be
   * null in that case.
   */
  @NonNull
  public static LayoutMomentCommentEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_moment_comment_emptyview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout with both ids among its descendants. iv_empty_icon is checked
   * first, so when both are missing the error names only iv_empty_icon.
   */
  @NonNull
  public static LayoutMomentCommentEmptyviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_empty_icon;
      ImageView ivEmptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and this happens
      // only after both lookups have passed.
      return new LayoutMomentCommentEmptyviewBinding((LinearLayout) rootView, ivEmptyIcon, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
