/*
 * Wraps the view_rtl_marquee layout, whose root must be a LinearLayout and which exposes no child
 * views. inflate creates the root and optionally adds it to a parent, and bind casts the root and
 * wraps it.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.lib.common.R;

public final class ViewRtlMarqueeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewRtlMarqueeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRtlMarqueeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRtlMarqueeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving the add to the line below. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_rtl_marquee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRtlMarqueeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if rootView is not a LinearLayout.
    return new ViewRtlMarqueeBinding((LinearLayout) rootView);
  }
}
