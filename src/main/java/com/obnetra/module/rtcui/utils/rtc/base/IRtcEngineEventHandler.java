/*
 * Defines the callbacks an engine delivers to the app, plus four plain data holders that carry
 * volume and statistics values to them. A listener subclasses it and overrides only the callbacks
 * it needs. Every body here is empty, so an override never needs to call super. Codes such as
 * state, reason, err and warn arrive as raw ints, and no constants for them are declared here.
 */
package com.obnetra.module.rtcui.utils.rtc.base;

/**
 * Callbacks of an AbsRtcEngine. Every callback does nothing here; a listener overrides the ones it
 * needs. Callbacks arrive on the engine's thread.
 */
public abstract class IRtcEngineEventHandler {

    /** Volume of one speaker; uid 0 is this user. */
    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
        public String channelId;
    }

    public static class RemoteAudioStats {
        public int uid;
        public int quality;
        public int networkTransportDelay;
        public int jitterBufferDelay;
        public int audioLossRate;
        public int numChannels;
        public int receivedSampleRate;
        public int receivedBitrate;
        public int totalFrozenTime;
        public int frozenRate;
    }

    public static class LocalAudioStats {
        public int numChannels;
        public int sentSampleRate;
        public int sentBitrate;
        public int txPacketLossRate;
    }

    /**
     * Passed to both onLeaveChannel and onRtcStats. Its fields are public and mutable and it has
     * no constructor, so each value is whatever the engine filled in.
     */
    public static class RtcStats {
        public int totalDuration;
        public int txBytes;
        public int rxBytes;
        public int txKBitRate;
        public int rxKBitRate;
        public int users;
        public int lastmileDelay;
        public double cpuTotalUsage;
        public double cpuAppUsage;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    /**
     * Takes the same arguments as onJoinChannelSuccess, so a listener that must run the same setup
     * after a rejoin has to override both.
     */
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onClientRoleChanged(int oldRole, int newRole) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    /** reason: 0 quit, 1 dropped, 2 became audience */
    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    /**
     * state and reason are separate from onConnectionInterrupted and onConnectionLost, which carry
     * no arguments, so a listener tracking the connection may need to override all three.
     */
    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onConnectionInterrupted() {
    }

    public void onConnectionLost() {
    }

    public void onError(int err) {
    }

    public void onWarning(int warn) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    /** routing: 0 headset, 1 earpiece, 2 headset without mic, 3 speakerphone, 5 bluetooth */
    public void onAudioRouteChanged(int routing) {
    }

    /** quality: 0 unknown, 1 excellent ... 5 very bad, 6 down */
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onAudioMixingStateChanged(int state, int reason) {
    }

    public void onAudioMixingFinished() {
    }

    public void onAudioEffectFinished(int soundId) {
    }

    /**
     * data is a raw byte array, and any decoding into text or structure is left to the listener.
     */
    public void onStreamMessage(int uid, int streamId, byte[] data) {
    }

    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
    }
}
