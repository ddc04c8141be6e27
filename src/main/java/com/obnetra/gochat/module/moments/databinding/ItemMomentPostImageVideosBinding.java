/*
 * Wraps the item_moment_post_image_videos layout with its ConstraintLayout root and five required
 * children: a CardView and four ImageViews. inflate creates the tree and passes it to bind, which
 * checks the five ids in declaration order and either returns a filled binding or throws.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.moments.R;

public final class ItemMomentPostImageVideosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivAddNew;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPostDelete;

  @NonNull
  public final ImageView ivResCover;

  /**
   * Reached only from bind after all five lookups succeed, so no field can hold null.
   */
  private ItemMomentPostImageVideosBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView ivAddNew, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPostDelete, @NonNull ImageView ivResCover) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivAddNew = ivAddNew;
    this.ivPlay = ivPlay;
    this.ivPostDelete = ivPostDelete;
    this.ivResCover = ivResCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentPostImageVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. A non-null parent lends its LayoutParams
   * type to the root, and addView runs only if attachToParent asks for it.
   */
  @NonNull
  public static ItemMomentPostImageVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_moment_post_image_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All five views must sit below rootView, not be rootView, because the lookup walks only its
   * children. The final cast then requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static ItemMomentPostImageVideosBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_add_new;
      ImageView ivAddNew = ViewBindings.findChildViewById(rootView, id);
      if (ivAddNew == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_post_delete;
      ImageView ivPostDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPostDelete == null) {
        break missingId;
      }

      id = R.id.iv_res_cover;
      ImageView ivResCover = ViewBindings.findChildViewById(rootView, id);
      if (ivResCover == null) {
        break missingId;
      }

      return new ItemMomentPostImageVideosBinding((ConstraintLayout) rootView, cardView, ivAddNew,
          ivPlay, ivPostDelete, ivResCover);
    }
    // Example: a layout with cardView and iv_add_new but no iv_play breaks out with id set to
    // R.id.iv_play, and the exception reports that name even if iv_post_delete is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
