/*
 * Binds layout_moment_detail_comment_holder_item and exposes only its LinearLayout root; no child
 * views are looked up or stored.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.moments.R;

public final class LayoutMomentDetailCommentHolderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMomentDetailCommentHolderItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentDetailCommentHolderItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentDetailCommentHolderItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind always receives the layout's own root
    // rather than parent; the root is added to parent afterwards only on request.
    View root = inflater.inflate(R.layout.layout_moment_detail_comment_holder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No id lookups run here, so the explicit null check is the only validation. A non-null view
   * that is not a LinearLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static LayoutMomentDetailCommentHolderItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMomentDetailCommentHolderItemBinding((LinearLayout) rootView);
  }
}
