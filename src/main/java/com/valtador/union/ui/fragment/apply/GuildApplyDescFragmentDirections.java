/*
 * Builds argument-free NavDirections from the two navigation action IDs below, each call returning
 * a new ActionOnlyNavDirections for a NavController to navigate with.
 */
package com.valtador.union.ui.fragment.apply;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valtador.union.R;

public class GuildApplyDescFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private GuildApplyDescFragmentDirections() {
  }

  public static NavDirections actionGuildApplyDescFragmentToGuildListFragment() {
    return new ActionOnlyNavDirections(R.id.action_guildApplyDescFragment_to_guildListFragment);
  }

  public static NavDirections actionGuildApplyDescFragmentToGuildSubmitFragment() {
    return new ActionOnlyNavDirections(R.id.action_guildApplyDescFragment_to_guildSubmitFragment);
  }
}
