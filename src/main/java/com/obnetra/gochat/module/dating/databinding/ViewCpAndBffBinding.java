/*
 * Binds the view_cp_and_bff layout: a FrameLayout root that also serves as flBg, and a
 * NoTouchRecyclerView found by id. Callers get the binding from either inflate overload, or by
 * passing an existing root to bind. bind throws a NullPointerException naming rv_list if that view
 * is absent.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.recyclerview.NoTouchRecyclerView;
import com.obnetra.gochat.module.dating.R;

public final class ViewCpAndBffBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout flBg;

  @NonNull
  public final NoTouchRecyclerView rvList;

  private ViewCpAndBffBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBg,
      @NonNull NoTouchRecyclerView rvList) {
    this.rootView = rootView;
    this.flBg = flBg;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCpAndBffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCpAndBffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than parent, because attaching is deferred.
    View root = inflater.inflate(R.layout.view_cp_and_bff, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCpAndBffBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    missingId: {
      // Taken by cast before any id is set, so it can never lead to the error path. A root that is
      // not a FrameLayout throws ClassCastException here.
      FrameLayout flBg = (FrameLayout) rootView;

      // rv_list is the only id checked, so it is the only name the error can report.
      id = R.id.rv_list;
      NoTouchRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ViewCpAndBffBinding((FrameLayout) rootView, flBg, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
