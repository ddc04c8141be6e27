/*
 * Holds the horn banner layout: a FrameLayout root wrapping a ConstraintLayout container and a
 * ScrollMarqueeView. inflate builds the tree without attaching it first, then bind looks up the
 * container before the marquee and throws if either is absent.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.textview.ScrollMarqueeView;
import com.obnetra.gochat.module.message.R;

public final class ViewGroupActiveHornBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clActiveHornContainer;

  @NonNull
  public final ScrollMarqueeView tvGroupActiveHorn;

  private ViewGroupActiveHornBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clActiveHornContainer, @NonNull ScrollMarqueeView tvGroupActiveHorn) {
    this.rootView = rootView;
    this.clActiveHornContainer = clActiveHornContainer;
    this.tvGroupActiveHorn = tvGroupActiveHorn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupActiveHornBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupActiveHornBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the root layout params from parent; attaching happens
    // on the next lines, so bind always sees the same tree.
    View root = inflater.inflate(R.layout.view_group_active_horn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupActiveHornBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so the exception below reports the first id not found; if both
    // children are missing, only cl_active_horn_container is named.
    int id;
    missingId: {
      id = R.id.cl_active_horn_container;
      ConstraintLayout clActiveHornContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActiveHornContainer == null) {
        break missingId;
      }

      id = R.id.tv_group_active_horn;
      ScrollMarqueeView tvGroupActiveHorn = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupActiveHorn == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a FrameLayout.
      return new ViewGroupActiveHornBinding((FrameLayout) rootView, clActiveHornContainer,
          tvGroupActiveHorn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
