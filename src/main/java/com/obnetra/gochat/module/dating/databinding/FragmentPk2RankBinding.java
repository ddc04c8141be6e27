/*
 * Holds typed references to the views of the fragment_pk2_rank layout, so callers need no
 * findViewById calls of their own. Both inflate overloads create the layout and hand its root to
 * bind. bind resolves six required children, wraps the in_bottom child in its own
 * ItemPk2RankBoardBinding, and builds the instance through the private constructor. All references
 * are final and set once, so a binding stays tied to the single view tree it was built from.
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
import com.obnetra.gochat.module.dating.widget.Pk2RankTop3View;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentPk2RankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout clRank;

  /**
   * This is a nested binding rather than a plain view, so the children of the included board view
   * are reached through inBottom's own fields.
   */
  @NonNull
  public final ItemPk2RankBoardBinding inBottom;

  @NonNull
  public final Pk2RankTop3View prtvTop3;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRank;

  private FragmentPk2RankBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout clRank, @NonNull ItemPk2RankBoardBinding inBottom,
      @NonNull Pk2RankTop3View prtvTop3, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvRank) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.clRank = clRank;
    this.inBottom = inBottom;
    this.prtvTop3 = prtvTop3;
    this.refresh = refresh;
    this.rvRank = rvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is left detached.
   */
  @NonNull
  public static FragmentPk2RankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPk2RankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the parent only supplies layout
    // params. Attaching is done explicitly below, and passing true with a null parent fails there
    // with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pk2_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPk2RankBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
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

      id = R.id.in_bottom;
      View inBottom = ViewBindings.findChildViewById(rootView, id);
      if (inBottom == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives the view that was
      // found.
      ItemPk2RankBoardBinding inBottomBinding = ItemPk2RankBoardBinding.bind(inBottom);

      id = R.id.prtv_top3;
      Pk2RankTop3View prtvTop3 = ViewBindings.findChildViewById(rootView, id);
      if (prtvTop3 == null) {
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

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new FragmentPk2RankBinding((ConstraintLayout) rootView, appbar, clRank,
          inBottomBinding, prtvTop3, refresh, rvRank);
    }
    // This is reached only through a break, so id still holds the ID whose lookup returned null.
    // For example, if appbar and rv_rank are both absent, appbar is named because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
