/*
 * Loads activity_message via inflate, and bind checks for the one required child,
 * nav_message_container, beneath the root. Only if that view is found does bind build the binding.
 * Otherwise it throws a NullPointerException with the ID's resource name. getRoot returns the
 * ConstraintLayout root that bind received.
 */
package com.obnetra.gochat.module.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import com.obnetra.gochat.module.message.R;

/**
 * Typed handles to the views in the activity_message layout.
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null because bind throws instead of constructing the binding when this view is absent.
   */
  @NonNull
  public final FragmentContainerView navMessageContainer;

  private ActivityMessageBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView navMessageContainer) {
    this.rootView = rootView;
    this.navMessageContainer = navMessageContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's root. The later
    // addView requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before the lookup so the code after the labelled block can report it; only
    // views under rootView are searched.
    missingId: {
      id = R.id.nav_message_container;
      FragmentContainerView navMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (navMessageContainer == null) {
        break missingId;
      }

      return new ActivityMessageBinding((ConstraintLayout) rootView, navMessageContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
