/*
 * Holds typed references to the views of the activity_dating_pk2_detail layout. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up each required child by
 * id in a fixed order and builds the instance only when all are present. The first absent id ends
 * the search and is reported by resource name in a NullPointerException. The included result view
 * is wrapped in its own ViewPk2HistoryItemBinding during bind, so its children are reached through
 * inPk2Result.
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

public final class ActivityDatingPk2DetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  /**
   * A nested binding rather than a View, created in bind from the view found under in_pk2_result.
   */
  @NonNull
  public final ViewPk2HistoryItemBinding inPk2Result;

  @NonNull
  public final RecyclerView rvPk2Sender;

  @NonNull
  public final TextView tvPkEndTime;

  @NonNull
  public final TextView tvPkStartTime;

  private ActivityDatingPk2DetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ViewPk2HistoryItemBinding inPk2Result,
      @NonNull RecyclerView rvPk2Sender, @NonNull TextView tvPkEndTime,
      @NonNull TextView tvPkStartTime) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.inPk2Result = inPk2Result;
    this.rvPk2Sender = rvPk2Sender;
    this.tvPkEndTime = tvPkEndTime;
    this.tvPkStartTime = tvPkStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingPk2DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingPk2DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent only supplies layout params. Attaching
    // happens below by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dating_pk2_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingPk2DetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.in_pk2_result;
      View inPk2Result = ViewBindings.findChildViewById(rootView, id);
      if (inPk2Result == null) {
        break missingId;
      }
      // Wrapped as soon as the include is found, before the remaining ids are checked.
      ViewPk2HistoryItemBinding binding__inPk2Result = ViewPk2HistoryItemBinding.bind(inPk2Result);

      id = R.id.rv_pk2_sender;
      RecyclerView rvPk2Sender = ViewBindings.findChildViewById(rootView, id);
      if (rvPk2Sender == null) {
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

      return new ActivityDatingPk2DetailBinding((ConstraintLayout) rootView, cusActionBar,
          binding__inPk2Result, rvPk2Sender, tvPkEndTime, tvPkStartTime);
    }
    // Example: if tv_pk_end_time is the first null lookup, id still holds R.id.tv_pk_end_time, and
    // the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
