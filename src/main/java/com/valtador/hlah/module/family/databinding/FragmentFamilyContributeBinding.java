/*
 * Binds the fragment_family_contribute layout: a ConstraintLayout root holding the
 * SmartRefreshLayout refresh and the RecyclerView rvFamilyContribute. inflate creates the tree and
 * passes its root to bind, which looks up both children by id and throws a NullPointerException
 * naming the first one missing. bind also works on a tree inflated elsewhere.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valtador.hlah.module.family.R;

public final class FragmentFamilyContributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvFamilyContribute;

  private FragmentFamilyContributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvFamilyContribute) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.rvFamilyContribute = rvFamilyContribute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyContributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not yet in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyContributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_family_contribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyContributeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Only two ids are checked: if refresh is missing, the message names refresh even when
    // rv_family_contribute is absent as well, since the second lookup never runs.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_family_contribute;
      RecyclerView rvFamilyContribute = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyContribute == null) {
        break missingId;
      }

      return new FragmentFamilyContributeBinding((ConstraintLayout) rootView, refresh,
          rvFamilyContribute);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; the
    // NullPointerException then propagates to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
