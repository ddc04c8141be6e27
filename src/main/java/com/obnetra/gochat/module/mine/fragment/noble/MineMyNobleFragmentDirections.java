/*
 * Offers the two navigation actions out of the my-noble screen, to the noble setting page and to
 * noble exchange, as argument-free NavDirections.
 */
package com.obnetra.gochat.module.mine.fragment.noble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class MineMyNobleFragmentDirections {
  /**
   * Never instantiated; only the static factories are used.
   */
  private MineMyNobleFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineMyNobleFragmentToMineSettingNobelFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineMyNobleFragment_to_mineSettingNobelFragment);
  }

  @NonNull
  public static NavDirections actionMineMyNobleFragmentToMineNobleExchangeFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineMyNobleFragment_to_mineNobleExchangeFragment);
  }
}
