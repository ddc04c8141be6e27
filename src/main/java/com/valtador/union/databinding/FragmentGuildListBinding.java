/*
 * Binds the fragment_guild_list layout, rooted at a ConstraintLayout, to three required children:
 * an action bar, a SmartRefreshLayout and a RecyclerView. inflate passes the new tree to bind.
 * bind returns a fully filled holder or throws naming the first child it did not find.
 */
package com.valtador.union.databinding;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtador.union.R;

public final class FragmentGuildListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvShipping;

  /**
   * Private, so every instance comes from bind after the three lookups succeed.
   */
  private FragmentGuildListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvShipping) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.refresh = refresh;
    this.rvShipping = rvShipping;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params. Attaching is done by the following
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guild_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuildListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in the order cusActionBar, refresh, rv_shipping. For example, a layout lacking both
    // refresh and rv_shipping reports only refresh, because the break skips the later lookup.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_shipping;
      RecyclerView rvShipping = ViewBindings.findChildViewById(rootView, id);
      if (rvShipping == null) {
        break missingId;
      }

      // ClassCastException here means the inflated root is not a ConstraintLayout.
      return new FragmentGuildListBinding((ConstraintLayout) rootView, cusActionBar, refresh,
          rvShipping);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
