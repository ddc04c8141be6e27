/*
 * Binds the fragment_mine_charge_gold_coin_list layout to a SmartRefreshLayout and a RecyclerView
 * inside a LinearLayout root. Both inflate overloads end in bind, which demands both views by id
 * before building the holder. Otherwise bind throws a NullPointerException naming the first
 * missing id, so a binding never holds a null view.
 */
package com.obnetra.gochat.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obnetra.gochat.module.mine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMineChargeGoldCoinListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout mineCoinRecordRefresh;

  @NonNull
  public final RecyclerView mineRvCoinRecord;

  /**
   * Only bind calls this, after both lookups returned non-null views.
   */
  private FragmentMineChargeGoldCoinListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout mineCoinRecordRefresh, @NonNull RecyclerView mineRvCoinRecord) {
    this.rootView = rootView;
    this.mineCoinRecordRefresh = mineCoinRecordRefresh;
    this.mineRvCoinRecord = mineRvCoinRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root has no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentMineChargeGoldCoinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the detached root is passed to its
   * addView.
   */
  @NonNull
  public static FragmentMineChargeGoldCoinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_charge_gold_coin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineChargeGoldCoinListBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the exception that names its id.
    int id;
    // mine_coin_record_refresh is checked before mine_rv_coin_record, so if both are absent the
    // error names the refresh layout.
    missingId: {
      id = R.id.mine_coin_record_refresh;
      SmartRefreshLayout mineCoinRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (mineCoinRecordRefresh == null) {
        break missingId;
      }

      id = R.id.mine_rv_coin_record;
      RecyclerView mineRvCoinRecord = ViewBindings.findChildViewById(rootView, id);
      if (mineRvCoinRecord == null) {
        break missingId;
      }

      // Any root type other than LinearLayout makes this cast throw ClassCastException.
      return new FragmentMineChargeGoldCoinListBinding((LinearLayout) rootView,
          mineCoinRecordRefresh, mineRvCoinRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
