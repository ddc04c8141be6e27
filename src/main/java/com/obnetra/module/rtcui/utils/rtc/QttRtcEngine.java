/*
 * Adapts a ChannelEngine to the AbsRtcEngine interface, so callers written against that interface
 * can drive voice chat, background music mixing and sound effects through it. Only one instance
 * may hold the engine at a time: a static flag and a static lock are shared by every instance and
 * by the inner effect manager, and delete() releases both. Engine-backed methods take that lock
 * and return -1 once the engine is gone, and mixing and the mute-all calls also require the joined
 * state that joinChannel and leaveChannel keep in mIsLeaved. Engine events arrive through
 * channelObserver, which remaps codes, filters audience members and forwards them to the
 * IRtcEngineEventHandler given at construction. Many other interface members return constants
 * without touching the engine.
 */
package com.obnetra.module.rtcui.utils.rtc;

import android.content.Context;
import android.util.Log;

import com.obnetra.module.rtcui.utils.rtc.base.AgoraRhythmPlayerConfig;
import com.obnetra.module.rtcui.utils.rtc.base.IAudioEffectManager;
import com.obnetra.module.rtcui.utils.rtc.base.IRtcEngineEventHandler;
import com.obnetra.module.rtcui.utils.rtc.base.UserInfo;
import com.dorlerex.sdk.channel.AudioMode;
import com.dorlerex.sdk.channel.AudioOutput;
import com.dorlerex.sdk.channel.AudioQuality;
import com.dorlerex.sdk.channel.ChannelEngine;
import com.dorlerex.sdk.channel.ChannelObserver;
import com.dorlerex.sdk.channel.ChannelRole;
import com.dorlerex.sdk.channel.LogLevel;
import com.dorlerex.sdk.channel.RtcStat;
import com.dorlerex.sdk.channel.VolumeInfo;
import com.tencent.mars.xlog.Mloger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class QttRtcEngine extends AbsRtcEngine {

    private static final int mAudioVolumeSize = 20;

    /**
     * Static, so every instance and the inner effect manager synchronize on one monitor; it guards
     * the static mEngineInUse flag together with each instance's rtcEngine and context.
     */
    private static Object mLock = new Object();

    /**
     * Process-wide flag set by a successful constructor and cleared by delete(); while it is true,
     * constructing another instance throws, so at most one instance owns the engine at a time.
     */
    private static boolean mEngineInUse = false;

    /**
     * Null after delete() or if construction failed; almost every engine-backed method checks it
     * under mLock and returns -1 when it is null.
     */
    private ChannelEngine rtcEngine = null;

    private long my_uid = 0;

    /**
     * Last role requested through setClientRole; onRoleStatusChanged reads it to report the local
     * user's role instead of the role the engine passes in.
     */
    private ChannelRole channelRole = ChannelRole.AUDIENCE;

    /**
     * True until joinChannel issues a join and again after leaveChannel; mixing calls and the two
     * mute-all calls refuse to run while it is true.
     */
    private boolean mIsLeaved = true;

    /**
     * Used to copy assets before mixing or effects; it is set and cleared together with rtcEngine
     * under mLock, so code that has passed the rtcEngine null check inside the lock sees it
     * non-null.
     */
    private Context context = null;

    private IRtcEngineEventHandler.RemoteAudioStats remoteAudioStats = new IRtcEngineEventHandler.RemoteAudioStats();

    private IRtcEngineEventHandler.LocalAudioStats localAudioStats = new IRtcEngineEventHandler.LocalAudioStats();

    /**
     * Receives every translated engine callback; assigned in the constructor after the engine has
     * been created with channelObserver.
     */
    private IRtcEngineEventHandler iRtcEngineEventHandler = null;

    /**
     * Throws if another instance still holds the engine, or if the engine factory returns null; in
     * the second case mEngineInUse stays false, so a later attempt is allowed. channelObserver and
     * the mEffectManager initializer are field initializers and run before this body, so the
     * observer already exists when it is passed in, and the manager assigned here is not
     * overwritten.
     */
    public QttRtcEngine(Context applicationContext, String appId, IRtcEngineEventHandler rtcEngineEventHandler) throws Exception {
        synchronized (mLock) {
            if (rtcEngine != null || mEngineInUse) {
                throw new Exception("Qtt已经初始化");
            }
            context = applicationContext;
            rtcEngine = ChannelEngine.GetChannelInstance(applicationContext, appId, channelObserver);

            if (rtcEngine == null) {
                throw new Exception("Qtt初始化失败");
            }
            mEngineInUse = true;
            iRtcEngineEventHandler = rtcEngineEventHandler;

            mEffectManager = new AudioEffectManager();
        }
    }

    /**
     * Copies an asset into the app's files directory (once) and returns the local path, or null on failure.
     */
    private String copyFile(Context context, String assetFileName) {
        // Built by plain concatenation, so an asset name containing slashes lands in a
        // subdirectory of getFilesDir(), which the mkdirs call below creates.
        String filePath = context.getFilesDir() + "/" + assetFileName;
        File file = new File(filePath);
        File tmpFile = new File(filePath + ".tmp");
        try {
            // An existing file is returned as it is, without comparing it with the asset, so a
            // changed asset is not copied again. Only a finished copy can have this name, because
            // the data goes to the .tmp file and is renamed at the end.
            if (file.exists()) {
                return filePath;
            }
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // try-with-resources closes both streams before the rename, even when read or write
            // throws; a .tmp file left by an earlier failed copy is truncated and rewritten by
            // FileOutputStream.
            try (InputStream myInput = context.getAssets().open(assetFileName);
                 FileOutputStream myOutput = new FileOutputStream(tmpFile)) {

                byte[] buffer = new byte[4096];
                int length;
                while ((length = myInput.read(buffer)) != -1) {
                    myOutput.write(buffer, 0, length);
                }

                myOutput.flush();
            }
            // renameTo reports failure by returning false rather than throwing, so the failure is
            // turned into an IOException to reach the same null-returning path as a failed copy.
            if (!tmpFile.renameTo(file)) {
                throw new IOException("rename failed: " + filePath);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On failure this returns null, and callers then return -1 without playing.
            return null;
        }

        return filePath;
    }

    /**
     * Destroy is called on the class, not on rtcEngine. Afterwards every engine-backed method
     * returns -1, and a new instance may be constructed because mEngineInUse is false again.
     */
    public void delete() {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return;
            }
            ChannelEngine.Destroy();
            rtcEngine = null;
            mEngineInUse = false;
            context = null;
        }
    }

    /**
     * Passes straight through to the engine, and does nothing once delete() has run.
     */
    public void useLegacyMode() {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return;
            }
            rtcEngine.useLegacyMode();
        }
    }

    /**
     * Whatever profile and scenario are passed, the engine gets the same stereo music quality and
     * mix mode, and its result is returned as is.
     */
    @Override
    public int setAudioProfile(int profile, int scenario) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            return rtcEngine.setAudioConfig(AudioQuality.AUDIO_QUALITY_MUSIC_STEREO, AudioMode.AUDIO_MODE_MIX);
        }
    }

    /**
     * Any role other than 1 becomes AUDIENCE, so 0 and 2 behave alike. Becoming a TALKER unmutes
     * local audio first, undoing an earlier muteLocalAudioStream(true); becoming AUDIENCE leaves
     * the mute state as it was. channelRole is stored before changeRole runs, so it holds the
     * requested role even when that call fails.
     */
    @Override
    public int setClientRole(int role) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            channelRole = role == 1 ?
                    ChannelRole.TALKER : ChannelRole.AUDIENCE;

            if (channelRole == ChannelRole.TALKER) {
                rtcEngine.muteLocalAudio(false);
            }

            return rtcEngine.changeRole(channelRole);
        }
    }

    @Override
    public int joinChannel(String channelName, String channelToken, String extraInfo, int uid) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }
            // The return value of join is not read, and extraInfo is not used; success or failure
            // arrives later through onJoinSuccess or onJoinFail.
            rtcEngine.join(channelName, channelToken, uid);
            // Cleared as soon as the join is requested rather than in onJoinSuccess, so mixing
            // calls pass their guard straight after this returns; it stays false until
            // leaveChannel, whatever the outcome of the join.
            mIsLeaved = false;
            return 0;
        }
    }

    /**
     * Repeated calls after a leave return 0 without touching the engine. Mixing is stopped before
     * leave(), so no file started by startAudioMixing is still mixing once the channel is left.
     */
    @Override
    public int leaveChannel() {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            if (mIsLeaved) {
                return 0;
            }

            rtcEngine.stopSoundMixing();

            rtcEngine.leave();
            mIsLeaved = true;
            return 0;
        }
    }

    /**
     * Only interval reaches the engine; smooth and reportVad have no effect here. Reports then
     * arrive through onTalkingVolumeIndication.
     */
    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }
            rtcEngine.setVolumeDetection(interval);
            return 0;
        }
    }

    /**
     * Works whether or not a channel has been joined, unlike the mute-all calls below.
     */
    @Override
    public int muteLocalAudioStream(boolean muted) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }
            rtcEngine.muteLocalAudio(muted);
            return 0;
        }
    }

    /**
     * Refused with -1 outside a channel, so this setting cannot be made ahead of joinChannel.
     */
    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            if (mIsLeaved) {
                return -1;
            }

            rtcEngine.muteAllRemoteAudio(muted);
            return 0;
        }
    }

    /**
     * Same joined-channel guard as muteAllRemoteAudioStreams; returns 0 once the call has been
     * forwarded.
     */
    @Override
    public int setDefaultMuteAllRemoteAudioStreams(boolean muted) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            if (mIsLeaved) {
                return -1;
            }

            rtcEngine.setDefaultMuteAllRemoteAudio(muted);
            return 0;

        }
    }

    /**
     * Per-user mute needs only a live engine, not a joined channel.
     */
    @Override
    public int muteRemoteAudioStream(int uid, boolean muted) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            rtcEngine.muteRemoteAudio(uid, muted);
            return 0;
        }
    }

    /**
     * The volume is forwarded without a range check, and 0 is returned once the call is made.
     */
    @Override
    public int adjustUserPlaybackSignalVolume(int uid, int volume) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            rtcEngine.adjustUserPlaybackVolume(uid, volume);
            return 0;
        }
    }

    /**
     * Changes the route through the engine, while isSpeakerphoneEnabled reads it from AudioOutput
     * directly.
     */
    @Override
    public int setEnableSpeakerphone(boolean enabled) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            rtcEngine.setSpeakerOn(enabled);
            return 0;
        }
    }

    @Override
    public int adjustRecordingSignalVolume(int volume) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            rtcEngine.adjustRecordingVolume(volume);
            return 0;
        }
    }

    /**
     * Static query with neither the lock nor the rtcEngine check, so it answers even before
     * construction or after delete().
     */
    @Override
    public boolean isSpeakerphoneEnabled() {
        return AudioOutput.isSpeaker();
    }

    @Override
    public int enableInEarMonitoring(boolean enabled) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            return rtcEngine.enableInEarMonitoring(enabled);
        }
    }

    @Override
    public int setInEarMonitoringVolume(int volume) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            return rtcEngine.setInEarMonitoringVolume(volume);
        }
    }

    @Override
    public int adjustPlaybackSignalVolume(int volume) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }
            return rtcEngine.adjustPlaybackVolume(volume);
        }
    }

    /**
     * Convenience overload that starts mixing from position 0.
     */
    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return startAudioMixing(filePath, loopback, replace, cycle, 0);
    }

    /**
     * Needs both a joined channel and a live engine. loopback is inverted before it reaches the
     * engine, so loopback true passes false as the third argument. replace is not used, and cycle
     * is passed unchanged, unlike effect loop counts, which playEffect shifts by one.
     */
    @Override
    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        synchronized (mLock) {

            if (mIsLeaved || rtcEngine == null) {
                Log.e("qtt_mixer", "start audio mix failed as not join channel");
                return -1;
            }

            String realPath = filePath;

            // Only paths beginning with "/assets/" are copied out of the app's assets first:
            // "/assets/bgm.mp3" is looked up as the asset "bgm.mp3" and replaced by the path of
            // its copy under getFilesDir(). Any other path goes to the engine as given.
            if (filePath.startsWith("/assets/")) {
                String assetsName = filePath.substring(8);
                realPath = copyFile(context, assetsName);
                if (realPath == null) {
                    return -1;
                }
            }

            return rtcEngine.startSoundMixing(realPath, cycle, !loopback, startPos);
        }
    }

    /**
     * Fails with -1 outside a channel even when the engine exists; leaveChannel stops mixing on
     * its own.
     */
    @Override
    public int stopAudioMixing() {
        synchronized (mLock) {

            if (mIsLeaved || rtcEngine == null) {
                Log.e("qtt_mixer", "stop audio mix failed as not join channel");
                return -1;
            }
            return rtcEngine.stopSoundMixing();
        }
    }

    /**
     * Unlike start, stop, seek and pitch, the mixing volume calls need only a live engine, not a
     * joined channel.
     */
    @Override
    public int adjustAudioMixingVolume(int volume) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            return rtcEngine.adjustSoundMixingVolume(volume);
        }
    }

    @Override
    public int adjustAudioMixingPublishVolume(int volume) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }

            return rtcEngine.adjustSoundMixingPublishVolume(volume);
        }
    }

    @Override
    public int getAudioMixingPlayoutVolume() {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }
            return rtcEngine.getSoundMixingPlayoutVolume();
        }
    }

    @Override
    public int getAudioMixingPublishVolume() {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }
            return rtcEngine.getSoundMixingPublishVolume();
        }
    }

    @Override
    public int adjustAudioMixingPlayoutVolume(int volume) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }
            return rtcEngine.adjustSoundMixingPlayoutVolume(volume);
        }
    }

    /**
     * Static and unguarded, so the log file can be set before any instance exists or after
     * delete().
     */
    @Override
    public int setLogFile(String filePath) {
        ChannelEngine.SetLogFile(filePath);
        return 0;
    }

    /**
     * Exactly six filter values are accepted, each mapped to one level: 0 to LOG_OFF, 2063 to
     * LOG_DEBUG, 15 to LOG_MESSAGE, 14 to LOG_WARNING, 12 to LOG_ERROR and 8 to LOG_FATAL. Any
     * other value, such as 1, returns -1 before SetLogLevel, so the initial LOG_OFF is never
     * applied on its own.
     */
    @Override
    public int setLogFilter(int filter) {
        LogLevel logLevel = LogLevel.LOG_OFF;
        if (filter == 0) {
            logLevel = LogLevel.LOG_OFF;
        } else if (filter == 2063) {
            logLevel = LogLevel.LOG_DEBUG;
        } else if (filter == 15) {
            logLevel = LogLevel.LOG_MESSAGE;
        } else if (filter == 14) {
            logLevel = LogLevel.LOG_WARNING;
        } else if (filter == 12) {
            logLevel = LogLevel.LOG_ERROR;
        } else if (filter == 8) {
            logLevel = LogLevel.LOG_FATAL;
        } else {
            return -1;
        }

        ChannelEngine.SetLogLevel(logLevel);
        return 0;
    }

    /**
     * Duration, position, seek and pitch calls share the joined-channel guard of startAudioMixing
     * and log to the same tag when they are refused.
     */
    @Override
    public int getAudioMixingDuration() {
        synchronized (mLock) {

            if (mIsLeaved || rtcEngine == null) {
                Log.e("qtt_mixer", "get audio mix duration failed as not join channel");
                return -1;
            }
            return rtcEngine.getSoundMixingDuration();
        }
    }

    @Override
    public int getAudioMixingCurrentPosition() {
        synchronized (mLock) {
            if (mIsLeaved || rtcEngine == null) {
                Log.e("qtt_mixer", "get audio mix pos failed as not join channel");
                return -1;
            }
            return rtcEngine.getSoundMixingCurrentPosition();
        }
    }

    @Override
    public int setAudioMixingPosition(int pos) {
        synchronized (mLock) {
            if (mIsLeaved || rtcEngine == null) {
                Log.e("qtt_mixer", "set audio mix position failed as not join channel");
                return -1;
            }
            return rtcEngine.setSoundMixingPosition(pos);
        }
    }

    @Override
    public int setAudioMixingPitch(int pitch) {
        synchronized (mLock) {
            if (mIsLeaved || rtcEngine == null) {
                Log.e("qtt_mixer", "set audio mix pitch failed as not join channel");
                return -1;
            }
            return rtcEngine.setSoundMixingPitch(pitch);
        }
    }

    /**
     * Created in the constructor and never replaced, so getAudioEffectManager returns the same
     * object for the life of this instance, even after delete(), when its engine-backed methods
     * return -1.
     */
    private IAudioEffectManager mEffectManager = null;

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        synchronized (mLock) {
            return mEffectManager;
        }
    }

    /**
     * Only path reaches the engine; quality is not used. The three-argument overload further down
     * does not record.
     */
    @Override
    public int startAudioRecording(String path, int quality) {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }
            return rtcEngine.startRecord(path);
        }
    }

    @Override
    public int stopAudioRecording() {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }
            return rtcEngine.stopRecord();
        }
    }

    /**
     * Pause and resume, unlike stopAudioMixing, need only a live engine, not a joined channel.
     */
    @Override
    public int pauseAudioMixing() {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }
            return rtcEngine.pauseSoundMixing();
        }
    }

    @Override
    public int resumeAudioMixing() {
        synchronized (mLock) {
            if (rtcEngine == null) {
                return -1;
            }
            return rtcEngine.resumeSoundMixing();
        }
    }

    /**
     * Hands out the raw engine, or null after delete(); calls made on it go around mLock and the
     * guards in this class.
     */
    public ChannelEngine getQttInstance() {
        synchronized (mLock) {
            return rtcEngine;
        }
    }

    /**
     * This and each member up to the effect manager return a constant, or do nothing, without
     * touching the engine: 0, -1, false, 0.0F, -1L or null depending on the member. Callers cannot
     * tell a 0 from these apart from a real result.
     */
    @Override
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return 0;
    }

    /**
     * Not an override; its body is empty, so profile has no effect.
     */
    public void changeMicProfile(int profile) {
    }

    @Override
    public int clearVideoWatermarks() {
        return 0;
    }

    @Override
    public int complain(String callId, String description) {
        return 0;
    }

    @Override
    public int createDataStream(boolean reliable, boolean ordered) {
        return 0;
    }

    @Override
    public int disableAudio() {
        return -1;
    }

    @Override
    public int disableLastmileTest() {
        return 0;
    }

    @Override
    public int disableVideo() {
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
        return 0;
    }

    @Override
    public int enableDualStreamMode(boolean enabled) {
        return 0;
    }

    @Override
    public int enableFaceDetection(boolean enabled) {
        return -1;
    }

    @Override
    public boolean enableHighPerfWifiMode(boolean enabled) {
        return false;
    }

    @Override
    public int enableLastmileTest() {
        return 0;
    }

    @Override
    public int enableLocalAudio(boolean enabled) {
        return -1;
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        return -1;
    }

    @Override
    public int enableLocalVoicePitchCallback(int interval) {
        return 0;
    }

    @Override
    public int enableRemoteSuperResolution(int uid, boolean enabled) {
        return 0;
    }

    @Override
    public int enableRemoteSuperResolution(boolean enabled, int mode, int uid) {
        return 0;
    }

    @Override
    public int enableSoundPositionIndication(boolean enabled) {
        return -1;
    }

    @Override
    public int enableSpatialAudio(boolean enabled) {
        return 0;
    }

    @Override
    public int enableVideo() {
        return -1;
    }

    @Override
    public int enableWebSdkInteroperability(boolean enabled) {
        return -1;
    }

    @Override
    public int enableWirelessAccelerate(boolean enabled) {
        return 0;
    }

    @Override
    public int getAudioFileInfo(String filePath) {
        return 0;
    }

    @Override
    public int getAudioTrackCount() {
        return 0;
    }

    @Override
    public String getCallId() {
        return null;
    }

    @Override
    public float getCameraMaxZoomFactor() {
        return 0.0F;
    }

    /**
     * Answers 0 whatever the actual state; the joined state is only tracked in mIsLeaved.
     */
    @Override
    public int getConnectionState() {
        return 0;
    }

    @Override
    public long getNativeHandle() {
        return -1L;
    }

    @Override
    public String getParameter(String parameter, String args) {
        return null;
    }

    @Override
    public int getUserInfoByUid(int uid, UserInfo userInfo) {
        return 0;
    }

    @Override
    public int getUserInfoByUserAccount(String userAccount, UserInfo userInfo) {
        return 0;
    }

    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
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

    /**
     * Only joinChannel with a numeric uid joins a channel; account-based joins fail with -1.
     */
    @Override
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        return -1;
    }

    @Override
    public void monitorBluetoothHeadsetEvent(boolean monitor) {
    }

    @Override
    public void monitorHeadsetEvent(boolean monitor) {
    }

    @Override
    public int muteAllRemoteVideoStreams(boolean muted) {
        return -1;
    }

    @Override
    public int muteLocalVideoStream(boolean muted) {
        return -1;
    }

    @Override
    public int muteRemoteVideoStream(int uid, boolean muted) {
        return -1;
    }

    @Override
    public int pauseAllChannelMediaRelay() {
        return 0;
    }

    @Override
    public int pauseAudio() {
        return -1;
    }

    @Override
    public int pullPlaybackAudioFrame(byte[] data, int lengthInByte) {
        return 0;
    }

    @Override
    public int pushExternalAudioFrame(byte[] data, long timestamp) {
        return 0;
    }

    @Override
    public int pushExternalAudioFrame(byte[] data, long timestamp, int sampleRate, int channels, int bytesPerSample, int sourcePos) {
        return 0;
    }

    @Override
    public int rate(String callId, int rating, String description) {
        return 0;
    }

    @Override
    public int registerLocalUserAccount(String appId, String userAccount) {
        return -1;
    }

    @Override
    public int releaseLogWriter() {
        return 0;
    }

    @Override
    public int removeInjectStreamUrl(String url) {
        return 0;
    }

    @Override
    public int removePublishStreamUrl(String url) {
        return 0;
    }

    /**
     * Returns -1; a token reaches the engine only through joinChannel.
     */
    @Override
    public int renewToken(String token) {
        return -1;
    }

    @Override
    public int resumeAllChannelMediaRelay() {
        return 0;
    }

    @Override
    public int resumeAudio() {
        return -1;
    }

    @Override
    public int selectAudioTrack(int audioIndex) {
        return 0;
    }

    @Override
    public int sendCustomReportMessage(String id, String category, String event, String label, int value) {
        return 0;
    }

    @Override
    public int sendStreamMessage(int streamId, byte[] message) {
        return 0;
    }

    @Override
    public int setAVSyncSource(String channelId, int uid) {
        return 0;
    }

    @Override
    public int setAudioEffectParameters(int preset, int param1, int param2) {
        return 0;
    }

    @Override
    public int setAudioEffectPreset(int preset) {
        return 0;
    }

    @Override
    public int setAudioMixingDualMonoMode(int mode) {
        return 0;
    }

    @Override
    public int setAudioMixingPlaybackSpeed(int speed) {
        return 0;
    }

    @Override
    public int setCameraAutoFocusFaceModeEnabled(boolean enabled) {
        return 0;
    }

    @Override
    public int setCameraCaptureRotation(int rotation) {
        return 0;
    }

    @Override
    public int setCameraExposurePosition(float x, float y) {
        return 0;
    }

    @Override
    public int setCameraFocusPositionInPreview(float x, float y) {
        return 0;
    }

    @Override
    public int setCameraTorchOn(boolean isOn) {
        return 0;
    }

    @Override
    public int setCameraZoomFactor(float factor) {
        return 0;
    }

    @Override
    public int setChannelProfile(int profile) {
        return 0;
    }

    @Override
    public int setCloudProxy(int proxyType) {
        return 0;
    }

    /**
     * Returns 0 without routing anything; only setEnableSpeakerphone changes the route.
     */
    @Override
    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        return 0;
    }

    @Override
    public int setDefaultMuteAllRemoteVideoStreams(boolean muted) {
        return -1;
    }

    @Override
    public int setEncryptionMode(String encryptionMode) {
        return 0;
    }

    @Override
    public int setEncryptionSecret(String secret) {
        return 0;
    }

    @Override
    public int setExternalAudioSink(boolean enabled, int sampleRate, int channels) {
        return 0;
    }

    @Override
    public int setExternalAudioSource(boolean enabled, int sampleRate, int channels) {
        return 0;
    }

    @Override
    public int setExternalAudioSourceVolume(int sourcePos, int volume) {
        return 0;
    }

    @Override
    public void setExternalVideoSource(boolean enable, boolean useTexture, boolean pushMode) {
    }

    @Override
    public int setHighQualityAudioParameters(boolean fullband, boolean stereo, boolean fullBitrate) {
        return 0;
    }

    @Override
    public int setLocalPublishFallbackOption(int option) {
        return 0;
    }

    @Override
    public int setLocalRenderMode(int renderMode) {
        return -1;
    }

    @Override
    public int setLocalRenderMode(int renderMode, int mirrorMode) {
        return -1;
    }

    @Override
    public int setLocalVideoMirrorMode(int mode) {
        return 0;
    }

    @Override
    public int setLocalVoiceChanger(int voiceChanger) {
        return -1;
    }

    @Override
    public int setLocalVoiceEqualization(int bandFrequency, int bandGain) {
        return 0;
    }

    @Override
    public int setLocalVoicePitch(double pitch) {
        return -1;
    }

    @Override
    public int setLocalVoiceReverb(int reverbKey, int value) {
        return 0;
    }

    @Override
    public int setLocalVoiceReverbPreset(int preset) {
        return -1;
    }

    @Override
    public int setLogFileSize(int fileSizeInKBytes) {
        return 0;
    }

    @Override
    public int setMixedAudioFrameParameters(int sampleRate, int samplesPerCall) {
        return 0;
    }

    @Override
    public int setParameters(String parameters) {
        return -1;
    }

    @Override
    public int setPlaybackAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    @Override
    public void setPreferHeadset(boolean enabled) {
    }

    @Override
    public int setRecordingAudioFrameParameters(int sampleRate, int channel, int mode, int samplesPerCall) {
        return 0;
    }

    @Override
    public int setRemoteDefaultVideoStreamType(int streamType) {
        return 0;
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
        return 0;
    }

    @Override
    public int setRemoteUserPriority(int uid, int userPriority) {
        return 0;
    }

    @Override
    public int setRemoteVideoStreamType(int uid, int streamType) {
        return 0;
    }

    @Override
    public int setRemoteVoicePosition(int uid, double pan, double gain) {
        return -1;
    }

    @Override
    public int setVideoProfile(int width, int height, int frameRate, int bitrate) {
        return 0;
    }

    @Override
    public int setVideoProfile(int profile, boolean swapWidthAndHeight) {
        return -1;
    }

    @Override
    public int setVideoQualityParameters(boolean preferFrameRateOverImageQuality) {
        return 0;
    }

    @Override
    public int setVoiceBeautifierParameters(int preset, int param1, int param2) {
        return 0;
    }

    @Override
    public int setVoiceBeautifierPreset(int preset) {
        return 0;
    }

    @Override
    public int setVoiceConversionPreset(int preset) {
        return 0;
    }

    /**
     * This overload records nothing and still returns 0; startAudioRecording(path, quality) is the
     * one that calls startRecord.
     */
    @Override
    public int startAudioRecording(String filePath, int sampleRate, int quality) {
        return 0;
    }

    @Override
    public int startDumpVideoReceiveTrack(int uid, String dumpFile) {
        return 0;
    }

    @Override
    public int startEchoTest() {
        return 0;
    }

    /**
     * The two echo-test overloads answer differently: the one without an interval returns 0, this
     * one -1.
     */
    @Override
    public int startEchoTest(int intervalInSeconds) {
        return -1;
    }

    @Override
    public int startPreview() {
        return -1;
    }

    @Override
    public int startRtmpStreamWithoutTranscoding(String url) {
        return 0;
    }

    @Override
    public int stopChannelMediaRelay() {
        return -1;
    }

    @Override
    public int stopDumpVideoReceiveTrack() {
        return 0;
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
        return -1;
    }

    @Override
    public int stopRtmpStream(String url) {
        return 0;
    }

    @Override
    public int stopScreenCapture() {
        return 0;
    }

    @Override
    public int switchCamera() {
        return 0;
    }

    @Override
    public int switchChannel(String token, String channelName) {
        return 0;
    }

    @Override
    public int takeSnapshot(String channel, int uid, String filePath) {
        return 0;
    }

    @Override
    public String uploadLogFile() {
        return null;
    }

    @Override
    public int useExternalAudioDevice() {
        return -1;
    }

    /**
     * Non-static inner class, so it reads the enclosing instance's rtcEngine and context and
     * synchronizes on the same static mLock as the outer methods. Effects are played straight from
     * their path on each call; preloading and unloading answer -1.
     */
    private class AudioEffectManager implements IAudioEffectManager {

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
            synchronized (mLock) {
                if (rtcEngine == null) {
                    return -1;
                }

                // Calling the seven-argument overload while holding mLock is allowed because Java
                // monitors are reentrant. Publishing defaults to false.
                return playEffect(soundId, filePath, loopCount, pitch, pan, gain, false);
            }
        }

        @Override
        public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish) {
            synchronized (mLock) {
                if (rtcEngine == null) {
                    return -1;
                }

                // context cannot be null past the rtcEngine check, because delete() clears both
                // together under mLock.
                String realPath = filePath;
                if (filePath.startsWith("/assets/")) {
                    // The first 8 characters are dropped, which is the length of "/assets/". The
                    // path is therefore expected to begin with that prefix: "/assets/ding.wav"
                    // becomes "ding.wav".
                    String assetsName = filePath.substring(8);
                    realPath = copyFile(context, assetsName);
                    if (realPath == null) {
                        return -1;
                    }
                }

                // Loop counts are shifted up by one before they reach the engine: 0 becomes 1 and
                // 2 becomes 3. -1 passes through unchanged, and any other negative value, such as
                // -2, returns -1 before the effect volume is touched.
                if (loopCount >= 0) {
                    loopCount += 1;
                } else if (loopCount != -1) {
                    return -1;
                }

                // Of the three doubles, only the gain is used; the other two are ignored. It
                // is truncated to int and applied as this effect's volume before playback starts,
                // so 87.9 becomes 87.
                rtcEngine.setVolumeOfEffect(soundId, (int) gain);

                return rtcEngine.playEffect(soundId, realPath, loopCount, publish);

            }
        }

        /**
         * This overload with startPos plays nothing and returns 0.
         */
        @Override
        public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, int startPos) {
            return 0;
        }

        /**
         * Stop, pause and resume calls return the engine's result and need only a live engine, not
         * a joined channel.
         */
        @Override
        public int stopEffect(int soundId) {
            synchronized (mLock) {
                if (rtcEngine == null) {
                    return -1;
                }

                return rtcEngine.stopEffect(soundId);
            }
        }

        @Override
        public int stopAllEffects() {
            synchronized (mLock) {
                if (rtcEngine == null) {
                    return -1;
                }
                return rtcEngine.stopAllEffects();
            }
        }

        @Override
        public int pauseEffect(int soundId) {
            synchronized (mLock) {
                if (rtcEngine == null) {
                    return -1;
                }

                return rtcEngine.pauseEffect(soundId);
            }
        }

        @Override
        public int pauseAllEffects() {
            synchronized (mLock) {
                if (rtcEngine == null) {
                    return -1;
                }

                return rtcEngine.pauseAllEffects();
            }
        }

        @Override
        public int resumeEffect(int soundId) {
            synchronized (mLock) {
                if (rtcEngine == null) {
                    return -1;
                }
                return rtcEngine.resumeEffect(soundId);
            }
        }

        @Override
        public int resumeAllEffects() {
            synchronized (mLock) {
                if (rtcEngine == null) {
                    return -1;
                }
                return rtcEngine.resumeAllEffects();
            }
        }

        /**
         * Position and duration queries answer 0 without asking the engine, so a 0 from them does
         * not mean the start of playback or an empty file.
         */
        @Override
        public int setEffectPosition(int soundId, int pos) {
            return 0;
        }

        @Override
        public int getEffectCurrentPosition(int soundId) {
            return 0;
        }

        @Override
        public int getEffectDuration(String filePath) {
            return 0;
        }

        /**
         * The double is truncated toward zero before it reaches the engine, so 49.9 becomes 49 and
         * -0.5 becomes 0.
         */
        @Override
        public int setVolumeOfEffect(int soundId, double volume) {
            synchronized (mLock) {
                if (rtcEngine == null) {
                    return -1;
                }
                return rtcEngine.setVolumeOfEffect(soundId, (int) volume);
            }
        }

        /**
         * The same truncation applies to the volume for all effects: 75.6 is sent as 75.
         */
        @Override
        public int setEffectsVolume(double volume) {
            synchronized (mLock) {
                if (rtcEngine == null) {
                    return -1;
                }
                return rtcEngine.setEffectsVolume((int) volume);
            }
        }

        /**
         * With no engine, -1 comes back as the double -1.0; otherwise the engine's value is
         * returned.
         */
        @Override
        public double getEffectsVolume() {
            synchronized (mLock) {
                if (rtcEngine == null) {
                    return -1;
                }
                return rtcEngine.getEffectsVolume();
            }
        }

        /**
         * The rhythm player methods return 0 and touch neither the engine nor their arguments.
         */
        @Override
        public int startRhythmPlayer(String sound1, String sound2, AgoraRhythmPlayerConfig agoraRhythmPlayerConfig) {
            return 0;
        }

        @Override
        public int stopRhythmPlayer() {
            return 0;
        }

        @Override
        public int configRhythmPlayer(AgoraRhythmPlayerConfig agoraRhythmPlayerConfig) {
            return 0;
        }
    }

    /**
     * None of the callbacks takes mLock. uids arrive as long and are narrowed to int by a cast
     * that keeps the low 32 bits, so 4294967297L reaches the handler as 1.
     */
    private ChannelObserver channelObserver = new ChannelObserver() {


        // hosting is not used, and the handler is given 0 as the third argument; my_uid keeps the
        // uid the engine assigned.
        @Override
        public void onJoinSuccess(String cid, long uid, ChannelRole channelRole, boolean hosting) {

            Mloger.d("qtt_rtc:onJoinSuccess roomId:" + cid + "   uid:" + uid + "  role:" + channelRole + "  ");

            my_uid = uid;

            iRtcEngineEventHandler.onJoinChannelSuccess(cid, (int) uid, 0);
        }

        // Handled like onJoinSuccess, but reported through onRejoinChannelSuccess.
        @Override
        public void onReJoinSuccess(String cid, long uid, ChannelRole channelRole, boolean hosting) {
            Mloger.d("qtt_rtc:onJoinSuccess roomId:" + cid + "   uid:" + uid + "  role:" + channelRole + "  ");

            my_uid = uid;

            iRtcEngineEventHandler.onRejoinChannelSuccess(cid, (int) uid, 0);
        }

        // Five reasons (-9, -6, -5, -4 and -2) are folded into error 17, -7 becomes 4 and -3
        // becomes 110; any other reason, for example -1 or -8, is only logged and the handler
        // hears nothing.
        @Override
        public void onJoinFail(int reason, String msg) {
            Mloger.e("qtt_rtc:onJoinFail " + msg);

            switch (reason) {
                case -9:
                case -6:
                case -5:
                case -4:
                case -2:
                    iRtcEngineEventHandler.onError(17);
                    break;
                case -7:
                    iRtcEngineEventHandler.onError(4);
                    break;
                case -3:
                    iRtcEngineEventHandler.onError(110);
                    break;
                default:
                    break;
            }

        }

        // onLeave carries no statistics, so a new, empty RtcStats is sent each time.
        @Override
        public void onLeave() {
            iRtcEngineEventHandler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
        }

        // Connection break and loss map one-to-one onto the handler's interrupted and lost
        // callbacks.
        @Override
        public void onConnectionBreak() {
            iRtcEngineEventHandler.onConnectionInterrupted();
        }

        @Override
        public void onConnectionLost() {
            iRtcEngineEventHandler.onConnectionLost();
        }

        // Error codes are forwarded unchanged, unlike join failures, which onJoinFail remaps.
        @Override
        public void onError(int reason, String msg) {
            Mloger.e("qtt_rtc:" + reason + " " + msg);
            iRtcEngineEventHandler.onError(reason);
        }

        // Warnings are forwarded without logging, and msg is dropped.
        @Override
        public void onWarning(int reason, String msg) {
            iRtcEngineEventHandler.onWarning(reason);
        }

        // Only TALKERs are announced, with 0 as the second argument; an audience member reaches
        // the handler only if onRoleStatusChanged later reports it as a TALKER.
        @Override
        public void onOtherJoin(long uid, ChannelRole channelRole, boolean hosting) {
            if (channelRole == ChannelRole.TALKER)
                iRtcEngineEventHandler.onUserJoined((int) uid, 0);
        }

        // Mirrors onOtherJoin: a user leaving with a role other than TALKER produces no offline
        // event, just as audience members get no join event.
        @Override
        public void onOtherLeave(long uid, ChannelRole channelRole) {
            Mloger.d("qtt_rtc:onOtherLeave " + uid);
            if (channelRole == ChannelRole.TALKER)
                iRtcEngineEventHandler.onUserOffline((int) uid, 0);
        }

        @Override
        public void onTalkingVolumeIndication(VolumeInfo[] volumeInfos, int count) {
            // The array is sized by the count argument, not by volumeInfos.length, so volumeInfos
            // must hold at least count entries. A count of 0 delivers an empty array.
            IRtcEngineEventHandler.AudioVolumeInfo[] infos = new IRtcEngineEventHandler.AudioVolumeInfo[count];

            for (int j = 0; j < count; j++) {
                IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo = new IRtcEngineEventHandler.AudioVolumeInfo();
                audioVolumeInfo.uid = (int) (volumeInfos[j].uid);
                audioVolumeInfo.vad = volumeInfos[j].vad;
                audioVolumeInfo.volume = volumeInfos[j].volume;
                infos[j] = audioVolumeInfo;
            }
            // The second argument is 0 here; each user's volume and vad flag are copied as given.
            iRtcEngineEventHandler.onAudioVolumeIndication(infos, 0);
        }

        // uid 0 is skipped, so changes to the local user's mute state do not reach
        // onUserMuteAudio.
        @Override
        public void onMuteStatusChanged(long uid, boolean isMute) {
            if (uid != 0)
                iRtcEngineEventHandler.onUserMuteAudio((int) uid, isMute);
        }

        @Override
        public void onRoleStatusChanged(long uid, ChannelRole channelRole) {

            Mloger.d("qtt_rtc:onRoleStatusChanged   uid:" + uid + "   role:" + channelRole);

            // A remote user turning TALKER is reported as a join with 1, and any other role as
            // going offline with 2, through the same handler calls onOtherJoin and onOtherLeave
            // use.
            if (uid != 0) {
                if (channelRole == ChannelRole.TALKER) {
                    iRtcEngineEventHandler.onUserJoined((int) uid, 1);
                } else {
                    iRtcEngineEventHandler.onUserOffline((int) uid, 2);
                }
            } else {
                // local user: report the role last requested through setClientRole
                int role = QttRtcEngine.this.channelRole.value();
                // The channelRole argument is not used for the local user. If value() of the
                // stored role is 0, role becomes 1 and the handler gets (2, 1); any other value v
                // gives (1, v + 1), so 1 gives (1, 2).
                role += 1;
                if (role == 1)
                    iRtcEngineEventHandler.onClientRoleChanged(2, role);
                else
                    iRtcEngineEventHandler.onClientRoleChanged(1, role);
            }
        }

        // Network quality is forwarded for every uid. uid 0 fills localAudioStats, and any other
        // uid fills remoteAudioStats; the same two objects are refilled and passed on each call,
        // so a handler that keeps a reference sees its contents change with the next report.
        @Override
        public void onNetworkStats(long uid, int txQuality, int rxQuality, RtcStat rtcStat) {
            iRtcEngineEventHandler.onNetworkQuality((int) (uid), txQuality, rxQuality);

            if (uid == 0) {
                localAudioStats.sentBitrate = rtcStat.mRttAverage;
                localAudioStats.sentSampleRate = rtcStat.mJitter;
                iRtcEngineEventHandler.onLocalAudioStats(localAudioStats);
            } else {
                remoteAudioStats.audioLossRate = rtcStat.mUpLossRate;
                remoteAudioStats.jitterBufferDelay = rtcStat.mJitter;
                remoteAudioStats.networkTransportDelay = rtcStat.mRttAverage;
                remoteAudioStats.receivedBitrate = rtcStat.hashCode();
                remoteAudioStats.uid = (int) uid;
                iRtcEngineEventHandler.onRemoteAudioStats(remoteAudioStats);
            }
        }

        // Route changes are only logged; the handler is not told.
        @Override
        public void onAudioRouteChanged(int route) {
            Mloger.d("qtt_log: onAudioRouteChanged: " + route);
        }

        // States 0 to 3 map to handler states 710, 711, 713 and 714, and state 4 to
        // onAudioMixingFinished; any other state is only logged. Only state 2 looks at reason: 1
        // gives 723, 2 gives 724 and anything else 0.
        @Override
        public void onSoundStateChanged(int soundState, int reason) {
            Mloger.d("qtt_log: onSoundStateChanged: " + soundState + " reason: " + reason);
            switch (soundState) {
                case 0:
                    iRtcEngineEventHandler.onAudioMixingStateChanged(710, 0);
                    break;
                case 1:
                    iRtcEngineEventHandler.onAudioMixingStateChanged(711, 0);
                    break;
                case 2:
                    if (reason == 1)
                        iRtcEngineEventHandler.onAudioMixingStateChanged(713, 723);
                    else if (reason == 2)
                        iRtcEngineEventHandler.onAudioMixingStateChanged(713, 724);
                    else
                        iRtcEngineEventHandler.onAudioMixingStateChanged(713, 0);
                    break;
                case 3:
                    iRtcEngineEventHandler.onAudioMixingStateChanged(714, 0);
                    break;
                case 4:
                    iRtcEngineEventHandler.onAudioMixingFinished();
                    break;
            }
        }

        // soundId is passed through unchanged, so it matches the id given to playEffect.
        @Override
        public void onEffectFinished(int soundId) {
            iRtcEngineEventHandler.onAudioEffectFinished(soundId);

        }
    };
}
