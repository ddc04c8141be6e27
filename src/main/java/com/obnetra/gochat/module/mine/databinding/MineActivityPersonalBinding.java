/*
 * Binds the mine_activity_personal layout, a ConstraintLayout whose one required child is a
 * FragmentContainerView. inflate builds the tree and bind checks for the container, throwing when
 * it is absent, so any instance returned holds both views.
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

public final class MineActivityPersonalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mineNavPersonalContainer;

  private MineActivityPersonalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mineNavPersonalContainer) {
    this.rootView = rootView;
    this.mineNavPersonalContainer = mineNavPersonalContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPersonalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.mine_nav_personal_container;
      // The container is searched for among the root's descendants.
      FragmentContainerView mineNavPersonalContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineNavPersonalContainer == null) {
        break missingId;
      }

      return new MineActivityPersonalBinding((ConstraintLayout) rootView,
          mineNavPersonalContainer);
    }
    // With a single lookup, this path can only report mine_nav_personal_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
