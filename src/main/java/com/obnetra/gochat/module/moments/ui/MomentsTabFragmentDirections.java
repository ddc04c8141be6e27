/*
 * Provides the navigation action from the moments tab fragment to the post-moment activity, as a
 * NavDirections that carries only the action id and no arguments.
 */
package com.obnetra.gochat.module.moments.ui;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.moments.R;

public class MomentsTabFragmentDirections {
  private MomentsTabFragmentDirections() {
  }

  public static NavDirections actionTabMomentsFragmentToPostMomentActivity() {
    return new ActionOnlyNavDirections(R.id.action_tabMomentsFragment_to_postMomentActivity);
  }
}
