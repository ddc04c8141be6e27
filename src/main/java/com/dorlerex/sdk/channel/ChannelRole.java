package com.dorlerex.sdk.channel;

/**
 * A member's role in a channel; the engine reports role 0 as TALKER and any other as AUDIENCE.
 */
public enum ChannelRole {
  TALKER(0),
  AUDIENCE(1);

  private final int value;

  ChannelRole(int value) { this.value = value; }

  public int value() { return value; }
}
