/*
 * Wraps the view_room_manager_empty layout: a RelativeLayout root with one required tv_add_manager
 * text view. inflate routes into bind, which throws a NullPointerException naming tv_add_manager
 * if the layout lacks it.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class ViewRoomManagerEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddManager;

  private ViewRoomManagerEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAddManager) {
    this.rootView = rootView;
    this.tvAddManager = tvAddManager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomManagerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomManagerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added by hand when attachToParent is true; that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_room_manager_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomManagerEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing child view.
    int id;
    missingId: {
      id = R.id.tv_add_manager;
      TextView tvAddManager = ViewBindings.findChildViewById(rootView, id);
      if (tvAddManager == null) {
        break missingId;
      }

      // The root cast runs only after the child is found; a root that is not a RelativeLayout then
      // throws ClassCastException.
      return new ViewRoomManagerEmptyBinding((RelativeLayout) rootView, tvAddManager);
    }
    // id can only be R.id.tv_add_manager here, since that lookup holds the block's only break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
