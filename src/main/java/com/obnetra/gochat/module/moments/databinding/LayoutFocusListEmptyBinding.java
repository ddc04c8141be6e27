/*
 * Binds layout_focus_list_empty, whose LinearLayout root is exposed twice, through getRoot and as
 * the public field llRoot. bind finds three children by id (ivEmpty, tvEmpty and tv_go_city_wide)
 * and throws naming the first one that is missing.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.moments.R;

public final class LayoutFocusListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  /**
   * The same object as rootView. The child lookup never matches the root itself, so bind casts the
   * root instead of looking it up.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvGoCityWide;

  private LayoutFocusListEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llRoot, @NonNull TextView tvEmpty, @NonNull TextView tvGoCityWide) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.llRoot = llRoot;
    this.tvEmpty = tvEmpty;
    this.tvGoCityWide = tvGoCityWide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFocusListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is required only when attachToParent is true, because addView is called on it without a
   * check.
   */
  @NonNull
  public static LayoutFocusListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_focus_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFocusListEmptyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No null check is needed here because rootView is annotated non-null. A root that is not a
      // LinearLayout throws ClassCastException at this cast, after ivEmpty has already been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_go_city_wide;
      TextView tvGoCityWide = ViewBindings.findChildViewById(rootView, id);
      if (tvGoCityWide == null) {
        break missingId;
      }

      return new LayoutFocusListEmptyBinding((LinearLayout) rootView, ivEmpty, llRoot, tvEmpty,
          tvGoCityWide);
    }
    // Example: if tvEmpty is absent, id is R.id.tvEmpty when the break fires, and the message ends
    // in id/tvEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
