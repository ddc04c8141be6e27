/*
 * Binds layout item_task_more_layout: a ConstraintLayout root holding a QMUIRadiusImageView2, a
 * RecyclerView and two TextViews. Callers either inflate through the overloads, which end in bind,
 * or give bind an already inflated root. bind resolves the four children in a fixed order, and the
 * first one missing stops it with a NullPointerException naming that id. After a successful bind,
 * no field is null.
 */
package com.obnetra.gochat.lib.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.task.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Shares its child ids with ItemTaskCenterLayoutBinding but reads tv_task_name as a plain
 * TextView.
 */
public final class ItemTaskMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivTaskLogo;

  @NonNull
  public final RecyclerView rvTaskReward;

  @NonNull
  public final TextView tvTaskAction;

  @NonNull
  public final TextView tvTaskName;

  private ItemTaskMoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivTaskLogo, @NonNull RecyclerView rvTaskReward,
      @NonNull TextView tvTaskAction, @NonNull TextView tvTaskName) {
    this.rootView = rootView;
    this.ivTaskLogo = ivTaskLogo;
    this.rvTaskReward = rvTaskReward;
    this.tvTaskAction = tvTaskAction;
    this.tvTaskName = tvTaskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false leaves the attachToParent check to decide whether the view
    // is added. When it is added, parent must be non-null.
    View root = inflater.inflate(R.layout.item_task_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskMoreLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step records its id before searching. If only rv_task_reward is missing, the logo is
      // found first, then the break leaves id as R.id.rv_task_reward.
      id = R.id.iv_task_logo;
      QMUIRadiusImageView2 ivTaskLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskLogo == null) {
        break missingId;
      }

      id = R.id.rv_task_reward;
      RecyclerView rvTaskReward = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskReward == null) {
        break missingId;
      }

      id = R.id.tv_task_action;
      TextView tvTaskAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAction == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      // TextView accepts any TextView subclass under this id, including a FontTextView.
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemTaskMoreLayoutBinding((ConstraintLayout) rootView, ivTaskLogo, rvTaskReward,
          tvTaskAction, tvTaskName);
    }
    // The message carries the resource name rather than the raw int, which makes a mismatched
    // layout easy to spot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
