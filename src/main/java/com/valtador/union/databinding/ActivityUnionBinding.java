/*
 * Binds the activity_union layout to a holder whose root is a ConstraintLayout. Its only required
 * child is a FragmentContainerView. inflate builds the views and passes the root to bind, which
 * either returns the holder or throws with the missing id's resource name.
 */
package com.valtador.union.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtador.union.R;

public final class ActivityUnionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navUnionContainer;

  private ActivityUnionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navUnionContainer) {
    this.rootView = rootView;
    this.navUnionContainer = navUnionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here and the view is added afterwards. Passing
    // attachToParent as true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.activity_union, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nav_union_container;
      FragmentContainerView navUnionContainer = ViewBindings.findChildViewById(rootView, id);
      if (navUnionContainer == null) {
        break missingId;
      }

      // Reached only when the container was found. Because bind makes just one lookup, a failure
      // message can only name nav_union_container.
      return new ActivityUnionBinding((ConstraintLayout) rootView, navUnionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
