package com.dorlerex.sdk.channel;

/**
 * Level of the engine's own log file, from most to least verbose; LOG_OFF writes nothing.
 */
public enum LogLevel {
  LOG_DEBUG(0),
  LOG_MESSAGE(1),
  LOG_WARNING(2),
  LOG_ERROR(3),
  LOG_FATAL(4),
  LOG_OFF(5);

  private final int value;

  LogLevel(int value) { this.value = value; }

  public int value() { return value; }
}
