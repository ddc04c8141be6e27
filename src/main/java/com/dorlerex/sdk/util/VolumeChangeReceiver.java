/*
 * Reports voice-call volume changes: when a volume-changed broadcast names the voice-call stream,
 * onReceive reads that stream's current level from the AudioManager given at construction and
 * passes it to the listener set by setVolumeChangeListener.
 */
package com.dorlerex.sdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

/**
 * VOLUME_CHANGED_ACTION for the voice-call stream: the listener gets the stream's new volume.
 */
public class VolumeChangeReceiver extends BroadcastReceiver {
  private static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";
  private static final String EXTRA_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

  public interface VolumeChangeListener {
    void change(int value);
  }

  private final AudioManager audioManager;
  private VolumeChangeListener listener;

  public VolumeChangeReceiver(AudioManager audioManager) {
    this.audioManager = audioManager;
  }

  public void setVolumeChangeListener(VolumeChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (intent == null || !ACTION_VOLUME_CHANGED.equals(intent.getAction())) return;
    // A missing stream extra yields -1, which never equals the voice-call stream constant, so that
    // broadcast is ignored along with other streams.
    if (intent.getIntExtra(EXTRA_STREAM_TYPE, -1) != AudioManager.STREAM_VOICE_CALL) return;
    // With no listener set yet, or a null AudioManager, the event is skipped without error.
    if (listener != null && audioManager != null) {
      listener.change(audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
    }
  }
}
