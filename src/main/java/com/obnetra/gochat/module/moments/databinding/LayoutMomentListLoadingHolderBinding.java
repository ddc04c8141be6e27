/*
 * Holds only the LinearLayout root of a layout with no bound children. The one-argument inflate
 * defers to the three-argument one, which inflates and passes the view to bind, so every path ends
 * in the same null check and cast.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.moments.R;

/** LayoutMomentListLoadingHolderBinding — ViewBinding for `layout_moment_list_loading_holder.xml`. */
public final class LayoutMomentListLoadingHolderBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private LayoutMomentListLoadingHolderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMomentListLoadingHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMomentListLoadingHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root itself, and parent only supplies layout
    // params; a true attachToParent calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_moment_list_loading_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMomentListLoadingHolderBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException naming rootView before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMomentListLoadingHolderBinding((LinearLayout) rootView);
  }
}
