/*
 * Provides the one navigation action from the income screen to the credit list, carrying no
 * arguments.
 */
package com.obnetra.gochat.module.mine.fragment.income;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class MineIncomeFragmentDirections {
  private MineIncomeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineIncomeFragmentToMineCreditListFragment() {
    // A new object per call that wraps only the action id.
    return new ActionOnlyNavDirections(R.id.action_mineIncomeFragment_to_mineCreditListFragment);
  }
}
