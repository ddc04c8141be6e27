/*
 * Exposes the single navigation action from the search screen to its search-more screen; it
 * carries no arguments, only the action's resource id.
 */
package com.obnetra.gochat.module.message.ui.search;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.message.R;

public class SearchFragmentDirections {
  private SearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSearchFragmentToSearchMoreFragment() {
    return new ActionOnlyNavDirections(R.id.action_searchFragment_to_searchMoreFragment);
  }
}
