/*
 * Provides the one argument-free action whose id runs from the recharge screen to the gold coin
 * list.
 */
package com.obnetra.gochat.module.mine.fragment.recharge;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class RechargeMainFragmentDirections {
  private RechargeMainFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineRechargeFragmentToMineGoldCoinListFragment() {
    // Each call returns a new object wrapping just the action id, with nothing passed to the
    // target.
    return new ActionOnlyNavDirections(R.id.action_mineRechargeFragment_to_mineGoldCoinListFragment);
  }
}
