/*
 * Binds the layout_gsy_video layout under a ConstraintLayout root: a QMUILoadingView loading, an
 * ImageView start, a FrameLayout surface_container and a RelativeLayout thumb. inflate builds the
 * tree and hands it to bind. bind resolves the four children in that order, stops at the first id
 * without a matching descendant, and throws a NullPointerException naming it. When all four are
 * found, the references and the root are kept together in final fields, so the holder stays tied
 * to the single view tree it was built from.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public final class LayoutGsyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUILoadingView loading;

  @NonNull
  public final ImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final RelativeLayout thumb;

  private LayoutGsyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILoadingView loading, @NonNull ImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull RelativeLayout thumb) {
    this.rootView = rootView;
    this.loading = loading;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGsyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGsyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only. Attaching is done by hand after inflation,
    // so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_gsy_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGsyVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written into id before its search, so the error path knows which view failed.
      // For example, if surface_container is absent, loading and start resolve, id ends as
      // R.id.surface_container, and thumb is not searched.
      id = R.id.loading;
      QMUILoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.thumb;
      RelativeLayout thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Reaching this line means all four lookups returned
      // non-null views.
      return new LayoutGsyVideoBinding((ConstraintLayout) rootView, loading, start,
          surfaceContainer, thumb);
    }
    // getResourceName turns the int id left by the break into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
