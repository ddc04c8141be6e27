package com.dorlerex.sdk.headset;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * ACTION_HEADSET_PLUG: extra "state" 1 when a wired headset is plugged in, 0 when removed.
 */
public class HeadsetBroadcastReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null || !Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) return;
    if (!intent.hasExtra("state")) return;
    HeadsetPlugManager.getInstance().notifyWiredHeadsetPlugged(intent.getIntExtra("state", 0) == 1);
  }
}
