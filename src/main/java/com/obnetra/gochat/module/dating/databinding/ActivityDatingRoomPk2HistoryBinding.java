/*
 * Holds typed references to the views of the activity_dating_room_pk2_history layout: an action
 * bar, a SmartRefreshLayout and the rvRoomPk2History list. bind looks them up by id in that order
 * and throws a NullPointerException naming the first id it cannot find. inflate only creates the
 * tree and passes it to bind.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityDatingRoomPk2HistoryBinding implements ViewBinding {
  /**
   * getRoot returns this view, which comes from casting the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvRoomPk2History;

  private ActivityDatingRoomPk2HistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvRoomPk2History) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.refresh = refresh;
    this.rvRoomPk2History = rvRoomPk2History;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingRoomPk2HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingRoomPk2HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater gets false here. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dating_room_pk2_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingRoomPk2HistoryBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      // findChildViewById searches the root's descendants, not the root itself, and returns the
      // first match if an id repeats.
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_room_pk2_history;
      RecyclerView rvRoomPk2History = ViewBindings.findChildViewById(rootView, id);
      if (rvRoomPk2History == null) {
        break missingId;
      }

      return new ActivityDatingRoomPk2HistoryBinding((ConstraintLayout) rootView, cusActionBar,
          refresh, rvRoomPk2History);
    }
    // Reached only through a break, so id is the first unresolved lookup. For example, it is
    // R.id.refresh when both refresh and rv_room_pk2_history are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
