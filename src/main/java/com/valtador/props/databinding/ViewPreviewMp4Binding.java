/*
 * Binds the view_preview_mp4 layout and exposes its AnimView player as a field, so callers skip
 * their own lookups. Inflation and binding run in one order: the layout is inflated first,
 * optionally added to a parent, then bind locates the required child and either builds the binding
 * or throws with the missing id's name.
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

import com.tencent.qgame.animplayer.AnimView;
import com.valtador.props.R;

public final class ViewPreviewMp4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AnimView avPreview;

  private ViewPreviewMp4Binding(@NonNull ConstraintLayout rootView, @NonNull AnimView avPreview) {
    this.rootView = rootView;
    this.avPreview = avPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreviewMp4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreviewMp4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even with a parent, so the parent only supplies layout params;
    // adding the view happens below.
    View root = inflater.inflate(R.layout.view_preview_mp4, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this addView throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreviewMp4Binding bind(@NonNull View rootView) {
    // Breaks out to the error below when the required child view is missing.
    int id;
    missingId: {
      id = R.id.av_preview;
      AnimView avPreview = ViewBindings.findChildViewById(rootView, id);
      if (avPreview == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; binding a view of another type throws
      // ClassCastException.
      return new ViewPreviewMp4Binding((ConstraintLayout) rootView, avPreview);
    }
    // The id is turned into its resource name, so the exception names the missing view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
