/*
 * Exposes the single navigation action from the phrase screen to the custom phrase screen, an
 * argument-free direction built from its resource id.
 */
package com.obnetra.gochat.module.message.ui.chat.phrase;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.obnetra.gochat.module.message.R;

public class PhraseFragmentDirections {
  private PhraseFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPhraseFragmentToCustomPhraseFragment() {
    return new ActionOnlyNavDirections(R.id.action_phraseFragment_to_customPhraseFragment);
  }
}
