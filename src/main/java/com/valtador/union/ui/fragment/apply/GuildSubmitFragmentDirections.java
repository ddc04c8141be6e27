/*
 * Wraps the single navigation action ID below in a new argument-free ActionOnlyNavDirections for a
 * NavController.
 */
package com.valtador.union.ui.fragment.apply;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valtador.union.R;

public class GuildSubmitFragmentDirections {
  /**
   * Private so no instances are made.
   */
  private GuildSubmitFragmentDirections() {
  }

  public static NavDirections actionGuildSubmitFragmentToGuildStatusFragment() {
    return new ActionOnlyNavDirections(R.id.action_guildSubmitFragment_to_guildStatusFragment);
  }
}
