/*
 * Binds the item_dialog_center layout: a LinearLayout root containing a FrameLayout fl_root, an
 * ImageView iv_checked and a TextView tv_item. inflate builds and optionally attaches the tree,
 * then delegates to bind. bind checks the three ids in sequence and returns the holder only when
 * every one is found. Any gap ends in a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class ItemDialogCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final TextView tvItem;

  private ItemDialogCenterBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull ImageView ivChecked, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivChecked = ivChecked;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_center, parent, false);
    // Attachment happens after inflation through addView, so a null parent combined with
    // attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike a root-level view, fl_root is looked up as a descendant, so an id placed on the
      // root itself would not be found. Lookups run in the order fl_root, iv_checked, tv_item and
      // stop at the first miss, so only one id is reported even if several are absent.
      id = R.id.fl_root;
      FrameLayout flRoot = ViewBindings.findChildViewById(rootView, id);
      if (flRoot == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      ImageView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The root is cast separately from flRoot; the two are distinct views, and the root must be
      // a LinearLayout.
      return new ItemDialogCenterBinding((LinearLayout) rootView, flRoot, ivChecked, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
