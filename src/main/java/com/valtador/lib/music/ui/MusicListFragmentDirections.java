/*
 * Supplies the navigation action that moves from the music list screen to the add-music screen, as
 * directions carrying no arguments.
 */
package com.valtador.lib.music.ui;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.valtador.lib.music.R;

public class MusicListFragmentDirections {
  private MusicListFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionMusicListFragmentToAddMusicFragment() {
    return new ActionOnlyNavDirections(R.id.action_musicListFragment_to_addMusicFragment);
  }
}
