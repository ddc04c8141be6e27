/*
 * Wraps each of two navigation action IDs in a new ActionOnlyNavDirections that carries no
 * arguments, ready to pass to a NavController.
 */
package com.valtador.union.ui.fragment.apply;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valtador.union.R;

public class GuildListFragmentDirections {
  /**
   * No instances are made; call the static methods directly.
   */
  private GuildListFragmentDirections() {
  }

  public static NavDirections actionGuildListFragmentToGuildSearchFragment() {
    return new ActionOnlyNavDirections(R.id.action_guildListFragment_to_guildSearchFragment);
  }

  public static NavDirections actionGuildListFragmentToGuildSubmitFragment() {
    return new ActionOnlyNavDirections(R.id.action_guildListFragment_to_guildSubmitFragment);
  }
}
