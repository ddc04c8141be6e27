/*
 * Binds fragment_base_rank: a ConstraintLayout root with an AppBarLayout, a CoordinatorLayout, a
 * SmartRefreshLayout, a RankTop3View and a RecyclerView beneath it. bind looks each one up by id
 * in that order, stops at the first one absent and throws with its resource name. Otherwise the
 * private constructor stores the root and the five views in final fields, and getRoot returns the
 * root.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obnetra.gochat.module.dating.R;
import com.obnetra.gochat.module.dating.widget.RankTop3View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBaseRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout clRank;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RankTop3View rtvTop3;

  @NonNull
  public final RecyclerView rvRank;

  /**
   * Called only by bind, after all five lookups have succeeded, so none of the arguments is null.
   */
  private FragmentBaseRankBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout clRank, @NonNull SmartRefreshLayout refresh,
      @NonNull RankTop3View rtvTop3, @NonNull RecyclerView rvRank) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clRank = clRank;
    this.refresh = refresh;
    this.rtvTop3 = rtvTop3;
    this.rvRank = rvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params for the root. attachToParent true requires a non-null parent and
   * adds the root before bind runs.
   */
  @NonNull
  public static FragmentBaseRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseRankBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The five lookups search under rootView in the order below. The root itself is cast only at
    // the return, so a root that is not a ConstraintLayout fails there with ClassCastException.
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

      id = R.id.rtv_top3;
      RankTop3View rtvTop3 = ViewBindings.findChildViewById(rootView, id);
      if (rtvTop3 == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      return new FragmentBaseRankBinding((ConstraintLayout) rootView, appbar, clRank, refresh,
          rtvTop3, rvRank);
    }
    // For instance, with rv_rank absent the message reads "Missing required view with ID: "
    // followed by its full name ending in ":id/rv_rank".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
