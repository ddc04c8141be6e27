/*
 * Binds a medal layout holding a single PAG animation view under a ConstraintLayout root. inflate
 * builds the tree, and bind resolves the one child by id. If that child is absent, bind throws
 * with the id's resource name.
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

import com.valtador.props.R;

import org.libpag.PAGView;

public final class ViewPagMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PAGView pagView;

  private ViewPagMedalBinding(@NonNull ConstraintLayout rootView, @NonNull PAGView pagView) {
    this.rootView = rootView;
    this.pagView = pagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to build params from, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still yields parent-derived layout params. The view
    // is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_pag_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPagMedalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pag_view;
      PAGView pagView = ViewBindings.findChildViewById(rootView, id);
      if (pagView == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ViewPagMedalBinding((ConstraintLayout) rootView, pagView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
