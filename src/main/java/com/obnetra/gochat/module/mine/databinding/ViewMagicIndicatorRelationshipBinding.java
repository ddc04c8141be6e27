/*
 * Binds a relationship tab item whose RelativeLayout root holds a FrameLayout background and a tab
 * label. inflate comes in a detached form and a parent-aware form that attaches only on request.
 * Both hand the new root to bind, which callers can also use on an existing view, and bind returns
 * only when both children exist.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ViewMagicIndicatorRelationshipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final TextView tvRelationshipTab;

  private ViewMagicIndicatorRelationshipBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flBg, @NonNull TextView tvRelationshipTab) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.tvRelationshipTab = tvRelationshipTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMagicIndicatorRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMagicIndicatorRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attachToRoot set to false lets parent supply layout
    // parameters for the root while leaving it unattached until addView below.
    View root = inflater.inflate(R.layout.view_magic_indicator_relationship, parent, false);
    if (attachToParent) {
      // This line is reached only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMagicIndicatorRelationshipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // fl_bg is looked up first, so it is the one named when both children are missing.
      id = R.id.fl_bg;
      FrameLayout flBg = ViewBindings.findChildViewById(rootView, id);
      if (flBg == null) {
        break missingId;
      }

      id = R.id.tv_relationship_tab;
      TextView tvRelationshipTab = ViewBindings.findChildViewById(rootView, id);
      if (tvRelationshipTab == null) {
        break missingId;
      }

      // The root is cast only on this success path; for a view that is not a RelativeLayout, the
      // cast throws.
      return new ViewMagicIndicatorRelationshipBinding((RelativeLayout) rootView, flBg,
          tvRelationshipTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
