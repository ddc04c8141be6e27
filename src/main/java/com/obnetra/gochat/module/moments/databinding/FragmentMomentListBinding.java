/*
 * Binds the fragment_moment_list layout, whose root is a FrameLayout, to typed references for a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads inflate the resource and delegate
 * to bind. bind looks up both children by id and throws a NullPointerException naming the first
 * one missing. A root of another type fails with ClassCastException once both lookups succeed.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.moments.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMomentListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvMomentList;

  @NonNull
  public final SmartRefreshLayout srlMomentContainer;

  /**
   * Private, so callers get instances only through inflate or bind, with both views already
   * checked non-null.
   */
  private FragmentMomentListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvMomentList,
      @NonNull SmartRefreshLayout srlMomentContainer) {
    this.rootView = rootView;
    this.rvMomentList = rvMomentList;
    this.srlMomentContainer = srlMomentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached; the caller is responsible for adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attach stays false, and addView handles attachment
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_moment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.rv_moment_list;
      RecyclerView rvMomentList = ViewBindings.findChildViewById(rootView, id);
      if (rvMomentList == null) {
        break missingId;
      }

      // rv_moment_list is checked before this id, so when both are absent the error reports
      // rv_moment_list.
      id = R.id.srl_moment_container;
      SmartRefreshLayout srlMomentContainer = ViewBindings.findChildViewById(rootView, id);
      if (srlMomentContainer == null) {
        break missingId;
      }

      return new FragmentMomentListBinding((FrameLayout) rootView, rvMomentList, srlMomentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
