/*
 * Wraps the activity_gc_h5_game_web_view layout, whose FrameLayout root is also exposed as flRoot,
 * so getRoot and flRoot return the same object. No child lookups take place, so binding cannot
 * fail on a missing id.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.lib.common.R;

public final class ActivityGcH5GameWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  private ActivityGcH5GameWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGcH5GameWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGcH5GameWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gc_h5_game_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGcH5GameWebViewBinding bind(@NonNull View rootView) {
    // With no child ids to report, a null root is rejected here directly, with the parameter name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flRoot is the root view itself, cast rather than searched for among the children; a root
    // that is not a FrameLayout throws ClassCastException.
    FrameLayout flRoot = (FrameLayout) rootView;

    return new ActivityGcH5GameWebViewBinding((FrameLayout) rootView, flRoot);
  }
}
