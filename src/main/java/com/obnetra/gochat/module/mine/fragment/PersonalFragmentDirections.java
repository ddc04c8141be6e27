/*
 * Lists the six navigation actions that leave the personal page: data editing, the introduction
 * editor, photos, remark, photo preview and props. Each is a static factory returning an
 * argument-free NavDirections.
 */
package com.obnetra.gochat.module.mine.fragment;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class PersonalFragmentDirections {
  /**
   * The class is only a holder of static factories and is never instantiated.
   */
  private PersonalFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMinePersonalFragmentToEditMineDataFragment() {
    // Returns a fresh ActionOnlyNavDirections holding only the action id; passing it to a
    // NavController's navigate runs that action from the current destination.
    return new ActionOnlyNavDirections(R.id.action_minePersonalFragment_to_editMineDataFragment);
  }

  @NonNull
  public static NavDirections actionMinePersonalFragmentToEditIntroductionFragment() {
    return new ActionOnlyNavDirections(R.id.action_minePersonalFragment_to_editIntroductionFragment);
  }

  @NonNull
  public static NavDirections actionMinePersonalFragmentToMinePhotoFragment() {
    return new ActionOnlyNavDirections(R.id.action_minePersonalFragment_to_minePhotoFragment);
  }

  @NonNull
  public static NavDirections actionMinePersonalFragmentToMineRemarkFragment() {
    return new ActionOnlyNavDirections(R.id.action_minePersonalFragment_to_mineRemarkFragment);
  }

  @NonNull
  public static NavDirections actionMinePersonalFragmentToMinePhotoPreviewFragment() {
    return new ActionOnlyNavDirections(R.id.action_minePersonalFragment_to_minePhotoPreviewFragment);
  }

  @NonNull
  public static NavDirections actionMinePersonalFragmentToMinePersonalPropFragment() {
    return new ActionOnlyNavDirections(R.id.action_minePersonalFragment_to_minePersonalPropFragment);
  }
}
