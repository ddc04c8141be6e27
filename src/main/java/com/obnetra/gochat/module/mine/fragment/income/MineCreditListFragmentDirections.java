/*
 * Provides the single navigation action from the credit list to the bill record screen, as an
 * argument-free NavDirections.
 */
package com.obnetra.gochat.module.mine.fragment.income;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class MineCreditListFragmentDirections {
  private MineCreditListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineCreditListFragmentToMineBillRecordFragment() {
    // Builds a new instance on every call that carries only the action id.
    return new ActionOnlyNavDirections(R.id.action_mineCreditListFragment_to_mineBillRecordFragment);
  }
}
