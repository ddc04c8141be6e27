package com.dorlerex.sdk.channel;

/**
 * Network statistics of one user: bytes sent and received, bit rates in kbit/s, and the round trip,
 * jitter (ms) and upstream loss rate when the engine measures them.
 */
public class RtcStat {
  public int mTxBytes;
  public int mRxBytes;
  public int mTxKBitRate;
  public int mRxKBitRate;
  public int mRttAverage;
  public int mJitter;
  public int mUpLossRate;

  public RtcStat(int txBytes, int rxBytes, int txKBitRate, int rxKBitRate) {
    mTxBytes = txBytes;
    mRxBytes = rxBytes;
    mTxKBitRate = txKBitRate;
    mRxKBitRate = rxKBitRate;
  }
}
