/*
 * Binds the fragment_prop_detail_my layout to its root ConstraintLayout plus three children: a
 * ConstraintLayout, a DiscreteScrollView and a ViewPager. inflate builds the view tree and hands
 * it to bind. bind finds each child by id and builds the object only if all three are present;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obnetra.gochat.module.mine.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class FragmentPropDetailMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flTopContainer;

  @NonNull
  public final DiscreteScrollView rvPropType;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Private; bind is the only caller, and it passes only views whose lookup returned non-null.
   */
  private FragmentPropDetailMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flTopContainer, @NonNull DiscreteScrollView rvPropType,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.flTopContainer = flTopContainer;
    this.rvPropType = rvPropType;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPropDetailMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPropDetailMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so calling with attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_prop_detail_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPropDetailMyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the lookup in progress, so breaking out reports exactly the view that was
    // not found. Views are checked in the order fl_top_container, rv_prop_type, viewpager.
    missingId: {
      id = R.id.fl_top_container;
      ConstraintLayout flTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTopContainer == null) {
        break missingId;
      }

      id = R.id.rv_prop_type;
      DiscreteScrollView rvPropType = ViewBindings.findChildViewById(rootView, id);
      if (rvPropType == null) {
        break missingId;
      }

      // The id name viewpager is also looked up by other bindings in this package. Each binding
      // searches only under its own root, so the same id in different layouts does not clash.
      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type raises a ClassCastException
      // here.
      return new FragmentPropDetailMyBinding((ConstraintLayout) rootView, flTopContainer,
          rvPropType, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
