/*
 * Provides one argument-free action whose id runs from the gold coin list to the bill record
 * screen.
 */
package com.obnetra.gochat.module.mine.fragment.recharge;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class BillMainFragmentDirections {
  private BillMainFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineGoldCoinListFragmentToMineBillRecordFragment() {
    // A new object per call, carrying only that action id and no arguments for the target.
    return new ActionOnlyNavDirections(R.id.action_mineGoldCoinListFragment_to_mineBillRecordFragment);
  }
}
