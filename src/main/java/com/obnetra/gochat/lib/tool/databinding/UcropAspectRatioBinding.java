/*
 * Binds the ucrop_aspect_ratio layout, whose only referenced view is its FrameLayout root, so the
 * binding holds no child fields and getRoot is its whole output.
 */
package com.obnetra.gochat.lib.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.obnetra.gochat.lib.tool.R;

public final class UcropAspectRatioBinding implements ViewBinding {
  private final FrameLayout rootView;

  private UcropAspectRatioBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static UcropAspectRatioBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UcropAspectRatioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.ucrop_aspect_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No ids are looked up. A null rootView fails with the message "rootView", and a root that is
   * not a FrameLayout fails the cast.
   */
  public static UcropAspectRatioBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UcropAspectRatioBinding((FrameLayout) rootView);
  }
}
