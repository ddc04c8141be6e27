/*
 * Provides the three actions out of the email settings screen: password reset, adding an email and
 * unbinding the email. Each is an argument-free NavDirections, and their ids name the source
 * mineSettingAccountEmail.
 */
package com.obnetra.gochat.module.mine.fragment.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class MineSettingEmailFragmentDirections {
  /**
   * Private: only the static factories are meant to be used.
   */
  private MineSettingEmailFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineSettingAccountEmailToMineSettingEmailResetPwdFragment() {
    // Wraps only the action id, so nothing is passed to the target.
    return new ActionOnlyNavDirections(R.id.action_mineSettingAccountEmail_to_mineSettingEmailResetPwdFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingAccountEmailToMineSettingAddEmailFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineSettingAccountEmail_to_mineSettingAddEmailFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingAccountEmailToMineSettingEmailUnbindFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineSettingAccountEmail_to_mineSettingEmailUnbindFragment);
  }
}
