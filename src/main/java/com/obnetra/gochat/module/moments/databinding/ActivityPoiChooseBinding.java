/*
 * Binds the activity_poi_choose layout to typed references for a custom action bar and a
 * RecyclerView. Inflation goes through bind, which resolves both views by id under the root and
 * casts the root to LinearLayout. A missing view raises a NullPointerException carrying the
 * resource name of the first one not found.
 */
package com.obnetra.gochat.module.moments.databinding;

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
import com.obnetra.gochat.module.moments.R;

public final class ActivityPoiChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar actionBar;

  @NonNull
  public final RecyclerView rvPoiList;

  /**
   * Private; callers obtain instances from inflate or bind, which check every field for null
   * first.
   */
  private ActivityPoiChooseBinding(@NonNull LinearLayout rootView, @NonNull CusActionBar actionBar,
      @NonNull RecyclerView rvPoiList) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rvPoiList = rvPoiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is returned detached and without parent-derived layout params.
   */
  @NonNull
  public static ActivityPoiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPoiChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching, when requested, is left to
    // addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.activity_poi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPoiChooseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.action_bar;
      CusActionBar actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.rv_poi_list;
      RecyclerView rvPoiList = ViewBindings.findChildViewById(rootView, id);
      if (rvPoiList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout; it runs only
      // after both lookups succeed.
      return new ActivityPoiChooseBinding((LinearLayout) rootView, actionBar, rvPoiList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
