/*
 * Binds the item_hot_live_preview_more layout: a FrameLayout root holding an ImageView and a
 * LinearLayout. Both inflate methods build the layout and pass it to bind. bind either returns a
 * binding with every field set or throws an exception naming the first required id it could not
 * find.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class ItemHotLivePreviewMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llMore;

  private ItemHotLivePreviewMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivRightArrow, @NonNull LinearLayout llMore) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivRightArrow = ivRightArrow;
    this.llMore = llMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotLivePreviewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotLivePreviewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching is handled below so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.item_hot_live_preview_more, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotLivePreviewMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root itself becomes flRoot, and this cast runs before the lookups. A root that is not
      // a FrameLayout throws ClassCastException rather than the missing-view exception.
      FrameLayout flRoot = (FrameLayout) rootView;

      // iv_right_arrow is checked before ll_more, so if both are missing the message names
      // iv_right_arrow.
      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      // rootView and flRoot receive the same object.
      return new ItemHotLivePreviewMoreBinding((FrameLayout) rootView, flRoot, ivRightArrow, llMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
