/*
 * Binds a layout with a ConstraintLayout root and one FrameLayout child with the id
 * surface_container. inflate builds a detached root and adds it to parent only on request. bind
 * then looks up the single child and throws if it is absent.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.tool.R;

public final class EmptyControlVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout surfaceContainer;

  private EmptyControlVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout surfaceContainer) {
    this.rootView = rootView;
    this.surfaceContainer = surfaceContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyControlVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_control_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyControlVideoBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the id constant is used directly in
    // both the lookup and the error message.
    FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, R.id.surface_container);
    if (surfaceContainer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.surface_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast happens after the lookup, so a missing child is reported before a root of another
    // type fails.
    return new EmptyControlVideoBinding((ConstraintLayout) rootView, surfaceContainer);
  }
}
