/*
 * Binds layout item_task_center_layout: a ConstraintLayout root holding a QMUIRadiusImageView2, a
 * RecyclerView and two text views. Callers either inflate through the overloads, which end in
 * bind, or pass an inflated root to bind directly. bind resolves the four children in a fixed
 * order, and the first one missing aborts with a NullPointerException naming its id. When bind
 * succeeds, every field holds a view of the declared type.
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

import com.obnetra.gochat.lib.common.textview.FontTextView;
import com.obnetra.gochat.lib.task.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * The ids match those in ItemTaskMoreLayoutBinding; only the type expected for tv_task_name
 * differs.
 */
public final class ItemTaskCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView2 ivTaskLogo;

  @NonNull
  public final RecyclerView rvTaskReward;

  @NonNull
  public final TextView tvTaskAction;

  @NonNull
  public final FontTextView tvTaskName;

  private ItemTaskCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivTaskLogo, @NonNull RecyclerView rvTaskReward,
      @NonNull TextView tvTaskAction, @NonNull FontTextView tvTaskName) {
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
  public static ItemTaskCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the attachToParent flag alone decides whether
    // parent.addView runs. That call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCenterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The checks run logo, reward list, action, then name. If both the logo and the name are
      // missing, only iv_task_logo is reported, because the first break ends the search.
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
      // Here tv_task_name is typed FontTextView, whereas ItemTaskMoreLayoutBinding uses TextView
      // for the same id. A view with this id that is not a FontTextView fails with
      // ClassCastException.
      FontTextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException.
      return new ItemTaskCenterLayoutBinding((ConstraintLayout) rootView, ivTaskLogo, rvTaskReward,
          tvTaskAction, tvTaskName);
    }
    // id holds whichever of the four ids failed last, because each step overwrites it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
