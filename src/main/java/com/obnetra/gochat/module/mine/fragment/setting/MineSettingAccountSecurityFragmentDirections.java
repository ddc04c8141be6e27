/*
 * Provides the two actions out of the account security screen, to the email screen and to the
 * email unbind screen, both without arguments.
 */
package com.obnetra.gochat.module.mine.fragment.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class MineSettingAccountSecurityFragmentDirections {
  private MineSettingAccountSecurityFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineSettingAccountSecurityFragmentToMineSettingEmailFragment(
      ) {
    // A new object on each call; the action id alone decides the target, so nothing about the
    // email is passed along.
    return new ActionOnlyNavDirections(R.id.action_mineSettingAccountSecurityFragment_to_mineSettingEmailFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingAccountSecurityFragmentToMineSettingEmailUnbindFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_mineSettingAccountSecurityFragment_to_mineSettingEmailUnbindFragment);
  }
}
