/*
 * Binds the fragment_mine_charge layout to four required children under a RelativeLayout root: a
 * LinearLayout, a RecyclerView, a TextView and a plain View. inflate builds the tree and hands it
 * to bind, which looks the children up by id in turn and constructs the holder only when every one
 * is found. The first missing id is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;

public final class FragmentMineChargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout mineLlChargeProtocolContainer;

  @NonNull
  public final RecyclerView mineRvCoin;

  @NonNull
  public final TextView mineTvCharge;

  /**
   * Typed as plain View, so any view class under view_placeholder satisfies the lookup.
   */
  @NonNull
  public final View viewPlaceholder;

  /**
   * Each field is set once here from bind's results.
   */
  private FragmentMineChargeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout mineLlChargeProtocolContainer, @NonNull RecyclerView mineRvCoin,
      @NonNull TextView mineTvCharge, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.mineLlChargeProtocolContainer = mineLlChargeProtocolContainer;
    this.mineRvCoin = mineRvCoin;
    this.mineTvCharge = mineTvCharge;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachment off keeps the returned view as the layout root for bind; a true
   * attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static FragmentMineChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineChargeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception that names its id.
    int id;
    // With mine_rv_coin missing, for instance, id equals R.id.mine_rv_coin at the break and the
    // last two lookups are skipped.
    missingId: {
      id = R.id.mine_ll_charge_protocol_container;
      LinearLayout mineLlChargeProtocolContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineLlChargeProtocolContainer == null) {
        break missingId;
      }

      id = R.id.mine_rv_coin;
      RecyclerView mineRvCoin = ViewBindings.findChildViewById(rootView, id);
      if (mineRvCoin == null) {
        break missingId;
      }

      id = R.id.mine_tv_charge;
      TextView mineTvCharge = ViewBindings.findChildViewById(rootView, id);
      if (mineTvCharge == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a RelativeLayout.
      return new FragmentMineChargeBinding((RelativeLayout) rootView, mineLlChargeProtocolContainer,
          mineRvCoin, mineTvCharge, viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
