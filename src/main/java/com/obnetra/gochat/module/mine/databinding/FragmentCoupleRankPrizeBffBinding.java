/*
 * Gives typed access to the views of the fragment_couple_rank_prize_bff layout, whose root is a
 * NestedScrollView. Both inflate overloads build the view tree and pass it to bind. bind finds the
 * included error view, the LinearLayout and the RecyclerView by id, wraps the include in its own
 * binding, and keeps all of them in final fields. bind fails fast with a NullPointerException
 * naming the first id it cannot find, so a binding it returns holds every view.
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

public final class FragmentCoupleRankPrizeBffBinding implements ViewBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final ViewNetworkErrorBinding incNoNetwork;

  @NonNull
  public final LinearLayout llBffReward;

  @NonNull
  public final RecyclerView rvBffList;

  private FragmentCoupleRankPrizeBffBinding(@NonNull androidx.core.widget.NestedScrollView rootView,
      @NonNull ViewNetworkErrorBinding incNoNetwork, @NonNull LinearLayout llBffReward,
      @NonNull RecyclerView rvBffList) {
    this.rootView = rootView;
    this.incNoNetwork = incNoNetwork;
    this.llBffReward = llBffReward;
    this.rvBffList = rvBffList;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoupleRankPrizeBffBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and the root is
    // left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoupleRankPrizeBffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the layout root. The parent still supplies layout params, and the adding
    // is done just below so that bind receives the real root.
    View root = inflater.inflate(R.layout.fragment_couple_rank_prize_bff, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoupleRankPrizeBffBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in {@code id}.
    int id;
    missingId: {
      id = R.id.inc_no_network;
      View incNoNetwork = ViewBindings.findChildViewById(rootView, id);
      if (incNoNetwork == null) {
        break missingId;
      }
      // The include is bound at once. If that nested bind throws, the checks for ll_bff_reward and
      // rv_bff_list never run.
      ViewNetworkErrorBinding binding_incNoNetwork = ViewNetworkErrorBinding.bind(incNoNetwork);

      id = R.id.ll_bff_reward;
      LinearLayout llBffReward = ViewBindings.findChildViewById(rootView, id);
      if (llBffReward == null) {
        break missingId;
      }

      id = R.id.rv_bff_list;
      RecyclerView rvBffList = ViewBindings.findChildViewById(rootView, id);
      if (rvBffList == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the passed view is not a NestedScrollView, even
      // when all three ids were found beneath it.
      return new FragmentCoupleRankPrizeBffBinding((androidx.core.widget.NestedScrollView) rootView,
          binding_incNoNetwork, llBffReward, rvBffList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
