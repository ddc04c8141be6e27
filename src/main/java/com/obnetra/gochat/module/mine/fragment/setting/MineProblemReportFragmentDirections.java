/*
 * Provides the two actions out of the problem report screen, to the error log and to the network
 * test, each as argument-free NavDirections.
 */
package com.obnetra.gochat.module.mine.fragment.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class MineProblemReportFragmentDirections {
  /**
   * Private so the class serves only as a holder of its static factories.
   */
  private MineProblemReportFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineProblemReportFragmentToMineSettingErrorLogFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineProblemReportFragment_to_mineSettingErrorLogFragment);
  }

  @NonNull
  public static NavDirections actionMineProblemReportFragmentToMineSettingNetworkTestFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineProblemReportFragment_to_mineSettingNetworkTestFragment);
  }
}
