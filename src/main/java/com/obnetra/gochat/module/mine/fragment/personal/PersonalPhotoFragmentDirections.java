/*
 * Provides the one action from the photo screen to the photo preview, without arguments.
 */
package com.obnetra.gochat.module.mine.fragment.personal;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.mine.R;

public class PersonalPhotoFragmentDirections {
  private PersonalPhotoFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMinePhotoFragmentToMinePhotoPreviewFragment() {
    // Each call returns a new object holding only the action id, so the preview gets no argument
    // from this route.
    return new ActionOnlyNavDirections(R.id.action_minePhotoFragment_to_minePhotoPreviewFragment);
  }
}
