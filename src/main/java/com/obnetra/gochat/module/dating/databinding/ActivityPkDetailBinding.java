/*
 * Binds the activity_pk_detail layout. Besides plain views under a LinearLayout root, it wraps two
 * included sub-layouts in their own generated bindings. bind finds each id in a fixed order and,
 * for the two included roots, passes the found view on to ViewEmptyBinding.bind and
 * ViewNetworkErrorBinding.bind. It builds the instance only after all nine children are in hand;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.obnetra.gochat.module.dating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.databinding.ViewEmptyBinding;
import com.obnetra.gochat.lib.common.databinding.ViewNetworkErrorBinding;
import com.obnetra.gochat.lib.common.widget.actionbar.CusActionBar;
import com.obnetra.gochat.module.dating.R;

public final class ActivityPkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CusActionBar cusActionBar;

  /**
   * Holds a nested binding for the included inc_empty layout rather than the raw view, so callers
   * reach its children through this object.
   */
  @NonNull
  public final ViewEmptyBinding incEmpty;

  /**
   * Nested binding for the included inc_not_network layout, built in the same way as incEmpty.
   */
  @NonNull
  public final ViewNetworkErrorBinding incNotNetwork;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvPkAuthor;

  @NonNull
  public final TextView tvPkEndTime;

  @NonNull
  public final TextView tvPkStartTime;

  @NonNull
  public final TextView tvPkTitle;

  private ActivityPkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CusActionBar cusActionBar, @NonNull ViewEmptyBinding incEmpty,
      @NonNull ViewNetworkErrorBinding incNotNetwork, @NonNull RecyclerView rvList,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvPkAuthor,
      @NonNull TextView tvPkEndTime, @NonNull TextView tvPkStartTime, @NonNull TextView tvPkTitle) {
    this.rootView = rootView;
    this.cusActionBar = cusActionBar;
    this.incEmpty = incEmpty;
    this.incNotNetwork = incNotNetwork;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.tvPkAuthor = tvPkAuthor;
    this.tvPkEndTime = tvPkEndTime;
    this.tvPkStartTime = tvPkStartTime;
    this.tvPkTitle = tvPkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pk_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPkDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cusActionBar;
      CusActionBar cusActionBar = ViewBindings.findChildViewById(rootView, id);
      if (cusActionBar == null) {
        break missingId;
      }

      id = R.id.inc_empty;
      // Looked up as a plain View because only its presence is checked here; the typed access
      // comes from the nested binding made next.
      View incEmpty = ViewBindings.findChildViewById(rootView, id);
      if (incEmpty == null) {
        break missingId;
      }
      // Runs in the middle of the lookup sequence, so any exception thrown by the nested bind
      // surfaces before the later ids are searched.
      ViewEmptyBinding binding_incEmpty = ViewEmptyBinding.bind(incEmpty);

      id = R.id.inc_not_network;
      View incNotNetwork = ViewBindings.findChildViewById(rootView, id);
      if (incNotNetwork == null) {
        break missingId;
      }
      // The included network-error view is wrapped in its own binding immediately after it is
      // found, in the same way as inc_empty.
      ViewNetworkErrorBinding binding_incNotNetwork = ViewNetworkErrorBinding.bind(incNotNetwork);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // As with every lookup, id is updated first so a break here leaves R.id.scroll_view for the
      // message.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_pk_author;
      TextView tvPkAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvPkAuthor == null) {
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

      id = R.id.tv_pk_title;
      TextView tvPkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPkTitle == null) {
        break missingId;
      }

      // Receives the two nested bindings in place of the included views. The LinearLayout cast
      // throws ClassCastException if the root is of another type.
      return new ActivityPkDetailBinding((LinearLayout) rootView, cusActionBar, binding_incEmpty,
          binding_incNotNetwork, rvList, scrollView, tvPkAuthor, tvPkEndTime, tvPkStartTime,
          tvPkTitle);
    }
    // For example, if inc_empty is present but inc_not_network is missing, the nested empty-view
    // binding has already been built, and the message ends in id/inc_not_network.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
