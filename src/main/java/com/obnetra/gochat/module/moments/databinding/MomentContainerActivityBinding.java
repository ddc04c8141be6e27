/*
 * Binds a ConstraintLayout screen whose one required child is a FragmentContainerView. inflate
 * creates the tree and delegates to bind, which looks up that container by ID and either returns
 * the binding or throws with the ID's resource name. The navContainer field is therefore never
 * null in a returned binding.
 */
package com.obnetra.gochat.module.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.moments.R;

/** MomentContainerActivityBinding — ViewBinding for `moment_container_activity.xml`. */
public final class MomentContainerActivityBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;
  @NonNull public final FragmentContainerView navContainer;

  private MomentContainerActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navContainer) {
    this.rootView = rootView;
    this.navContainer = navContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentContainerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentContainerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false yields the new root with parent-derived
    // layout params; a true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.moment_container_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentContainerActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navContainer;
      // The container is searched among rootView's descendants; if absent, the break skips
      // construction and falls through to the exception, whose message ends in id/navContainer.
      FragmentContainerView navContainer = ViewBindings.findChildViewById(rootView, id);
      if (navContainer == null) {
        break missingId;
      }

      return new MomentContainerActivityBinding((ConstraintLayout) rootView, navContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
