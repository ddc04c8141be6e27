/*
 * Binds the fragment_family_rank layout, whose ConstraintLayout root holds an app bar, a
 * coordinator layout, a refresh container and a RecyclerView. One child, viewTop, is an embedded
 * layout: bind finds it as a plain View and wraps it in its own ItemFamilyRankOneBinding, so
 * callers reach its children through the nested object. The lookups stop at the first missing id
 * and report it by name.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtador.hlah.module.family.R;

public final class FragmentFamilyRankBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appbar;

  public final CoordinatorLayout clRank;

  public final SmartRefreshLayout refresh;

  public final RecyclerView rvRank;

  /**
   * Holds the nested binding rather than a View, so its children are reached as viewTop's own
   * fields; the nested root is available through its getRoot.
   */
  public final ItemFamilyRankOneBinding viewTop;

  private FragmentFamilyRankBinding(ConstraintLayout rootView, AppBarLayout appbar,
      CoordinatorLayout clRank, SmartRefreshLayout refresh, RecyclerView rvRank,
      ItemFamilyRankOneBinding viewTop) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clRank = clRank;
    this.refresh = refresh;
    this.rvRank = rvRank;
    this.viewTop = viewTop;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentFamilyRankBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentFamilyRankBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but not attaching keeps layout params from the container while the
    // attach decision is made below.
    View root = inflater.inflate(R.layout.fragment_family_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentFamilyRankBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cl_rank;
      CoordinatorLayout clRank = ViewBindings.findChildViewById(rootView, id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.viewTop;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }
      // Delegates the embedded layout's lookups to its own bind; any exception thrown there is not
      // caught here and passes to the caller.
      ItemFamilyRankOneBinding binding_viewTop = ItemFamilyRankOneBinding.bind(viewTop);

      // The ConstraintLayout cast requires the inflated root to be of that type.
      return new FragmentFamilyRankBinding((ConstraintLayout) rootView, appbar, clRank, refresh,
          rvRank, binding_viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
