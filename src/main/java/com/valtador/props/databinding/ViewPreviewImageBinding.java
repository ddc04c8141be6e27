/*
 * Wraps the view_preview_image layout so callers reach its rounded image view through a typed
 * field instead of repeated lookups. Both inflate overloads end in bind, which resolves the one
 * required child once and fails fast when it is absent, so a returned binding always holds both
 * the root and the child.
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

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.valtador.props.R;

public final class ViewPreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 qivImage;

  private ViewPreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 qivImage) {
    this.rootView = rootView;
    this.qivImage = qivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_preview_image, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewImageBinding bind(@NonNull View rootView) {
    // Breaks out to the error below when the required child view is missing.
    int id;
    missingId: {
      id = R.id.qiv_image;
      QMUIRadiusImageView2 qivImage = ViewBindings.findChildViewById(rootView, id);
      if (qivImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other view passed to bind
      // throws ClassCastException here.
      return new ViewPreviewImageBinding((ConstraintLayout) rootView, qivImage);
    }
    // getResourceName gives the id in package:type/entry form, which makes the failure message
    // name the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
