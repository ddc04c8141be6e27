/*
 * Binds the fragment_mine_gift_wall layout to a CusActionBar and a RecyclerView under a
 * ConstraintLayout root. inflate builds the view tree and calls bind, which looks up cusActionBar
 * and then rvGiftWall by id. A missing one ends binding with a NullPointerException giving its
 * resource name, and success yields a holder with three final view fields.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMineGiftWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final RecyclerView rvGiftWall;

  /**
   * Private, so instances exist only with both children found.
   */
  private FragmentMineGiftWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull RecyclerView rvGiftWall) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.rvGiftWall = rvGiftWall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached, then added through addView when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentMineGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineGiftWallBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception that names its id.
    int id;
    // If cusActionBar is absent, id stays R.id.cusActionBar and rvGiftWall is never looked up.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.rvGiftWall;
      RecyclerView rvGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftWall == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new FragmentMineGiftWallBinding((ConstraintLayout) rootView, cusActionBar,
          rvGiftWall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
