/*
 * Holds the honor medal view, a ConstraintLayout root with one SVGAImageView child. The
 * one-argument inflate creates a detached view. The three-argument form uses the parent only for
 * inflation and attaches the result itself when asked. bind wraps a root that already exists.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ViewHonorMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaMedal;

  private ViewHonorMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgaMedal) {
    this.rootView = rootView;
    this.svgaMedal = svgaMedal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHonorMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHonorMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps inflation and attachment apart. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.view_honor_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHonorMedalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.svga_medal;
      SVGAImageView svgaMedal = ViewBindings.findChildViewById(rootView, id);
      if (svgaMedal == null) {
        break missingId;
      }

      // The cast runs only after the lookup succeeds, so a missing svga_medal is reported before a
      // root of the wrong type could raise ClassCastException.
      return new ViewHonorMedalBinding((ConstraintLayout) rootView, svgaMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
