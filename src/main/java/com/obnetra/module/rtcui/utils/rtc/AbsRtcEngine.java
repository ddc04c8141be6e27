/*
 * Declares the engine contract the call screens program against, and a factory that picks the
 * concrete engine. Each call returns a status at once, while outcomes such as joining, leaving,
 * volume reports and connection changes come back through the IRtcEngineEventHandler given to
 * create. On AgoraRtcEngine many methods answer -1 without reaching the SDK, so a negative result
 * can mean either a failed call or an unimplemented one. Check the sign before using a returned
 * value as a volume, position or duration.
 */
package com.obnetra.module.rtcui.utils.rtc;

import android.content.Context;

import com.obnetra.module.rtcui.utils.rtc.base.IAudioEffectManager;
import com.obnetra.module.rtcui.utils.rtc.base.IRtcEngineEventHandler;
import com.obnetra.module.rtcui.utils.rtc.base.UserInfo;

/**
 * The voice/video engine as the app uses it, whichever SDK is behind it: {@link QttRtcEngine}
 * for the channel SDK, the Agora engine ({@link #create}) otherwise. Methods return 0 on success
 * and a negative code on failure, as the SDKs do.
 */
public abstract class AbsRtcEngine {

    /**
     * Creates the Agora-backed engine; its callbacks go to handler.
     */
    public static AbsRtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        // Always builds the Agora-backed engine; an exception thrown while the SDK engine is
        // created propagates to the caller, and no engine is returned.
        return new AgoraRtcEngine(context, appId, handler);
    }

    /**
     * AgoraRtcEngine forwards this and setChannelProfile unchanged, passing the integer constants
     * straight to the SDK with no check of their range.
     */
    public abstract int setAudioProfile(int profile, int scenario);

    /**
     * Forwarded on Agora; the change is reported back through onClientRoleChanged with the old and
     * new role.
     */
    public abstract int setClientRole(int role);

    /**
     * Forwarded on Agora with the four arguments in the order declared here; a 0 result only means
     * the request was accepted, and the joined state arrives later through onJoinChannelSuccess.
     */
    public abstract int joinChannel(String channelName, String channelToken, String extraInfo, int uid);

    /**
     * Forwarded on Agora; the handler then receives onLeaveChannel with a stats object in which
     * AgoraRtcEngine fills only the total duration and the user count.
     */
    public abstract int leaveChannel();

    /**
     * The reports arrive through onAudioVolumeIndication as arrays rebuilt from the SDK's entries.
     */
    public abstract int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad);

    public abstract int muteLocalAudioStream(boolean muted);

    public abstract int muteAllRemoteAudioStreams(boolean muted);

    /**
     * Answers -1 on Agora; only the per-stream and all-streams mute calls reach that engine.
     */
    public abstract int setDefaultMuteAllRemoteAudioStreams(boolean muted);

    public abstract int muteRemoteAudioStream(int uid, boolean muted);

    /**
     * Answers -1 on Agora, so per-user playback volume cannot be changed through that engine.
     */
    public abstract int adjustUserPlaybackSignalVolume(int uid, int volume);

    public abstract int setEnableSpeakerphone(boolean enabled);

    public abstract int adjustRecordingSignalVolume(int volume);

    /**
     * Forwarded on Agora, unlike the other boolean queries, which answer false there without
     * asking the SDK.
     */
    public abstract boolean isSpeakerphoneEnabled();

    public abstract int enableInEarMonitoring(boolean enabled);

    public abstract int setInEarMonitoringVolume(int volume);

    public abstract int adjustPlaybackSignalVolume(int volume);

    /**
     * Both overloads reach the SDK on Agora, and mixing state changes come back through
     * onAudioMixingStateChanged and onAudioMixingFinished.
     */
    public abstract int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle);

    public abstract int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos);

    public abstract int stopAudioMixing();

    public abstract int adjustAudioMixingVolume(int volume);

    public abstract int adjustAudioMixingPublishVolume(int volume);

    /**
     * Both mixing volume getters answer -1 on Agora even though adjustAudioMixingPlayoutVolume is
     * forwarded, so a mixing volume cannot be read back from that engine.
     */
    public abstract int getAudioMixingPlayoutVolume();

    public abstract int getAudioMixingPublishVolume();

    public abstract int adjustAudioMixingPlayoutVolume(int volume);

    public abstract int setLogFile(String filePath);

    public abstract int setLogFilter(int filter);

    /**
     * Answers -1 on Agora while getAudioMixingCurrentPosition is forwarded, so a fraction of
     * position over duration comes out negative there; check before dividing.
     */
    public abstract int getAudioMixingDuration();

    public abstract int getAudioMixingCurrentPosition();

    public abstract int setAudioMixingPosition(int pos);

    public abstract int setAudioMixingPitch(int pitch);

    /**
     * Never null on Agora; that engine's effect manager answers -1 to every effect call and 0 for
     * getEffectsVolume.
     */
    public abstract IAudioEffectManager getAudioEffectManager();

    public abstract int startAudioRecording(String path, int quality);

    public abstract int stopAudioRecording();

    public abstract int pauseAudioMixing();

    public abstract int resumeAudioMixing();

    public abstract int addPublishStreamUrl(String url, boolean transcodingEnabled);

    public abstract int clearVideoWatermarks();

    public abstract int complain(String callId, String description);

    /**
     * createDataStream and sendStreamMessage answer -1 on Agora. onStreamMessage and
     * onStreamMessageError are still relayed there, so messages can be received but not sent
     * through that engine.
     */
    public abstract int createDataStream(boolean reliable, boolean ordered);

    public abstract int disableAudio();

    public abstract int disableLastmileTest();

    public abstract int disableVideo();

    public abstract int enableAudio();

    public abstract int enableAudioQualityIndication(boolean enabled);

    public abstract int enableDeepLearningDenoise(boolean enabled);

    public abstract int enableDualStreamMode(boolean enabled);

    public abstract int enableFaceDetection(boolean enabled);

    /**
     * When unimplemented, boolean methods answer false on Agora, which cannot be told apart from a
     * real false.
     */
    public abstract boolean enableHighPerfWifiMode(boolean enabled);

    public abstract int enableLastmileTest();

    public abstract int enableLocalAudio(boolean enabled);

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int enableLocalVoicePitchCallback(int interval);

    public abstract int enableRemoteSuperResolution(int uid, boolean enabled);

    public abstract int enableRemoteSuperResolution(boolean enabled, int mode, int uid);

    public abstract int enableSoundPositionIndication(boolean enabled);

    public abstract int enableSpatialAudio(boolean enabled);

    public abstract int enableVideo();

    public abstract int enableWebSdkInteroperability(boolean enabled);

    public abstract int enableWirelessAccelerate(boolean enabled);

    public abstract int getAudioFileInfo(String filePath);

    public abstract int getAudioTrackCount();

    /**
     * String getters answer null on Agora, and getNativeHandle answers 0, so callers need a null
     * or zero check.
     */
    public abstract String getCallId();

    public abstract float getCameraMaxZoomFactor();

    /**
     * Answers -1 on Agora; there the connection state is only learned from
     * onConnectionStateChanged and onConnectionLost.
     */
    public abstract int getConnectionState();

    public abstract long getNativeHandle();

    public abstract String getParameter(String parameter, String args);

    public abstract int getUserInfoByUid(int uid, UserInfo userInfo);

    public abstract int getUserInfoByUserAccount(String userAccount, UserInfo userInfo);

    public abstract boolean isCameraAutoFocusFaceModeSupported();

    public abstract boolean isCameraExposurePositionSupported();

    public abstract boolean isCameraFocusSupported();

    public abstract boolean isCameraTorchSupported();

    public abstract boolean isCameraZoomSupported();

    public abstract boolean isTextureEncodeSupported();

    public abstract int joinChannelWithUserAccount(String token, String channelName, String userAccount);

    /**
     * The void methods, including setExternalVideoSource and setPreferHeadset, do nothing on Agora
     * and give no status, so a caller cannot detect that they had no effect.
     */
    public abstract void monitorBluetoothHeadsetEvent(boolean monitor);

    public abstract void monitorHeadsetEvent(boolean monitor);

    public abstract int muteAllRemoteVideoStreams(boolean muted);

    public abstract int muteLocalVideoStream(boolean muted);

    /**
     * Answers -1 on Agora, although other users' video mute changes still arrive through
     * onUserMuteVideo.
     */
    public abstract int muteRemoteVideoStream(int uid, boolean muted);

    public abstract int pauseAllChannelMediaRelay();

    public abstract int pauseAudio();

    public abstract int pullPlaybackAudioFrame(byte[] data, int lengthInByte);

    public abstract int pushExternalAudioFrame(byte[] data, long timestamp);

    public abstract int pushExternalAudioFrame(byte[] data, long timestamp, int sampleRate, int channels, int bytesPerSample, int sourcePos);

    public abstract int rate(String callId, int rating, String description);

    public abstract int registerLocalUserAccount(String appId, String userAccount);

    public abstract int releaseLogWriter();

    public abstract int removeInjectStreamUrl(String url);

    public abstract int removePublishStreamUrl(String url);

    /**
     * Answers -1 on Agora, so a token cannot be replaced in a running channel through that engine.
     */
    public abstract int renewToken(String token);

    public abstract int resumeAllChannelMediaRelay();

    public abstract int resumeAudio();

    public abstract int selectAudioTrack(int audioIndex);

    public abstract int sendCustomReportMessage(String id, String category, String event, String label, int value);

    public abstract int sendStreamMessage(int streamId, byte[] message);

    public abstract int setAVSyncSource(String channelId, int uid);

    public abstract int setAudioEffectParameters(int preset, int param1, int param2);

    public abstract int setAudioEffectPreset(int preset);

    public abstract int setAudioMixingDualMonoMode(int mode);

    public abstract int setAudioMixingPlaybackSpeed(int speed);

    public abstract int setCameraAutoFocusFaceModeEnabled(boolean enabled);

    public abstract int setCameraCaptureRotation(int rotation);

    public abstract int setCameraExposurePosition(float x, float y);

    public abstract int setCameraFocusPositionInPreview(float x, float y);

    public abstract int setCameraTorchOn(boolean isOn);

    public abstract int setCameraZoomFactor(float factor);

    public abstract int setChannelProfile(int profile);

    public abstract int setCloudProxy(int proxyType);

    public abstract int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker);

    public abstract int setDefaultMuteAllRemoteVideoStreams(boolean muted);

    public abstract int setEncryptionMode(String encryptionMode);

    public abstract int setEncryptionSecret(String secret);

    public abstract int setExternalAudioSink(boolean enabled, int sampleRate, int channels);

    public abstract int setExternalAudioSource(boolean enabled, int sampleRate, int channels);

    public abstract int setExternalAudioSourceVolume(int sourcePos, int volume);

    public abstract void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode);

    public abstract int setHighQualityAudioParameters(boolean fullband, boolean stereo, boolean fullBitrate);

    public abstract int setLocalPublishFallbackOption(int option);

    public abstract int setLocalRenderMode(int renderMode);

    public abstract int setLocalRenderMode(int renderMode, int mirrorMode);

    public abstract int setLocalVideoMirrorMode(int mode);

    public abstract int setLocalVoiceChanger(int voiceChanger);

    public abstract int setLocalVoiceEqualization(int bandFrequency, int bandGain);

    public abstract int setLocalVoicePitch(double pitch);

    public abstract int setLocalVoiceReverb(int reverbKey, int value);

    public abstract int setLocalVoiceReverbPreset(int preset);

    public abstract int setLogFileSize(int fileSizeInKBytes);

    public abstract int setMixedAudioFrameParameters(int sampleRate, int samplesPerCall);

    public abstract int setParameters(String parameters);

    public abstract int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall);

    public abstract void setPreferHeadset(boolean enabled);

    public abstract int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall);

    public abstract int setRemoteDefaultVideoStreamType(int streamType);

    public abstract int setRemoteRenderMode(int uid, int renderMode);

    public abstract int setRemoteRenderMode(int uid, int renderMode, int mirrorMode);

    public abstract int setRemoteSubscribeFallbackOption(int option);

    public abstract int setRemoteUserPriority(int uid, int userPriority);

    public abstract int setRemoteVideoStreamType(int uid, int streamType);

    public abstract int setRemoteVoicePosition(int uid, double pan, double gain);

    public abstract int setVideoProfile(int width, int height, int frameRate, int bitrate);

    public abstract int setVideoProfile(int profile, boolean swapWidthAndHeight);

    public abstract int setVideoQualityParameters(boolean preferFrameRateOverImageQuality);

    public abstract int setVoiceBeautifierParameters(int preset, int param1, int param2);

    public abstract int setVoiceBeautifierPreset(int preset);

    public abstract int setVoiceConversionPreset(int preset);

    public abstract int startAudioRecording(String filePath, int sampleRate, int quality);

    public abstract int startDumpVideoReceiveTrack(int uid, String dumpFile);

    public abstract int startEchoTest();

    public abstract int startEchoTest(int intervalInSeconds);

    /**
     * On Agora the video calls that reach the SDK are startPreview, stopPreview, switchCamera,
     * enableVideo, enableLocalVideo and muteLocalVideoStream; the render-mode, mirror and camera
     * setters answer -1.
     */
    public abstract int startPreview();

    public abstract int startRtmpStreamWithoutTranscoding(String url);

    public abstract int stopChannelMediaRelay();

    public abstract int stopDumpVideoReceiveTrack();

    public abstract int stopEchoTest();

    public abstract int stopLastmileProbeTest();

    public abstract int stopPreview();

    public abstract int stopRtmpStream(String url);

    public abstract int stopScreenCapture();

    public abstract int switchCamera();

    /**
     * Takes the token first, unlike joinChannel, which takes the channel name first;
     * AgoraRtcEngine forwards both in the order received.
     */
    public abstract int switchChannel(String token, String channelName);

    /**
     * Answers -1 on Agora and no file is written at filePath, so check the result before reading
     * the file.
     */
    public abstract int takeSnapshot(String channel, int uid, String filePath);

    public abstract String uploadLogFile();

    public abstract int useExternalAudioDevice();
}
