/*
 * Holds typed references to the views of the activity_dating_room_pk2_detail layout, including two
 * RecyclerViews and an included result section. inflate builds the view tree and hands its root to
 * bind, which resolves six ids in a fixed order and builds the instance only if all of them
 * resolve. The included section is wrapped in a ViewRoomPk2ResultBinding as soon as it is found,
 * so its children are reached through incResult. A missing id stops the lookups and is reported by
 * name in a NullPointerException.
 */
package com.obnetra.gochat.module.dating.databinding;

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

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.dating.R;

public final class ActivityDatingRoomPk2DetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  /**
   * Holds a nested binding rather than a View; bind creates it from the view found under
   * inc_result.
   */
  @NonNull
  public final ViewRoomPk2ResultBinding incResult;

  @NonNull
  public final RecyclerView rvPk2Sender;

  @NonNull
  public final RecyclerView rvReceivers;

  @NonNull
  public final TextView tvPkEndTime;

  @NonNull
  public final TextView tvPkStartTime;

  private ActivityDatingRoomPk2DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ViewRoomPk2ResultBinding incResult,
      @NonNull RecyclerView rvPk2Sender, @NonNull RecyclerView rvReceivers,
      @NonNull TextView tvPkEndTime, @NonNull TextView tvPkStartTime) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.incResult = incResult;
    this.rvPk2Sender = rvPk2Sender;
    this.rvReceivers = rvReceivers;
    this.tvPkEndTime = tvPkEndTime;
    this.tvPkStartTime = tvPkStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingRoomPk2DetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingRoomPk2DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent is still used for layout
    // params. The manual addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dating_room_pk2_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingRoomPk2DetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Every break jumps past the return to the throw, with id left at the lookup that failed.
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.inc_result;
      View incResult = ViewBindings.findChildViewById(rootView, id);
      if (incResult == null) {
        break missingId;
      }
      // Wrapping here means the nested binding exists before the four later lookups run.
      ViewRoomPk2ResultBinding binding__incResult = ViewRoomPk2ResultBinding.bind(incResult);

      id = R.id.rv_pk2_sender;
      RecyclerView rvPk2Sender = ViewBindings.findChildViewById(rootView, id);
      if (rvPk2Sender == null) {
        break missingId;
      }

      id = R.id.rv_receivers;
      RecyclerView rvReceivers = ViewBindings.findChildViewById(rootView, id);
      if (rvReceivers == null) {
        break missingId;
      }

      id = R.id.tv_pk_end_time;
      TextView tvPkEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkEndTime == null) {
        break missingId;
      }

      id = R.id.tv_pk_start_time;
      TextView tvPkStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPkStartTime == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityDatingRoomPk2DetailBinding((ConstraintLayout) rootView, cusActionBar,
          binding__incResult, rvPk2Sender, rvReceivers, tvPkEndTime, tvPkStartTime);
    }
    // Example: with rv_receivers missing, rv_pk2_sender has already passed and id holds
    // R.id.rv_receivers, so the message names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
