/*
 * Base class for channel event callbacks: a listener extends it and overrides only the events it
 * needs, and every other method stays an empty body. Join, rejoin and peer events carry the
 * member's id, ChannelRole and hosting flag, while errors and warnings pair a numeric reason with
 * a message.
 */
package com.dorlerex.sdk.channel;

/**
 * Channel events from ChannelEngine; every method does nothing unless overridden.
 */
public class ChannelObserver {
  public void onJoinSuccess(String cid, long uid, ChannelRole role, boolean hosting) {}

  public void onReJoinSuccess(String cid, long uid, ChannelRole role, boolean hosting) {}

  public void onJoinFail(int reason, String msg) {}

  public void onLeave() {}

  public void onConnectionBreak() {}

  public void onConnectionLost() {}

  public void onError(int reason, String msg) {}

  public void onWarning(int reason, String msg) {}

  public void onOtherJoin(long uid, ChannelRole role, boolean hosting) {}

  public void onOtherLeave(long uid, ChannelRole role) {}

  public void onTalkingVolumeIndication(VolumeInfo[] infos, int count) {}

  public void onMuteStatusChanged(long uid, boolean isMute) {}

  public void onRoleStatusChanged(long uid, ChannelRole role) {}

  /**
   * The transmit and receive quality numbers come beside stats, which holds that user's byte
   * counts and rates.
   */
  public void onNetworkStats(long uid, int txQuality, int rxQuality, RtcStat stats) {}

  public void onAudioRouteChanged(int route) {}

  public void onSoundStateChanged(int state, int errcode) {}

  public void onEffectFinished(int soundId) {}
}
