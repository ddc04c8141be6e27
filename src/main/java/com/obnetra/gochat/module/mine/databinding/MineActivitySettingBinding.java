/*
 * Binds the mine_activity_setting layout, whose ConstraintLayout root must contain a
 * FragmentContainerView with the mine_nav_setting_container id. inflate creates the tree, and bind
 * verifies the container before wrapping both views, so a returned instance never has a missing
 * field.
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

public final class MineActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mineNavSettingContainer;

  private MineActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mineNavSettingContainer) {
    this.rootView = rootView;
    this.mineNavSettingContainer = mineNavSettingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot into a window
    // or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySettingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.mine_nav_setting_container;
      // The container is looked up among the root's descendants.
      FragmentContainerView mineNavSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineNavSettingContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after the
      // container has been found.
      return new MineActivitySettingBinding((ConstraintLayout) rootView,
          mineNavSettingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
