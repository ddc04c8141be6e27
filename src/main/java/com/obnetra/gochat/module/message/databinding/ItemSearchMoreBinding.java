/*
 * Binds the item_search_more layout: an ImageView, a TextView and a plain View under a
 * ConstraintLayout root. inflate inflates without attaching, adds the root to the parent on
 * request, then calls bind. bind resolves the three children in order and throws on the first one
 * missing.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.message.R;

public final class ItemSearchMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvSearchMore;

  /**
   * Typed only as View, so any widget with id v_line passes the lookup; code that needs a specific
   * type must cast it itself.
   */
  @NonNull
  public final View vLine;

  private ItemSearchMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMore,
      @NonNull TextView tvSearchMore, @NonNull View vLine) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.tvSearchMore = tvSearchMore;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a bind failure still leaves the root added to parent when
    // attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static ItemSearchMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.img_more;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tv_search_more;
      TextView tvSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchMore == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Last lookup: if it fails, id holds R.id.v_line and the message names it. If it succeeds,
      // the cast of the root below is the only remaining failure point.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new ItemSearchMoreBinding((ConstraintLayout) rootView, imgMore, tvSearchMore, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
