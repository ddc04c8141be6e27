/*
 * Binds the item_mine_send_count_selector layout: an ImageView iv_edit and a FontTextView tvCount
 * under a FrameLayout root. inflate produces the tree and passes its root to bind. bind finds both
 * children by id and wraps them with the root, or throws a NullPointerException naming the first
 * id that has no matching descendant.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.textview.FontTextView;

public final class ItemMineSendCountSelectorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final FontTextView tvCount;

  private ItemMineSendCountSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivEdit, @NonNull FontTextView tvCount) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineSendCountSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSendCountSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching waits for the flag check below, where a
    // null parent with attachToParent true fails.
    View root = inflater.inflate(R.layout.item_mine_send_count_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSendCountSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // This id is written tvCount, in camel case unlike iv_edit, so the layout must declare
      // exactly that name or bind throws with tvCount in the message.
      id = R.id.tvCount;
      FontTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; reaching this line means both lookups returned
      // non-null.
      return new ItemMineSendCountSelectorBinding((FrameLayout) rootView, ivEdit, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
