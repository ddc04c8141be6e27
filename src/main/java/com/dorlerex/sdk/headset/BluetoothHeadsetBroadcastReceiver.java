/*
 * Turns headset-profile connection broadcasts into calls on the shared HeadsetPlugManager, which
 * forwards them to its listeners. onReceive drops null intents and other actions, reads the
 * profile state and reports true when connected and false when disconnected.
 */
package com.dorlerex.sdk.headset;

import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Headset profile connection changes: connected reports a Bluetooth headset, disconnected reports
 * none; other states (connecting, audio changes) are ignored.
 */
public class BluetoothHeadsetBroadcastReceiver extends BroadcastReceiver {
  private static final String ACTION_CONNECTION_STATE_CHANGED =
      "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED";

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null || !ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) return;
    // A missing state extra defaults to disconnected, so such a broadcast is reported as no
    // headset.
    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
    if (state == BluetoothProfile.STATE_CONNECTED) {
      HeadsetPlugManager.getInstance().notifyBluetoothHeadsetPlugged(true);
    } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
      HeadsetPlugManager.getInstance().notifyBluetoothHeadsetPlugged(false);
    }
  }
}
