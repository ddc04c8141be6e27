package com.dorlerex.sdk.headset;

/**
 * Hears when a wired or Bluetooth headset is connected or removed.
 */
public interface IHeadsetPlugListener {
  void notifyWiredHeadsetPlugged(boolean hasHeadset);

  void notifyBluetoothHeadsetPlugged(boolean hasBluetoothHeadset);
}
