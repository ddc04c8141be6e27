/*
 * Binds the fragment_prop_list layout to its root ConstraintLayout and one required RecyclerView,
 * rv_prop. The inflate overloads produce the view tree and hand it to bind. bind throws a
 * NullPointerException naming rv_prop if that view is absent.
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

public final class FragmentPropListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvProp;

  private FragmentPropListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvProp) {
    this.rootView = rootView;
    this.rvProp = rvProp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_prop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropListBinding bind(@NonNull View rootView) {
    // With a single required view, the failure throws directly instead of breaking out of a
    // labeled block.
    int id = R.id.rv_prop;
    RecyclerView rvProp = ViewBindings.findChildViewById(rootView, id);
    if (rvProp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a ConstraintLayout root and throws a ClassCastException for any other
    // type.
    return new FragmentPropListBinding((ConstraintLayout) rootView, rvProp);
  }
}
