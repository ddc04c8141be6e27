/*
 * Gives typed access to the problem report screen's action bar and three TextItemView rows, which
 * sit under a LinearLayout root. Inflation always goes through bind, which resolves the four ids
 * one after another and returns only when each is present. The first gap aborts with a
 * NullPointerException carrying that id's name. Since the constructor is private, this path is the
 * only way to obtain an instance.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.lib.common.widget.textview.TextItemView;
import com.obnetra.gochat.module.mine.R;

public final class FragmentMineProblemReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  @NonNull
  public final TextItemView mineTivClearCache;

  @NonNull
  public final TextItemView mineTivErrorLog;

  @NonNull
  public final TextItemView mineTivNetworkTest;

  /**
   * Takes views that bind has already confirmed are non-null and stores them unchanged; no further
   * checks happen here.
   */
  private FragmentMineProblemReportBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull TextItemView mineTivClearCache,
      @NonNull TextItemView mineTivErrorLog, @NonNull TextItemView mineTivNetworkTest) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.mineTivClearCache = mineTivClearCache;
    this.mineTivErrorLog = mineTivErrorLog;
    this.mineTivNetworkTest = mineTivNetworkTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineProblemReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineProblemReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent's layout params apply to the root, while
    // the root, not parent, is still the value handed to bind.
    View root = inflater.inflate(R.layout.fragment_mine_problem_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineProblemReportBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Lookups run in declaration order. If mine_tiv_error_log and mine_tiv_network_test are both
      // absent, the message names only mine_tiv_error_log.
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.mine_tiv_clear_cache;
      TextItemView mineTivClearCache = ViewBindings.findChildViewById(rootView, id);
      if (mineTivClearCache == null) {
        break missingId;
      }

      id = R.id.mine_tiv_error_log;
      TextItemView mineTivErrorLog = ViewBindings.findChildViewById(rootView, id);
      if (mineTivErrorLog == null) {
        break missingId;
      }

      id = R.id.mine_tiv_network_test;
      TextItemView mineTivNetworkTest = ViewBindings.findChildViewById(rootView, id);
      if (mineTivNetworkTest == null) {
        break missingId;
      }

      // The cast to LinearLayout must match the layout's top element; a mismatch throws
      // ClassCastException instead of the missing-view error.
      return new FragmentMineProblemReportBinding((LinearLayout) rootView, cusActionBar,
          mineTivClearCache, mineTivErrorLog, mineTivNetworkTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
