/*
 * Provides the one argument-free action from the about screen to the error log screen.
 */
package com.obnetra.gochat.module.mine.fragment.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class MineSettingAboutFragmentDirections {
  private MineSettingAboutFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineSettingAboutFragmentToMineSettingErrorLogFragment() {
    // Returns a new object holding only the action id on each call.
    return new ActionOnlyNavDirections(R.id.action_mineSettingAboutFragment_to_mineSettingErrorLogFragment);
  }
}
