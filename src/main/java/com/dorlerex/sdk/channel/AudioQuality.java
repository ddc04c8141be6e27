/*
 * Three audio encoding profiles, each paired with a fixed int that value() returns, 0 to 2 in
 * declaration order.
 */
package com.dorlerex.sdk.channel;

/**
 * Encoding profile of the channel's audio.
 */
public enum AudioQuality {
  AUDIO_QUALITY_SPEECH_STANDARD(0),
  AUDIO_QUALITY_MUSIC_STANDARD(1),
  AUDIO_QUALITY_MUSIC_STEREO(2);

  private final int value;

  AudioQuality(int value) { this.value = value; }

  public int value() { return value; }
}
