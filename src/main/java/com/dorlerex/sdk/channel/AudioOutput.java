package com.dorlerex.sdk.channel;

import android.content.Context;
import android.media.AudioManager;

/**
 * The device's audio output, as the engine sees it: isSpeaker tells whether sound goes to the
 * loudspeaker.
 */
public class AudioOutput {
  private static Context sContext;

  public static void setContext(Context context) {
    sContext = context == null ? null : context.getApplicationContext();
  }

  public static boolean isSpeaker() {
    if (sContext == null) return false;
    AudioManager audioManager = (AudioManager) sContext.getSystemService(Context.AUDIO_SERVICE);
    return audioManager != null && audioManager.isSpeakerphoneOn();
  }
}
