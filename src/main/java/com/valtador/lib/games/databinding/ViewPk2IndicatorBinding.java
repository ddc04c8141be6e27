/*
 * Binds a FrameLayout root and the LinearLayout container inside it. flRoot is not looked up by
 * id: bind takes the root view itself for it, so flRoot and getRoot() return the same object.
 */
package com.valtador.lib.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.lib.games.R;

public final class ViewPk2IndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llContainer;

  private ViewPk2IndicatorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPk2IndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPk2IndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent's layout params but detached. It is added only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_pk2_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPk2IndicatorBinding bind(@NonNull View rootView) {
    // The root view itself is the flRoot frame.
    FrameLayout flRoot = (FrameLayout) rootView;

    // findChildViewById searches only views below rootView, so it could not return the root frame.
    // That is why only ll_container goes through the lookup.
    int id;
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The rootView and flRoot arguments are the same FrameLayout instance. The cast at the top
      // of bind already fails for a non-FrameLayout root, before any lookup runs.
      return new ViewPk2IndicatorBinding((FrameLayout) rootView, flRoot, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
