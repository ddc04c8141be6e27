/*
 * Binds the view_svga_medal layout and exposes its SVGAImageView through a typed field. Each
 * inflate overload inflates the root, optionally adds it to a parent, and hands it to bind, which
 * looks up the required child once and throws with the id's resource name if it is missing.
 * Otherwise bind returns a binding holding both views.
 */
package com.valtador.props.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.valtador.props.R;

public final class ViewSvgaMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaMedal;

  private ViewSvgaMedalBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewSvgaMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSvgaMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.view_svga_medal, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSvgaMedalBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the required child view is missing.
    int id;
    missingId: {
      id = R.id.svga_medal;
      SVGAImageView svgaMedal = ViewBindings.findChildViewById(rootView, id);
      if (svgaMedal == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; binding any other view type throws ClassCastException
      // at this cast.
      return new ViewSvgaMedalBinding((ConstraintLayout) rootView, svgaMedal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
