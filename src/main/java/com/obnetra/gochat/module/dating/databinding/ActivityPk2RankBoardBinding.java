/*
 * Binds the activity_pk2_rank_board layout, a ConstraintLayout root with an action bar, a
 * MagicIndicator and an RtlViewPager. Both inflate overloads end in bind, which looks up the three
 * children by id in order and returns a binding with final fields. If one is missing, bind throws
 * a NullPointerException carrying the resource name of the first view it could not find.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.viewpager.RtlViewPager;
import com.obnetra.gochat.module.dating.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityPk2RankBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final MagicIndicator miRank;

  @NonNull
  public final RtlViewPager viewPager;

  private ActivityPk2RankBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull MagicIndicator miRank,
      @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.miRank = miRank;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPk2RankBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPk2RankBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent but
    // returns the root itself. When attachToParent is true, it is added with addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pk2_rank_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPk2RankBoardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // The three lookups run in this order, so the exception names only the first missing view.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      // The result is cast to MagicIndicator at this assignment, so a view of another class under
      // mi_rank throws ClassCastException instead of taking the break.
      id = R.id.mi_rank;
      MagicIndicator miRank = ViewBindings.findChildViewById(rootView, id);
      if (miRank == null) {
        break missingId;
      }

      id = R.id.view_pager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root cast throws if the view passed to
      // bind is not a ConstraintLayout.
      return new ActivityPk2RankBoardBinding((ConstraintLayout) rootView, cusActionBar, miRank,
          viewPager);
    }
    // For example, with mi_rank absent, id is still R.id.mi_rank here, and the message ends in
    // id/mi_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
