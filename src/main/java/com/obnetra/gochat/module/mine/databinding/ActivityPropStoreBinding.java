/*
 * Gives typed access to the FragmentContainerView of the activity_prop_store layout, whose root is
 * a ConstraintLayout. The inflate overloads hand the tree to bind, which checks for the container
 * before building the object, so mineNavPropStoreContainer is never null in a returned binding.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class ActivityPropStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mineNavPropStoreContainer;

  private ActivityPropStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mineNavPropStoreContainer) {
    this.rootView = rootView;
    this.mineNavPropStoreContainer = mineNavPropStoreContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached; addView attaches it only on request, and a null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_prop_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropStoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // When mine_nav_prop_store_container is missing, the break skips the constructor and id
    // carries that view's id to the throw.
    missingId: {
      id = R.id.mine_nav_prop_store_container;
      FragmentContainerView mineNavPropStoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineNavPropStoreContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new ActivityPropStoreBinding((ConstraintLayout) rootView, mineNavPropStoreContainer);
    }
    // getResourceName gives the full resource name so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
