/*
 * Adapts the Agora SDK engine to the AbsRtcEngine contract in two directions. Outgoing, each
 * override either forwards its arguments to the SDK engine held in mEngine and returns its status,
 * or returns a fixed value without reaching the SDK. Incoming, an anonymous SDK event handler
 * built in the constructor relays each SDK callback to the app's handler, rebuilding the stats and
 * volume types as the app's own classes. The engine is released with the static destroy call, and
 * the effect manager is a fixed object whose calls never reach the SDK.
 */
package com.obnetra.module.rtcui.utils.rtc;

import android.content.Context;

import com.obnetra.module.rtcui.utils.rtc.base.AgoraRhythmPlayerConfig;
import com.obnetra.module.rtcui.utils.rtc.base.IAudioEffectManager;
import com.obnetra.module.rtcui.utils.rtc.base.IRtcEngineEventHandler;
import com.obnetra.module.rtcui.utils.rtc.base.UserInfo;

/**
 * AbsRtcEngine over the Agora RtcEngine. The calls the app makes go to the Agora engine; the rest
 * of the Agora surface is not used by the app and answers -1 (not supported). The Agora
 * callbacks are handed on to the app's IRtcEngineEventHandler.
 */
public class AgoraRtcEngine extends AbsRtcEngine {

    /**
     * Set once in the constructor from the SDK factory; every forwarded call goes through it.
     */
    private final io.agora.rtc.RtcEngine mEngine;

    /**
     * Created with this object and returned by getAudioEffectManager, so callers always get the
     * same non-null instance.
     */
    private final IAudioEffectManager mEffectManager = new EffectManager();

    public AgoraRtcEngine(Context context, String appId, final IRtcEngineEventHandler handler) throws Exception {
        // The SDK handler is registered at creation, so callbacks can start as soon as the engine
        // exists. handler is captured here and must be non-null, since every relay calls it
        // without a check.
        mEngine = io.agora.rtc.RtcEngine.create(context, appId, new io.agora.rtc.IRtcEngineEventHandler() {
            // The relays add no thread switch: the app's handler runs on whichever thread the SDK
            // calls back on.
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                handler.onJoinChannelSuccess(channel, uid, elapsed);
            }

            @Override
            public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
                handler.onRejoinChannelSuccess(channel, uid, elapsed);
            }

            @Override
            public void onLeaveChannel(io.agora.rtc.IRtcEngineEventHandler.RtcStats stats) {
                // A new app-side stats object is built for each leave; when the SDK passes null
                // the handler still gets an object, with totalDuration and users at their
                // defaults.
                IRtcEngineEventHandler.RtcStats out = new IRtcEngineEventHandler.RtcStats();
                if (stats != null) {
                    // Only these two fields are copied; every other field of the app's RtcStats
                    // keeps its default.
                    out.totalDuration = stats.totalDuration;
                    out.users = stats.users;
                }
                handler.onLeaveChannel(out);
            }

            @Override
            public void onClientRoleChanged(int oldRole, int newRole) {
                handler.onClientRoleChanged(oldRole, newRole);
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                handler.onUserJoined(uid, elapsed);
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                handler.onUserOffline(uid, reason);
            }

            @Override
            public void onUserMuteAudio(int uid, boolean muted) {
                handler.onUserMuteAudio(uid, muted);
            }

            @Override
            public void onUserMuteVideo(int uid, boolean muted) {
                handler.onUserMuteVideo(uid, muted);
            }

            @Override
            public void onConnectionStateChanged(int state, int reason) {
                handler.onConnectionStateChanged(state, reason);
            }

            @Override
            public void onConnectionLost() {
                handler.onConnectionLost();
            }

            @Override
            public void onError(int err) {
                handler.onError(err);
            }

            @Override
            public void onWarning(int warn) {
                handler.onWarning(warn);
            }

            @Override
            public void onAudioVolumeIndication(io.agora.rtc.IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
                // A null speakers array becomes an empty array, so the handler never sees null;
                // three speakers give three new entries.
                IRtcEngineEventHandler.AudioVolumeInfo[] out = new IRtcEngineEventHandler.AudioVolumeInfo[speakers == null ? 0 : speakers.length];
                for (int i = 0; i < out.length; i++) {
                    out[i] = new IRtcEngineEventHandler.AudioVolumeInfo();
                    // Each entry is copied field by field because the SDK and the app use distinct
                    // AudioVolumeInfo classes; a new array is allocated for every report.
                    out[i].uid = speakers[i].uid;
                    out[i].volume = speakers[i].volume;
                    out[i].vad = speakers[i].vad;
                    out[i].channelId = speakers[i].channelId;
                }
                // totalVolume passes through unchanged alongside the rebuilt array.
                handler.onAudioVolumeIndication(out, totalVolume);
            }

            @Override
            public void onAudioRouteChanged(int routing) {
                handler.onAudioRouteChanged(routing);
            }

            @Override
            public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
                handler.onNetworkQuality(uid, txQuality, rxQuality);
            }

            @Override
            public void onAudioMixingStateChanged(int state, int reason) {
                handler.onAudioMixingStateChanged(state, reason);
            }

            @Override
            public void onAudioMixingFinished() {
                handler.onAudioMixingFinished();
            }

            @Override
            public void onStreamMessage(int uid, int streamId, byte[] data) {
                // The byte array is handed on as received, with no copy made here.
                handler.onStreamMessage(uid, streamId, data);
            }

            @Override
            public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
                // error, missed and cached are passed through untouched; nothing is retried or
                // counted here.
                handler.onStreamMessageError(uid, streamId, error, missed, cached);
            }
        });
    }

    /** Releases the Agora engine. */
    public void destroy() {
        // This static SDK call releases the engine the SDK created rather than going through
        // mEngine. mEngine still holds its reference afterwards, so this object is not to be used
        // after destroy.
        io.agora.rtc.RtcEngine.destroy();
    }

    @Override
    public int setAudioProfile(int profile, int scenario) {
        // Forwarded unchanged; profile and scenario are not checked here, and the SDK's status
        // code is returned as it is.
        return mEngine.setAudioProfile(profile, scenario);
    }

    @Override
    public int setClientRole(int role) {
        return mEngine.setClientRole(role);
    }

    @Override
    public int joinChannel(String channelName, String channelToken, String extraInfo, int uid) {
        // The arguments go to the SDK in the order received; the status is returned at once, and
        // joining completes later with onJoinChannelSuccess.
        return mEngine.joinChannel(channelName, channelToken, extraInfo, uid);
    }

    @Override
    public int leaveChannel() {
        // After this, the SDK's onLeaveChannel arrives through the relay above with the copied
        // stats.
        return mEngine.leaveChannel();
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        // The volume reports then come through onAudioVolumeIndication and are rebuilt for each
        // report.
        return mEngine.enableAudioVolumeIndication(interval, smooth, reportVad);
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        return mEngine.muteLocalAudioStream(muted);
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        return mEngine.muteAllRemoteAudioStreams(muted);
    }

    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        // Returns -1 without reaching the SDK; muteAllRemoteAudioStreams and muteRemoteAudioStream
        // are the mute calls that take effect on this engine.
        return -1;
    }

    @Override
    public int muteRemoteAudioStream(int uid, boolean muted) {
        return mEngine.muteRemoteAudioStream(uid, muted);
    }

    @Override
    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        // Per-user volume is not passed on; the call returns -1 and the user's level stays as it
        // was.
        return -1;
    }

    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        return mEngine.setEnableSpeakerphone(enabled);
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        return mEngine.adjustRecordingSignalVolume(volume);
    }

    @Override
    public boolean isSpeakerphoneEnabled() {
        // The only boolean query here that the SDK answers; the others return false without asking
        // it.
        return mEngine.isSpeakerphoneEnabled();
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        // In-ear monitoring and its volume both return -1, so turning it on has no effect through
        // this class.
        return -1;
    }

    @Override
    public int setInEarMonitoringVolume(int volume) {
        return -1;
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        return mEngine.adjustPlaybackSignalVolume(volume);
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        // Both startAudioMixing overloads forward; the second passes startPos as the fifth
        // argument.
        return mEngine.startAudioMixing(filePath, loopback, replace, cycle);
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        return mEngine.startAudioMixing(filePath, loopback, replace, cycle, startPos);
    }

    @Override
    public int stopAudioMixing() {
        return mEngine.stopAudioMixing();
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        return mEngine.adjustAudioMixingVolume(volume);
    }

    @Override
    public int adjustAudioMixingPublishVolume(int volume) {
        // The publish volume setter and both mixing volume getters return -1, while the playout
        // volume setter and adjustAudioMixingVolume are forwarded.
        return -1;
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        return -1;
    }

    @Override
    public int getAudioMixingPublishVolume() {
        return -1;
    }

    @Override
    public int adjustAudioMixingPlayoutVolume(int volume) {
        return mEngine.adjustAudioMixingPlayoutVolume(volume);
    }

    @Override
    public int setLogFile(String filePath) {
        return -1;
    }

    @Override
    public int setLogFilter(int filter) {
        return -1;
    }

    @Override
    public int getAudioMixingDuration() {
        // Duration is not queried, so -1 comes back even while a file is mixing, whereas the
        // current position below is forwarded.
        return -1;
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        return mEngine.getAudioMixingCurrentPosition();
    }

    @Override
    public int setAudioMixingPosition(int pos) {
        // pos is passed through with no range check here; the SDK status is returned.
        return mEngine.setAudioMixingPosition(pos);
    }

    @Override
    public int setAudioMixingPitch(int pitch) {
        return -1;
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        // Returns the shared effect manager created with this object.
        return mEffectManager;
    }

    @Override
    public int startAudioRecording(String path, int quality) {
        // Both startAudioRecording overloads and stopAudioRecording return -1, so this engine
        // produces no recording file.
        return -1;
    }

    @Override
    public int stopAudioRecording() {
        return -1;
    }

    @Override
    public int pauseAudioMixing() {
        // Pause and resume of mixing are forwarded and pair with the forwarded start and stop
        // calls above.
        return mEngine.pauseAudioMixing();
    }

    @Override
    public int resumeAudioMixing() {
        return mEngine.resumeAudioMixing();
    }

    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return -1;
    }

    @Override
    public int clearVideoWatermarks() {
        return -1;
    }

    @Override
    public int complain(String callId, String description) {
        return -1;
    }

    @Override
    public int createDataStream(boolean reliable, boolean ordered) {
        // No data stream is created; -1 is not a usable stream id, and sendStreamMessage also
        // returns -1.
        return -1;
    }

    @Override
    public int disableAudio() {
        return -1;
    }

    @Override
    public int disableLastmileTest() {
        return -1;
    }

    @Override
    public int disableVideo() {
        // The audio and video on/off toggles other than enableVideo and enableLocalVideo return -1
        // without touching the SDK.
        return -1;
    }

    @Override
    public int enableAudio() {
        return -1;
    }

    @Override
    public int enableAudioQualityIndication(boolean enabled) {
        return -1;
    }

    @Override
    public int enableDeepLearningDenoise(boolean enabled) {
        return -1;
    }

    @Override
    public int enableDualStreamMode(boolean enabled) {
        return -1;
    }

    @Override
    public int enableFaceDetection(boolean enabled) {
        return -1;
    }

    @Override
    public boolean enableHighPerfWifiMode(boolean enabled) {
        // false here reports that the call was not applied, not a Wi-Fi state.
        return false;
    }

    @Override
    public int enableLastmileTest() {
        return -1;
    }

    @Override
    public int enableLocalAudio(boolean enabled) {
        return -1;
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        // Forwarded; together with enableVideo, muteLocalVideoStream, switchCamera and the preview
        // calls, it is the video control that reaches the SDK.
        return mEngine.enableLocalVideo(enabled);
    }

    @Override
    public int enableLocalVoicePitchCallback(int interval) {
        return -1;
    }

    @Override
    public int enableRemoteSuperResolution(int uid, boolean enabled) {
        return -1;
    }

    @Override
    public int enableRemoteSuperResolution(boolean enabled, int mode, int uid) {
        return -1;
    }

    @Override
    public int enableSoundPositionIndication(boolean enabled) {
        return -1;
    }

    @Override
    public int enableSpatialAudio(boolean enabled) {
        return -1;
    }

    @Override
    public int enableVideo() {
        return mEngine.enableVideo();
    }

    @Override
    public int enableWebSdkInteroperability(boolean enabled) {
        return -1;
    }

    @Override
    public int enableWirelessAccelerate(boolean enabled) {
        return -1;
    }

    @Override
    public int getAudioFileInfo(String filePath) {
        return -1;
    }

    @Override
    public int getAudioTrackCount() {
        return -1;
    }

    @Override
    public String getCallId() {
        // No call id is available, so null is returned; complain and rate, which take a call id,
        // return -1 as well.
        return null;
    }

    @Override
    public float getCameraMaxZoomFactor() {
        // 0 is returned as the maximum zoom, and setCameraZoomFactor also returns -1, so zoom
        // cannot be used through this class.
        return 0f;
    }

    @Override
    public int getConnectionState() {
        // -1 is not an SDK connection state; track the state from onConnectionStateChanged
        // instead.
        return -1;
    }

    @Override
    public long getNativeHandle() {
        // 0 stands for no handle; the SDK's native handle is not exposed.
        return 0L;
    }

    @Override
    public String getParameter(String parameter, String args) {
        return null;
    }

    @Override
    public int getUserInfoByUid(int uid, UserInfo userInfo) {
        return -1;
    }

    @Override
    public int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) {
        return -1;
    }

    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
        // Every camera capability query answers false, matching the camera setters further down,
        // which all return -1.
        return false;
    }

    @Override
    public boolean isCameraExposurePositionSupported() {
        return false;
    }

    @Override
    public boolean isCameraFocusSupported() {
        return false;
    }

    @Override
    public boolean isCameraTorchSupported() {
        return false;
    }

    @Override
    public boolean isCameraZoomSupported() {
        return false;
    }

    @Override
    public boolean isTextureEncodeSupported() {
        return false;
    }

    @Override
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        // Joining by user account is not offered; only joinChannel with a numeric uid reaches the
        // SDK.
        return -1;
    }

    @Override
    public void monitorBluetoothHeadsetEvent(boolean monitor) {
        // not used by the app
    }

    @Override
    public void monitorHeadsetEvent(boolean monitor) {
        // not used by the app
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        return -1;
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        // Forwarded; muteRemoteVideoStream and muteAllRemoteVideoStreams beside it return -1, so
        // only the local video mute reaches the SDK.
        return mEngine.muteLocalVideoStream(muted);
    }

    @Override
    public int muteRemoteVideoStream(int uid, boolean muted) {
        return -1;
    }

    @Override
    public int pauseAllChannelMediaRelay() {
        return -1;
    }

    @Override
    public int pauseAudio() {
        return -1;
    }

    @Override
    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) {
        return -1;
    }

    @Override
    public int pushExternalAudioFrame(byte[] data, long timestamp) {
        // Neither external audio frame push reaches the SDK, which fits setExternalAudioSource
        // returning -1.
        return -1;
    }

    @Override
    public int pushExternalAudioFrame(byte[] data, long timestamp, int sampleRate, int channels, int bytesPerSample, int sourcePos) {
        return -1;
    }

    @Override
    public int rate(String callId, int rating, String description) {
        return -1;
    }

    @Override
    public int registerLocalUserAccount(String appId, String userAccount) {
        return -1;
    }

    @Override
    public int releaseLogWriter() {
        return -1;
    }

    @Override
    public int removeInjectStreamUrl(String url) {
        return -1;
    }

    @Override
    public int removePublishStreamUrl(String url) {
        return -1;
    }

    @Override
    public int renewToken(String token) {
        // A renewed token is dropped and -1 is returned; the SDK keeps the token given at join or
        // switch.
        return -1;
    }

    @Override
    public int resumeAllChannelMediaRelay() {
        return -1;
    }

    @Override
    public int resumeAudio() {
        return -1;
    }

    @Override
    public int selectAudioTrack(int audioIndex) {
        return -1;
    }

    @Override
    public int sendCustomReportMessage(String id, String category, String event, String label, int value) {
        return -1;
    }

    @Override
    public int sendStreamMessage(int streamId, byte[] message) {
        // Nothing is sent, although messages from remote users can still arrive through the
        // onStreamMessage relay.
        return -1;
    }

    @Override
    public int setAVSyncSource(String channelId, int uid) {
        return -1;
    }

    @Override
    public int setAudioEffectParameters(int preset, int param1, int param2) {
        return -1;
    }

    @Override
    public int setAudioEffectPreset(int preset) {
        return -1;
    }

    @Override
    public int setAudioMixingDualMonoMode(int mode) {
        return -1;
    }

    @Override
    public int setAudioMixingPlaybackSpeed(int speed) {
        return -1;
    }

    @Override
    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return -1;
    }

    @Override
    public int setCameraCaptureRotation(int rotation) {
        return -1;
    }

    @Override
    public int setCameraExposurePosition(float x, float y) {
        return -1;
    }

    @Override
    public int setCameraFocusPositionInPreview(float x, float y) {
        return -1;
    }

    @Override
    public int setCameraTorchOn(boolean isOn) {
        return -1;
    }

    @Override
    public int setCameraZoomFactor(float factor) {
        return -1;
    }

    @Override
    public int setChannelProfile(int profile) {
        // Forwarded; like setAudioProfile, it passes the constant straight to the SDK.
        return mEngine.setChannelProfile(profile);
    }

    @Override
    public int setCloudProxy(int proxyType) {
        return -1;
    }

    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        // Forwarded; setEnableSpeakerphone is forwarded too, and isSpeakerphoneEnabled reads the
        // result back from the SDK.
        return mEngine.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker);
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        return -1;
    }

    @Override
    public int setEncryptionMode(String encryptionMode) {
        // Encryption mode and secret both return -1, so channel encryption cannot be turned on
        // through this class.
        return -1;
    }

    @Override
    public int setEncryptionSecret(String secret) {
        return -1;
    }

    @Override
    public int setExternalAudioSink(boolean enabled, int sampleRate, int channels) {
        return -1;
    }

    @Override
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        return -1;
    }

    @Override
    public int setExternalAudioSourceVolume(int sourcePos, int volume) {
        return -1;
    }

    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
        // not used by the app
    }

    @Override
    public int setHighQualityAudioParameters(boolean fullband, boolean stereo, boolean fullBitrate) {
        return -1;
    }

    @Override
    public int setLocalPublishFallbackOption(int option) {
        return -1;
    }

    @Override
    public int setLocalRenderMode(int renderMode) {
        // The render and mirror settings for local and remote video all return -1, leaving those
        // settings as the SDK has them.
        return -1;
    }

    @Override
    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        return -1;
    }

    @Override
    public int setLocalVideoMirrorMode(int mode) {
        return -1;
    }

    @Override
    public int setLocalVoiceChanger(int voiceChanger) {
        return -1;
    }

    @Override
    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        return -1;
    }

    @Override
    public int setLocalVoicePitch(double pitch) {
        return -1;
    }

    @Override
    public int setLocalVoiceReverb(int reverbKey, int value) {
        return -1;
    }

    @Override
    public int setLocalVoiceReverbPreset(int preset) {
        return -1;
    }

    @Override
    public int setLogFileSize(int fileSizeInKBytes) {
        return -1;
    }

    @Override
    public int setMixedAudioFrameParameters(int sampleRate, int samplesPerCall) {
        return -1;
    }

    @Override
    public int setParameters(String parameters) {
        // Raw parameter strings are not passed to the SDK; getParameter likewise returns null.
        return -1;
    }

    @Override
    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return -1;
    }

    @Override
    public void setPreferHeadset(boolean enabled) {
        // not used by the app
    }

    @Override
    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return -1;
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int streamType) {
        return -1;
    }

    @Override
    public int setRemoteRenderMode(int uid, int renderMode) {
        return -1;
    }

    @Override
    public int setRemoteRenderMode(int uid, int renderMode, int mirrorMode) {
        return -1;
    }

    @Override
    public int setRemoteSubscribeFallbackOption(int option) {
        return -1;
    }

    @Override
    public int setRemoteUserPriority(int uid, int userPriority) {
        return -1;
    }

    @Override
    public int setRemoteVideoStreamType(int uid, int streamType) {
        return -1;
    }

    @Override
    public int setRemoteVoicePosition(int uid, double pan, double gain) {
        return -1;
    }

    @Override
    public int setVideoProfile(int width, int height, int frameRate, int bitrate) {
        // Both video profile overloads return -1, so the encoder configuration stays as the SDK
        // has it.
        return -1;
    }

    @Override
    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return -1;
    }

    @Override
    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return -1;
    }

    @Override
    public int setVoiceBeautifierParameters(int preset, int param1, int param2) {
        return -1;
    }

    @Override
    public int setVoiceBeautifierPreset(int preset) {
        return -1;
    }

    @Override
    public int setVoiceConversionPreset(int preset) {
        return -1;
    }

    @Override
    public int startAudioRecording(String filePath, int sampleRate, int quality) {
        return -1;
    }

    @Override
    public int startDumpVideoReceiveTrack(int uid, String dumpFile) {
        return -1;
    }

    @Override
    public int startEchoTest() {
        return -1;
    }

    @Override
    public int startEchoTest(int intervalInSeconds) {
        return -1;
    }

    @Override
    public int startPreview() {
        // Forwarded; stopPreview below is the matching call and is forwarded too.
        return mEngine.startPreview();
    }

    @Override
    public int startRtmpStreamWithoutTranscoding(String url) {
        return -1;
    }

    @Override
    public int stopChannelMediaRelay() {
        return -1;
    }

    @Override
    public int stopDumpVideoReceiveTrack() {
        return -1;
    }

    @Override
    public int stopEchoTest() {
        return -1;
    }

    @Override
    public int stopLastmileProbeTest() {
        return -1;
    }

    @Override
    public int stopPreview() {
        return mEngine.stopPreview();
    }

    @Override
    public int stopRtmpStream(String url) {
        return -1;
    }

    @Override
    public int stopScreenCapture() {
        return -1;
    }

    @Override
    public int switchCamera() {
        // Forwarded; the camera capability queries above still answer false whichever camera is
        // active.
        return mEngine.switchCamera();
    }

    @Override
    public int switchChannel(String token, String channelName) {
        // Forwarded with the token first and the channel name second, the reverse of this class's
        // joinChannel parameters.
        return mEngine.switchChannel(token, channelName);
    }

    @Override
    public int takeSnapshot(String channel, int uid, String filePath) {
        // No snapshot file is written, so callers must check for -1 before reading filePath.
        return -1;
    }

    @Override
    public String uploadLogFile() {
        // null means no upload was started and there is no log id to report.
        return null;
    }

    @Override
    public int useExternalAudioDevice() {
        return -1;
    }

    /** The app plays no sound effects through the Agora engine. */
    private static class EffectManager implements IAudioEffectManager {
        /**
         * Every effect call returns -1 without reaching the SDK, so sound ids passed to preload or
         * play are never registered.
         */
        @Override
        public int preloadEffect(int soundId, String filePath) {
            return -1;
        }

        @Override
        public int unloadEffect(int soundId) {
            return -1;
        }

        @Override
        public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain) {
            // All three playEffect overloads return -1, whatever the publish flag or start
            // position.
            return -1;
        }

        @Override
        public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
            return -1;
        }

        @Override
        public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, int startPos) {
            return -1;
        }

        @Override
        public int stopEffect(int soundId) {
            return -1;
        }

        @Override
        public int stopAllEffects() {
            return -1;
        }

        @Override
        public int pauseEffect(int soundId) {
            return -1;
        }

        @Override
        public int pauseAllEffects() {
            return -1;
        }

        @Override
        public int resumeEffect(int soundId) {
            return -1;
        }

        @Override
        public int resumeAllEffects() {
            return -1;
        }

        @Override
        public int setEffectPosition(int soundId, int pos) {
            return -1;
        }

        @Override
        public int getEffectCurrentPosition(int soundId) {
            return -1;
        }

        @Override
        public int getEffectDuration(String filePath) {
            return -1;
        }

        @Override
        public int setVolumeOfEffect(int soundId, double volume) {
            return -1;
        }

        @Override
        public int setEffectsVolume(double volume) {
            return -1;
        }

        @Override
        public double getEffectsVolume() {
            // 0.0 is returned because this method returns a double; callers cannot tell it apart
            // from a silent level.
            return 0d;
        }

        @Override
        public int startRhythmPlayer(String sound1, String sound2, AgoraRhythmPlayerConfig agoraRhythmPlayerConfig) {
            // The rhythm player calls return -1 and never read the config object.
            return -1;
        }

        @Override
        public int stopRhythmPlayer() {
            return -1;
        }

        @Override
        public int configRhythmPlayer(AgoraRhythmPlayerConfig agoraRhythmPlayerConfig) {
            return -1;
        }
    }
}
