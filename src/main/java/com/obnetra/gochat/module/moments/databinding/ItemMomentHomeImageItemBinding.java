/*
 * Binds the item_moment_home_image_item layout, whose only required child is a
 * QMUIRadiusImageView2 under a ConstraintLayout root. inflate builds the tree and hands it to
 * bind, which either returns a binding holding both views or throws.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.moments.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public final class ItemMomentHomeImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qmuiImageItem;

  private ItemMomentHomeImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 qmuiImageItem) {
    this.rootView = rootView;
    this.qmuiImageItem = qmuiImageItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMomentHomeImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMomentHomeImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the root's LayoutParams while attachment is left to addView. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_moment_home_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMomentHomeImageItemBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block. An absent id throws at once, with the id's
    // resource name in the message.
    int id = R.id.qmui_image_item;
    QMUIRadiusImageView2 qmuiImageItem = ViewBindings.findChildViewById(rootView, id);
    if (qmuiImageItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout fails here with a ClassCastException.
    return new ItemMomentHomeImageItemBinding((ConstraintLayout) rootView, qmuiImageItem);
  }
}
