/*
 * Gives typed access to the FragmentContainerView of the activity_prop_my layout, rooted in a
 * ConstraintLayout. Both inflate overloads route the inflated tree through bind, which returns
 * only after finding the container, so mineNavPropMyContainer is never null.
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

public final class ActivityPropMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mineNavPropMyContainer;

  private ActivityPropMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mineNavPropMyContainer) {
    this.rootView = rootView;
    this.mineNavPropMyContainer = mineNavPropMyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPropMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the root is left unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPropMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_prop_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPropMyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The single lookup either falls through to the return or breaks out with id set to
    // mine_nav_prop_my_container for the message.
    missingId: {
      id = R.id.mine_nav_prop_my_container;
      FragmentContainerView mineNavPropMyContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineNavPropMyContainer == null) {
        break missingId;
      }

      // ClassCastException here means the root passed to bind is not a ConstraintLayout.
      return new ActivityPropMyBinding((ConstraintLayout) rootView, mineNavPropMyContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
