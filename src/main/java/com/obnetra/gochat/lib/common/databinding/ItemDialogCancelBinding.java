/*
 * Wraps the item_dialog_cancel layout, a LinearLayout root holding one TextView with id tv_item.
 * Both inflate overloads end in bind, which can also be called directly on a view inflated
 * elsewhere, as long as that view's tree has the same shape.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class ItemDialogCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItem;

  private ItemDialogCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached view. With no parent, the root's layout attributes are not turned into
    // layout params until the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item;
      // findChildViewById searches beneath rootView, so only a descendant with id tv_item matches.
      // A null result jumps to the throw below.
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // instead of the missing-view error.
      return new ItemDialogCancelBinding((LinearLayout) rootView, tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
