/*
 * Binds the activity_pk_history layout to typed fields: a custom action bar, a SmartRefreshLayout
 * and a RecyclerView under a LinearLayout root. Both inflate overloads end in bind. bind looks up
 * each child by id and builds an instance only when all three are found, so the public fields are
 * non-null on any instance. A missing child ends bind with a NullPointerException that names its
 * resource id.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.dating.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityPkHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityPkHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull SmartRefreshLayout refresh,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.refresh = refresh;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on. With false, inflate returns the layout root itself rather
    // than parent, which is the view bind needs, while a given parent still supplies layout
    // params. Attaching is then done by addView, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pk_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkHistoryBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      // findChildViewById searches only below rootView and skips rootView itself, so a root
      // carrying this id would not satisfy the lookup.
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityPkHistoryBinding((LinearLayout) rootView, cusActionBar, refresh, rvList);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // tree without refresh yields a name in package:id/refresh form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
