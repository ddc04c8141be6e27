/*
 * Binds the view_explore_room_list_empty layout: a FrameLayout root, also exposed as llRoot, with
 * one required TextView. bind finds tv_content by id and throws a NullPointerException naming it
 * when absent. The inflate overloads build the tree and pass its root to bind.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.dating.R;

public final class ViewExploreRoomListEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, typed FrameLayout.
   */
  @NonNull
  public final FrameLayout llRoot;

  @NonNull
  public final TextView tvContent;

  private ViewExploreRoomListEmptyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout llRoot, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExploreRoomListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExploreRoomListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's root, not parent.
    View root = inflater.inflate(R.layout.view_explore_room_list_empty, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExploreRoomListEmptyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Cast from the root rather than looked up. It throws ClassCastException if the root is not
      // a FrameLayout.
      FrameLayout llRoot = (FrameLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when tv_content was found.
      return new ViewExploreRoomListEmptyBinding((FrameLayout) rootView, llRoot, tvContent);
    }
    // Only tv_content can be named here, as it is the sole id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
