/*
 * Gives typed access to the Lottie animation view in the view_preview_lottie layout. Each inflate
 * overload produces the root view and hands it to bind, which looks up the single required child,
 * throws when it is missing, and otherwise returns a binding that keeps both views for later use.
 * Callers that pass no parent get a root whose own layout attributes have no parent to build
 * layout params from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.valtador.props.R;

public final class ViewPreviewLottieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lavPreview;

  private ViewPreviewLottieBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lavPreview) {
    this.rootView = rootView;
    this.lavPreview = lavPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching keeps the parent's layout params on the root
    // while leaving the choice to attach to the flag below.
    View root = inflater.inflate(R.layout.view_preview_lottie, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewLottieBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the required child view is missing.
    int id;
    missingId: {
      id = R.id.lav_preview;
      LottieAnimationView lavPreview = ViewBindings.findChildViewById(rootView, id);
      if (lavPreview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since the cast throws ClassCastException for any
      // other view type.
      return new ViewPreviewLottieBinding((ConstraintLayout) rootView, lavPreview);
    }
    // The resource name turns the numeric id into a readable package:type/entry string for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
