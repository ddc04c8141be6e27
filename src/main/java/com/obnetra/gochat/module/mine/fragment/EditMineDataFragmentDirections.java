/*
 * Supplies ready-made navigation commands for leaving the edit-data screen, one static factory per
 * action, none carrying arguments.
 */
package com.obnetra.gochat.module.mine.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class EditMineDataFragmentDirections {
  /**
   * Private, because the class only serves its static factories.
   */
  private EditMineDataFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionEditMyDataFragmentToEditNicknameFragment() {
    // Each call creates a new object holding just the action id.
    return new ActionOnlyNavDirections(R.id.action_editMyDataFragment_to_editNicknameFragment);
  }

  @NonNull
  public static NavDirections actionEditMyDataFragmentToEditIntroductionFragment() {
    return new ActionOnlyNavDirections(R.id.action_editMyDataFragment_to_editIntroductionFragment);
  }
}
