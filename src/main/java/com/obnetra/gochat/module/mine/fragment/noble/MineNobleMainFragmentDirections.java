/*
 * Offers the two navigation actions out of the noble main screen, to my-noble and to noble
 * exchange, each without arguments.
 */
package com.obnetra.gochat.module.mine.fragment.noble;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class MineNobleMainFragmentDirections {
  private MineNobleMainFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineNobleMainFragmentToMineMyNobleFragment() {
    // Wraps only the action id, so the target screen receives no arguments through this route.
    return new ActionOnlyNavDirections(R.id.action_mineNobleMainFragment_to_mineMyNobleFragment);
  }

  @NonNull
  public static NavDirections actionMineNobleMainFragmentToMineNobleExchangeFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineNobleMainFragment_to_mineNobleExchangeFragment);
  }
}
