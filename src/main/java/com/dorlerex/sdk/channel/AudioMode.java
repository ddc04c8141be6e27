package com.dorlerex.sdk.channel;

/**
 * How captured audio is processed: AUDIO_MODE_MIX keeps music and voice together.
 */
public enum AudioMode {
  AUDIO_MODE_DEFAULT(0),
  AUDIO_MODE_MIX(1);

  private final int value;

  AudioMode(int value) { this.value = value; }

  public int value() { return value; }
}
