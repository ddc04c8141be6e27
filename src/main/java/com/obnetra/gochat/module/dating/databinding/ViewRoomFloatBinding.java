/*
 * Wraps the view_room_float layout: a single FrameLayout that is both the root and the flRedFloat
 * field, so bind does no child lookups.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.module.dating.R;

public final class ViewRoomFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRedFloat;

  private ViewRoomFloatBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRedFloat) {
    this.rootView = rootView;
    this.flRedFloat = flRedFloat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only supplies layout params; when attachToParent is true,
    // the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_room_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomFloatBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here; a null root was already
    // rejected above with the message rootView.
    FrameLayout flRedFloat = (FrameLayout) rootView;

    return new ViewRoomFloatBinding((FrameLayout) rootView, flRedFloat);
  }
}
