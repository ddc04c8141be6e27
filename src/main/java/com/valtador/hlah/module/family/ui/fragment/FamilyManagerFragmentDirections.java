/*
 * Builds NavDirections for the three navigation actions leaving the family manager destination.
 * Each factory wraps one action id in an ActionOnlyNavDirections, which carries no arguments.
 * Callers can pass the result straight to NavController.navigate.
 */
package com.valtador.hlah.module.family.ui.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valtador.hlah.module.family.R;

public class FamilyManagerFragmentDirections {
  /**
   * Private constructor: only the static factory methods are meant to be used.
   */
  private FamilyManagerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFamilyManagerFragmentToFamilyRecordEditFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_familyManagerFragment_to_familyRecordEditFragment);
  }

  @NonNull
  public static NavDirections actionFamilyManagerFragmentToFamilyConditionEditFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_familyManagerFragment_to_familyConditionEditFragment);
  }

  @NonNull
  public static NavDirections actionFamilyManagerFragmentToFamilyEditFragment() {
    return new ActionOnlyNavDirections(R.id.action_familyManagerFragment_to_familyEditFragment);
  }
}
