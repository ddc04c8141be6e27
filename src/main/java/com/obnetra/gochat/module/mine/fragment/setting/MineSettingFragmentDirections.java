/*
 * Collects the eleven navigation actions out of the main settings screen, covering fee, noble,
 * phone binding, notifications, block list, privacy, general, about, account security, network
 * test and an account cancel activity. Each factory returns a new ActionOnlyNavDirections with
 * only the action id, so none of the targets receive arguments through these routes.
 */
package com.obnetra.gochat.module.mine.fragment.setting;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class MineSettingFragmentDirections {
  /**
   * Private so the class is only a holder of static factories.
   */
  private MineSettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMineSettingFragmentToMineSettingFeeFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineSettingFragment_to_mineSettingFeeFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingFragmentToMineSettingNobelFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineSettingFragment_to_mineSettingNobelFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingFragmentToMineSettingBindPhoneFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineSettingFragment_to_mineSettingBindPhoneFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingFragmentToMineSettingNotifyFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineSettingFragment_to_mineSettingNotifyFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingFragmentToMineSettingBlockFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineSettingFragment_to_mineSettingBlockFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingFragmentToMineSettingPrivacyFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineSettingFragment_to_mineSettingPrivacyFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingFragmentToMineSettingGeneralFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineSettingFragment_to_mineSettingGeneralFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingFragmentToMineSettingAboutFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineSettingFragment_to_mineSettingAboutFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingFragmentToMineSettingAccountCancelActivity() {
    // This action's id names an activity rather than a fragment as its target; the factory is
    // built the same way, and how the target opens depends on the navigation graph.
    return new ActionOnlyNavDirections(R.id.action_mineSettingFragment_to_mineSettingAccountCancelActivity);
  }

  @NonNull
  public static NavDirections actionMineSettingFragmentToMineSettingAccountSecurityFragment() {
    return new ActionOnlyNavDirections(R.id.action_mineSettingFragment_to_mineSettingAccountSecurityFragment);
  }

  @NonNull
  public static NavDirections actionMineSettingFragmentToMineSettingNetworkTestFragment() {
    // An action to a target of the same name also exists from the problem report screen, so the
    // network test screen can be reached from both places.
    return new ActionOnlyNavDirections(R.id.action_mineSettingFragment_to_mineSettingNetworkTestFragment);
  }
}
