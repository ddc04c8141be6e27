/*
 * Binds the activity_family_home layout, whose root ConstraintLayout holds a single required
 * FragmentContainerView; inflate builds the layout and passes its root to bind.
 */
package com.valtador.hlah.module.family.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.hlah.module.family.R;

public final class ActivityFamilyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navFamilyFragmentContainer;

  private ActivityFamilyHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navFamilyFragmentContainer) {
    this.rootView = rootView;
    this.navFamilyFragmentContainer = navFamilyFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the new root that bind needs. parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_family_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyHomeBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block: a missing container throws at once,
    // and the message ends in the nav_family_fragment_container resource name.
    int id = R.id.nav_family_fragment_container;
    FragmentContainerView navFamilyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
    if (navFamilyFragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
    return new ActivityFamilyHomeBinding((ConstraintLayout) rootView, navFamilyFragmentContainer);
  }
}
