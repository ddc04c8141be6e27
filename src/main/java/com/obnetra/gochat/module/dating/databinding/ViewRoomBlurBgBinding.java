/*
 * Wraps the view_room_blur_bg layout, whose root is a MaterialCardView with no child views bound,
 * so bind only checks for null and casts.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.obnetra.gochat.module.dating.R;

public final class ViewRoomBlurBgBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private ViewRoomBlurBgBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomBlurBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRoomBlurBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches by hand if asked; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_room_blur_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRoomBlurBgBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a MaterialCardView, for example a root taken
    // from a different layout.
    return new ViewRoomBlurBgBinding((MaterialCardView) rootView);
  }
}
