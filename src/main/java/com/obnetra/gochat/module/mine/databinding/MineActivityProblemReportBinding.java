/*
 * Binds the mine_activity_problem_report layout, a ConstraintLayout root with one required
 * FragmentContainerView child exposed as mineNavSettingContainer. inflate builds the tree, and
 * bind confirms the container exists before wrapping both views, throwing if it does not.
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

public final class MineActivityProblemReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is found through the mine_nav_setting_container id, the same id that the setting screen's
   * binding looks up.
   */
  @NonNull
  public final FragmentContainerView mineNavSettingContainer;

  private MineActivityProblemReportBinding(@NonNull ConstraintLayout rootView,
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
  public static MineActivityProblemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityProblemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached. With attachToParent true it is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_problem_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityProblemReportBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.mine_nav_setting_container;
      FragmentContainerView mineNavSettingContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineNavSettingContainer == null) {
        break missingId;
      }

      return new MineActivityProblemReportBinding((ConstraintLayout) rootView,
          mineNavSettingContainer);
    }
    // Only mine_nav_setting_container can be named here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
