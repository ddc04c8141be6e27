package com.dorlerex.sdk.channel;

/**
 * One speaker in a volume indication: the user, whether voice is detected (vad) and the volume.
 */
public class VolumeInfo {
  public long uid;
  public int vad;
  public int volume;

  public VolumeInfo() {}

  public VolumeInfo(long uid, int vad, int volume) {
    this.uid = uid;
    this.vad = vad;
    this.volume = volume;
  }
}
