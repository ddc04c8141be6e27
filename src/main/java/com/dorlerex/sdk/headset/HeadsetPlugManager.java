/*
 * A single shared hub: receivers call the notify methods, and each registered listener gets the
 * event directly on the caller's thread, in registration order. The copy-on-write list lets a
 * listener register or unregister during a notification, and the running loop goes on over the
 * list as it was when the loop began.
 */
package com.dorlerex.sdk.headset;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes headset plug events from the broadcast receivers to the registered listeners.
 */
public class HeadsetPlugManager {
  private static final HeadsetPlugManager INSTANCE = new HeadsetPlugManager();

  private final CopyOnWriteArrayList<IHeadsetPlugListener> listeners = new CopyOnWriteArrayList<>();

  private HeadsetPlugManager() {}

  public static HeadsetPlugManager getInstance() {
    return INSTANCE;
  }

  public void registerHeadsetPlugListener(IHeadsetPlugListener listener) {
    // Null is ignored, and a listener already present is not added again, so it hears each event
    // once.
    if (listener != null) listeners.addIfAbsent(listener);
  }

  public void unregisterHeadsetPlugListener(IHeadsetPlugListener listener) {
    listeners.remove(listener);
  }

  public void notifyWiredHeadsetPlugged(boolean hasHeadset) {
    for (IHeadsetPlugListener listener : listeners) listener.notifyWiredHeadsetPlugged(hasHeadset);
  }

  public void notifyBluetoothHeadsetPlugged(boolean hasBluetoothHeadset) {
    for (IHeadsetPlugListener listener : listeners) listener.notifyBluetoothHeadsetPlugged(hasBluetoothHeadset);
  }
}
