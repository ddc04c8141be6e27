/*
 * Binds the fragment_moment_family layout to typed references for a SmartRefreshLayout and a
 * RecyclerView. Inflating passes the new root to bind, which resolves both children by id beneath
 * it. A missing child stops binding with a NullPointerException that names the first id not found,
 * and the root must be a RelativeLayout.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.moments.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMomentFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvMomentFamily;

  /**
   * Private; instances come only from bind, after both lookups return non-null views.
   */
  private FragmentMomentFamilyBinding(@NonNull RelativeLayout rootView, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvMomentFamily) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvMomentFamily = rvMomentFamily;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, with no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView below does it and
    // fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_moment_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentFamilyBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Reached only if refresh was found; with both views missing, the message names refresh, not
      // rv_moment_family.
      id = R.id.rv_moment_family;
      RecyclerView rvMomentFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvMomentFamily == null) {
        break missingId;
      }

      return new FragmentMomentFamilyBinding((RelativeLayout) rootView, refresh, rvMomentFamily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
