/*
 * Gives typed access to the views of the fragment_couple_rank_prize_cp layout, whose root is a
 * NestedScrollView. Both inflate overloads build the tree and pass its root to bind. bind resolves
 * the included error view, the LinearLayout and the RecyclerView by id and wraps the include in
 * its own binding. If any id cannot be found, bind throws a NullPointerException naming it, so
 * each field of a returned binding is set.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.lib.common.databinding.ViewNetworkErrorBinding;
import com.obnetra.gochat.module.mine.R;

public final class FragmentCoupleRankPrizeCpBinding implements ViewBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final ViewNetworkErrorBinding incNoNetwork;

  @NonNull
  public final LinearLayout llCpReward;

  @NonNull
  public final RecyclerView rvCpList;

  private FragmentCoupleRankPrizeCpBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull ViewNetworkErrorBinding incNoNetwork, @NonNull LinearLayout llCpReward,
      @NonNull RecyclerView rvCpList) {
    this.rootView = rootView;
    this.incNoNetwork = incNoNetwork;
    this.llCpReward = llCpReward;
    this.rvCpList = rvCpList;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoupleRankPrizeCpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoupleRankPrizeCpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since attaching would make it return the parent. This way bind
    // always gets the layout root, and the adding is done separately below.
    View root = inflater.inflate(R.layout.fragment_couple_rank_prize_cp, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoupleRankPrizeCpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      id = R.id.inc_no_network;
      View incNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (incNoNetwork == null) {
        break missingId;
      }
      // The nested bind runs before ll_cp_reward and rv_cp_list are checked. If it throws, those
      // lookups are skipped.
      ViewNetworkErrorBinding binding_incNoNetwork = ViewNetworkErrorBinding.bind(incNoNetwork);

      id = R.id.ll_cp_reward;
      LinearLayout llCpReward = ViewBindings.findChildViewById(rootView, id);
      if (llCpReward == null) {
        break missingId;
      }

      id = R.id.rv_cp_list;
      RecyclerView rvCpList = ViewBindings.findChildViewById(rootView, id);
      if (rvCpList == null) {
        break missingId;
      }

      // If the passed view is not a NestedScrollView, the cast throws a ClassCastException after
      // every lookup has already succeeded.
      return new FragmentCoupleRankPrizeCpBinding((androidx.core.widget.NestedScrollView) rootView,
          binding_incNoNetwork, llCpReward, rvCpList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
