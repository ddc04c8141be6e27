/*
 * Binds the fragment_prop_list_my layout to its root ConstraintLayout and one required
 * RecyclerView, rv_prop_my. Both inflate overloads build the view tree and pass it to bind. bind
 * throws a NullPointerException naming rv_prop_my when that view cannot be found under the root.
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

import com.obnetra.gochat.module.mine.R;

public final class FragmentPropListMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPropMy;

  private FragmentPropListMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPropMy) {
    this.rootView = rootView;
    this.rvPropMy = rvPropMy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropListMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropListMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params only. Attaching is done by
    // addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_prop_list_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropListMyBinding bind(@NonNull View rootView) {
    // rv_prop_my is searched among the root's descendants; a root carrying this id would not
    // match.
    int id = R.id.rv_prop_my;
    RecyclerView rvPropMy = ViewBindings.findChildViewById(rootView, id);
    if (rvPropMy == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only with a non-null rvPropMy. The cast assumes a ConstraintLayout root.
    return new FragmentPropListMyBinding((ConstraintLayout) rootView, rvPropMy);
  }
}
