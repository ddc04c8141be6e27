/*
 * Provides the binding for activity_gc_transparent_web_view, a ConstraintLayout root with a single
 * X5WebView child. inflate inflates the layout unattached, optionally adds it to the given parent,
 * then calls bind. bind finds the webview by id and builds the binding, or throws a
 * NullPointerException naming the missing id.
 */
package com.obnetra.gochat.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.R;
import com.obnetra.gochat.lib.common.webview.X5WebView;

public final class ActivityGcTransparentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final X5WebView webview;

  private ActivityGcTransparentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull X5WebView webview) {
    this.rootView = rootView;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGcTransparentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGcTransparentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from
    // parent, while addView below does the attaching. attachToParent true with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.activity_gc_transparent_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGcTransparentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webview;
      // findChildViewById searches the root's descendants, not the root itself, so the webview
      // must be a child view.
      X5WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityGcTransparentWebViewBinding((ConstraintLayout) rootView, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
