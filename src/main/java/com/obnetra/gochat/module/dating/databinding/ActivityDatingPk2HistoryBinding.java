/*
 * Holds typed references to the views of the activity_dating_pk2_history layout: an action bar, a
 * SmartRefreshLayout and a RecyclerView. inflate creates the view tree, and bind looks up the
 * three children by id in that order. bind returns an instance only when every lookup succeeds,
 * and otherwise throws a NullPointerException naming the first missing id.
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

public final class ActivityDatingPk2HistoryBinding implements ViewBinding {
  /**
   * Comes from casting the view given to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvPk2History;

  private ActivityDatingPk2HistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvPk2History) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.refresh = refresh;
    this.rvPk2History = rvPk2History;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatingPk2HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDatingPk2HistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. When attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dating_pk2_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatingPk2HistoryBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing view for the error message.
    int id;
    // Any null lookup breaks out of this block to the throw after it, skipping the constructor.
    missingId: {
      id = R.id.cusActionBar;
      // findChildViewById searches the root's descendants but not the root itself, so an id placed
      // on the root would count as missing.
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_pk2_history;
      RecyclerView rvPk2History = ViewBindings.findChildViewById(rootView, id);
      if (rvPk2History == null) {
        break missingId;
      }

      return new ActivityDatingPk2HistoryBinding((ConstraintLayout) rootView, cusActionBar, refresh,
          rvPk2History);
    }
    // Example: if refresh is absent, id still holds R.id.refresh here, so the message names
    // refresh even when rv_pk2_history is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
