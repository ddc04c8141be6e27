package com.dorlerex.sdk.channel;

import android.content.Context;

/**
 * Holds the context the engine's file decoder (sound mixing, effects) opens files and assets with;
 * null once the engine is destroyed.
 */
public class AndroidFileDecoder {
  private static Context sContext;

  public static void setContext(Context context) {
    sContext = context == null ? null : context.getApplicationContext();
  }

  public static Context getContext() {
    return sContext;
  }
}
