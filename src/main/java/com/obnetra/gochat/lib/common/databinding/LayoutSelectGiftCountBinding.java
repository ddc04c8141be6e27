/*
 * Binds the single RecyclerView of the layout_select_gift_count layout, whose views are inflated
 * straight into a caller-supplied parent rather than under a root of their own. inflate adds the
 * layout to parent and then binds against parent, so getRoot returns that parent, not a view
 * created by the inflation.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;

public final class LayoutSelectGiftCountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView rvCountSelect;

  private LayoutSelectGiftCountBinding(@NonNull View rootView,
      @NonNull RecyclerView rvCountSelect) {
    this.rootView = rootView;
    this.rvCountSelect = rvCountSelect;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectGiftCountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check gives a NullPointerException naming parent, since the views have no other
    // container to go into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the views become children of parent and
    // bind(parent) finds them there.
    inflater.inflate(R.layout.layout_select_gift_count, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSelectGiftCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvCountSelect;
      RecyclerView rvCountSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvCountSelect == null) {
        break missingId;
      }

      return new LayoutSelectGiftCountBinding(rootView, rvCountSelect);
    }
    // Reached only when the lookup fails, so the message carries the full resource name of
    // rvCountSelect.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
