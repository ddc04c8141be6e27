/*
 * Wraps a native real-time audio channel library behind a process-wide singleton.
 * GetChannelInstance pushes device audio parameters and DNS servers to the native layer, creates
 * the native instance and keeps its handle in mChannelPtr, which most public methods forward to a
 * native call. Events come back through the private on* and *OnData methods. These translate raw
 * values and pass them to the registered ChannelObserver or DataObserver, reading PCM or volume
 * data out of direct ByteBuffers shared with the native side. Wired and Bluetooth headset changes
 * arrive through broadcast receivers and the IHeadsetPlugListener callbacks, after which a
 * single-thread executor re-applies in-ear monitoring and audio routing; Destroy stops those
 * listeners before releasing the native instance and zeroing the handle.
 */
package com.dorlerex.sdk.channel;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.dorlerex.sdk.headset.BluetoothHeadsetBroadcastReceiver;
import com.dorlerex.sdk.headset.HeadsetBroadcastReceiver;
import com.dorlerex.sdk.headset.HeadsetPlugManager;
import com.dorlerex.sdk.headset.IHeadsetPlugListener;
import com.dorlerex.sdk.util.DnsServersDetector;
import com.dorlerex.sdk.util.VolumeChangeReceiver;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

// SDK对外接口
public class ChannelEngine implements IHeadsetPlugListener {
  public static native String GetQttVersion();

  public static native String GetError();

  public static native void SetLogFile(String filepath, int maxKb);

  public static native void SetLogLevel(int level);

  /**
   * Returns the native channel handle; GetChannelInstance treats 0 as failure and returns null
   * without creating a Java object.
   */
  private static native long nativeGetChannelInstance(Object context, String ssoAppId);

  private static native void nativeDestroy();

  /**
   * Called from setObserver only after the Java observer reference has been stored.
   */
  private native int nativeSetObserver(long ptr);

  private native int nativeJoin(long ptr, String cid, String token, long uid,
                                int owner);

  private native int nativeLeave(long ptr);

  private native int nativeStartRecord(long ptr, String filepath);

  private native int nativeStopRecord(long ptr);

  private native int nativeChangeRole(long ptr, int roleType);

  private native int nativeMuteLocalAudio(long ptr, boolean mute);

  private native int nativeMuteRemoteAudio(long ptr, long uid, boolean mute);

  private native int nativeEnableAudio(long ptr);

  private native int nativeDisableAudio(long ptr);

  private native int nativeEnableLocalAudio(long ptr, boolean enabled);

  private native void nativeUseLegacyMode(long ptr);

  private native int nativeRouteAudioTo(long ptr, int route);

  private native int nativeMuteAllRemoteAudio(long ptr, boolean mute);

  private native int nativeAdjustUserPlaybackVolume(long ptr, long uid,
                                                    int volume);

  private native int nativeAdjustRecordingVolume(long ptr, int volume);

  private native int nativeAdjustPlaybackVolume(long ptr, int volume);

  /**
   * The direct buffer given here is the same one recordOnData later hands to the DataObserver; the
   * Java side never replaces it once created, so the native side keeps writing into one buffer.
   */
  private native int
  nativeSetRecordDataObserver(long ptr, ByteBuffer byteBuffer,
                              long needByteBufferCapacity, int sampleRate,
                              int channelsPerFrame, int samplesPerCall);

  private native int
  nativeSetPlaybackDataObserver(long ptr, ByteBuffer byteBuffer,
                                long needByteBufferCapacity, int sampleRate,
                                int channelsPerFrame, int samplesPerCall);

  private native int nativeSetExternalRecorder(long ptr, boolean enable,
                                               int sampleRate,
                                               int channelsPerFrame);

  private native int nativePushExternalRecordFrame(long ptr, ByteBuffer buffer,
                                                   int length);

  private native int
  nativeSetExternalPlayer(long ptr, boolean localPlayback, ByteBuffer buffer,
                          long needByteBufferCapacity, int sampleRate,
                          int channelsPerFrame, int samplesPerCall);

  /**
   * The buffer passed here is read back by onTalkingVolumeIndication as consecutive little-endian
   * int triples.
   */
  private native int nativeSetVolumeDetection(long ptr, ByteBuffer buffer,
                                              int timeoutMS);

  private native int nativeSetAudioConfig(long ptr, int audioQuality,
                                          int audioMode);

  private native int nativeSetDefaultMuteAllRemoteAudio(long ptr, boolean mute);

  private native int nativeEnableInEarMonitoring(long ptr, boolean enabled);

  private native int nativeSetInEarMonitoringVolume(long ptr, int volume);

  private native int nativeSetSpeakerOn(long ptr, boolean on);

  private native int nativeSetCallVolume(long ptr, int volume);

  /**
   * These static setters carry the device audio parameters computed in SetContext; on the first
   * GetChannelInstance call they run before the native instance is created.
   */
  private static native void setDeviceSampleRate(int sampleRate);

  private static native void setInputBufferSize(int inputBufferSize);

  private static native void setOutputBufferSize(int outputBufferSize);

  private static native void setLowLatencySupported(boolean supported);

  private static native void setEffectChecked(boolean checked);

  /**
   * Receives the comma-joined IPv4 server list built in GetChannelInstance together with the
   * detector's locale string.
   */
  private static native void nativeSetDnsServer(String locale, String servers);

  // sound mixing
  private native int nativeStartSoundMixing(long ptr, String filePath,
                                            int cycleCnt,
                                            boolean playoutEnanled,
                                            int startTime);

  private native int nativeStopSoundMixing(long ptr);

  private native int nativePauseSoundMixing(long ptr);

  private native int nativeResumeSoundMixing(long ptr);

  private native int nativeSetSoundMixingPosition(long ptr, int position);

  private native int nativeGetSoundMixingCurrentPosition(long ptr);

  private native int nativeGetSoundMixingDuration(long ptr);

  private native int nativeSetSoundMixingPitch(long ptr, int pitch);

  private native int nativeAdjustSoundMixingVolume(long ptr, int volume);

  private native int nativeAdjustSoundMixingPlayoutVolume(long ptr, int volume);

  private native int nativeAdjustSoundMixingPublishVolume(long ptr, int volume);

  private native int nativeGetSoundMixingPlayoutVolume(long ptr);

  private native int nativeGetSoundMixingPublishVolume(long ptr);

  // sound effect
  private native int nativePlayEffect(long ptr, int soundId, String filePath,
                                      int cycleCnt, boolean publish);

  private native int nativeStopEffect(long ptr, int soundId);

  private native int nativeStopAllEffects(long ptr);

  private native int nativePauseEffect(long ptr, int soundId);

  private native int nativePauseAllEffects(long ptr);

  private native int nativeResumeEffect(long ptr, int soundId);

  private native int nativeResumeAllEffects(long ptr);

  private native int nativeGetEffectsVolume(long ptr);

  private native int nativeSetEffectsVolume(long ptr, int volume);

  private native int nativeSetVolumeOfEffect(long ptr, int soundId,
                                             int volume);

  private native int nativeSetAINSMode(long ptr, boolean enable, int nsMode);

  private native void nativeSetAINSModelPath(long ptr, String aiModelPath);

  /**
   * Convenience overload that forwards a fixed maxKb of 512.
   */
  public static void SetLogFile(String filepath) {
    SetLogFile(filepath, 512);
  }

  public static void SetLogLevel(LogLevel level) { SetLogLevel(level.value()); }

  /**
   * Both enums are reduced to their numeric values before crossing into native code.
   */
  public int setAudioConfig(AudioQuality audioQuality,
                            AudioMode audioMode) {
    return nativeSetAudioConfig(mChannelPtr, audioQuality.value(),
                                audioMode.value());
  }

  /**
   * @param dataObserver    录音数据回调
   * @param sampleRate      采样率
   * @param channelsPerFrame  通道数
   * @param samplesPerCall    回调的每一帧数据长度,每次回调时间为 samplesPerCall*1000/sampleRate ms
   */
  public synchronized int setRecordDataObserver(DataObserver dataObserver,
                                                int sampleRate,
                                                int channelsPerFrame,
                                                int samplesPerCall) {
    // The direct buffer is allocated once, with BUFSIZE (10240) bytes, and reused on every later
    // call, so re-registering an observer never changes the buffer the native side writes into.
    if (mRecordByteBuf == null) {
      mRecordByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
    }
    // Stored before the native registration; passing null makes recordOnData return false from
    // then on. Per the formula above, samplesPerCall 480 at sampleRate 48000 gives 480*1000/48000
    // = 10 ms per callback.
    mRecordDataObserver = dataObserver;
    return nativeSetRecordDataObserver(mChannelPtr, mRecordByteBuf, RECORD_ID,
                                       sampleRate, channelsPerFrame,
                                       samplesPerCall);
  }

  /**
   * @param dataObserver    播放数据回调
   * @param sampleRate      采样率
   * @param channelsPerFrame  通道数
   * @param samplesPerCall    回调的每一帧数据长度,每次回调时间为 samplesPerCall*1000/sampleRate ms
   */
  public synchronized int setPlaybackDataObserver(DataObserver dataObserver,
                                                  int sampleRate,
                                                  int channelsPerFrame,
                                                  int samplesPerCall) {
    // Same allocate-once pattern as the record buffer; playbackOnData hands this buffer to the
    // playback observer.
    if (mPlaybackByteBuf == null) {
      mPlaybackByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
    }
    mPlaybackDataObserver = dataObserver;
    return nativeSetPlaybackDataObserver(mChannelPtr, mPlaybackByteBuf,
                                         PlAYBACK_ID, sampleRate,
                                         channelsPerFrame, samplesPerCall);
  }

  /**
   * Only prepares the staging buffer used by the byte[] overload of pushExternalRecordFrame; the
   * buffer is allocated even when enable is false and stays allocated afterwards.
   */
  public synchronized int setExternalRecorder(boolean enable, int sampleRate,
                                              int channelsPerFrame) {
    if (mExternalRecordByteBuf == null) {
      mExternalRecordByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
    }
    return nativeSetExternalRecorder(mChannelPtr, enable, sampleRate,
                                     channelsPerFrame);
  }

  public synchronized int pushExternalRecordFrame(byte[] buffer, int offset,
                                                  int length) {
    // -1 is returned when setExternalRecorder has never been called, because the staging buffer
    // does not exist yet.
    int nReturn = -1;
    if (mExternalRecordByteBuf == null) {
      return nReturn;
    }
    // Resetting to position 0 means each frame overwrites the previous one from the start of the
    // buffer. length must be at most 10240, or put throws BufferOverflowException, and offset plus
    // length must stay inside the source array, or put throws IndexOutOfBoundsException.
    mExternalRecordByteBuf.clear();
    mExternalRecordByteBuf.position(0);
    mExternalRecordByteBuf.put(buffer, offset, length);
    // Only the byte count is passed, not the buffer's position or limit.
    return nativePushExternalRecordFrame(mChannelPtr, mExternalRecordByteBuf,
                                         length);
  }

  public synchronized int pushExternalRecordFrame(ByteBuffer data,
                                                  int lengthInByte) {
    // The caller's buffer is passed straight through with no copy and without requiring
    // setExternalRecorder to have allocated the staging buffer.
    return nativePushExternalRecordFrame(mChannelPtr, data, lengthInByte);
  }

  public synchronized int
  setExternalPlayer(boolean localPlayback, DataObserver feedObserver,
                    int sampleRate, int channelsPerFrame, int samplesPerCall) {
    // This buffer is shared with externalPlaybackOnData, which hands it to feedObserver on each
    // call.
    if (mExternalPlaybackByteBuf == null) {
      mExternalPlaybackByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
    }
    // A null feedObserver makes externalPlaybackOnData do nothing but return false.
    mExternalPlaybackDataObserver = feedObserver;

    return nativeSetExternalPlayer(mChannelPtr, localPlayback,
                                   mExternalPlaybackByteBuf, EXTERNAL_PLAYBACK_ID, 
                                   sampleRate, channelsPerFrame, samplesPerCall);
  }

  public int setVolumeDetection(int timeoutInMS) {
    // Little-endian order is set once at allocation, matching the getInt reads in
    // onTalkingVolumeIndication. Each entry takes three ints (12 bytes), so 20 entries use only
    // 240 of the 10240 bytes.
    if (mVolumeEventByteBuf == null) {
      mVolumeEventByteBuf = ByteBuffer.allocateDirect(BUFSIZE);
      mVolumeEventByteBuf.order(ByteOrder.LITTLE_ENDIAN);
    }
    return nativeSetVolumeDetection(mChannelPtr, mVolumeEventByteBuf,
                                    timeoutInMS);
  }

  public int setSpeakerOn(boolean on) { return nativeSetSpeakerOn(mChannelPtr, on); }

  /**
   * Reads the speakerphone state from the system AudioManager rather than from native state, and
   * returns false while mAudioManager is null.
   */
  public boolean isSpeakerOn() {
    if (null == mAudioManager)
        return false;
    return mAudioManager.isSpeakerphoneOn();
  }
  /**
   * 加入房间
   * @param cid    频道Id
   * @param identifyToken    成员身份标识
   * @param uid    成员在频道内唯一的的 Id
   */
  public int join(String cid, String identifyToken, long uid) {
    // An owner of -1 distinguishes a plain join from joinByOwner, which forwards the caller's
    // owner value unchanged.
    return nativeJoin(mChannelPtr, cid, identifyToken, uid, -1);
  }

  public int joinByOwner(String cid, String token, long uid, int owner) {
    return nativeJoin(mChannelPtr, cid, token, uid, owner);
  }

  /**
   * The observer hears of the route before the native layer applies it, so onAudioRouteChanged
   * fires whatever nativeRouteAudioTo returns.
   */
  private int routeAudioTo(int route) {
    // 通知当前回调
    if (mChannelObserver != null) {
      mChannelObserver.onAudioRouteChanged(route);
    }
    return nativeRouteAudioTo(mChannelPtr, route);
  }

  public int changeRole(ChannelRole role) {
    return nativeChangeRole(mChannelPtr, role.value());
  }

  public int muteLocalAudio(boolean mute) {
    return nativeMuteLocalAudio(mChannelPtr, mute);
  }

  public int muteRemoteAudio(long remoteUid, boolean mute) {
    return nativeMuteRemoteAudio(mChannelPtr, remoteUid, mute);
  }

  public int muteAllRemoteAudio(boolean mute) {
    return nativeMuteAllRemoteAudio(mChannelPtr, mute);
  }

  public int setDefaultMuteAllRemoteAudio(boolean mute) {
    return nativeSetDefaultMuteAllRemoteAudio(mChannelPtr, mute);
  }

  public int adjustUserPlaybackVolume(long remoteUid, int volume) {
    return nativeAdjustUserPlaybackVolume(mChannelPtr, remoteUid, volume);
  }

  public int adjustRecordingVolume(int volume) {
    return nativeAdjustRecordingVolume(mChannelPtr, volume);
  }

  public int adjustPlaybackVolume(int volume) {
    return nativeAdjustPlaybackVolume(mChannelPtr, volume);
  }

  public int startRecord(String filepath) {
    return nativeStartRecord(mChannelPtr, filepath);
  }

  public int stopRecord() { return nativeStopRecord(mChannelPtr); }

  // 是否启用耳返功能,设置之后设备插拨均生效
  public int enableInEarMonitoring(boolean enabled) {
    // The flag is stored first so headsetPlugged can re-apply it on the next plug event, whatever
    // this call returns.
    enableEarMonitoring = enabled;
    // For example, enabling with neither a wired nor a Bluetooth headset returns 0 without a
    // native call, while disabling always reaches nativeEnableInEarMonitoring.
    if (enableEarMonitoring && !hasWiredHeadset && !hasBluetoothHeadset) {
      // 无耳机插入，不触发耳返功能，但保存该配置，耳机插入时会使用该配置触发耳返功能
      return 0;
    }
    return nativeEnableInEarMonitoring(mChannelPtr, enabled);
  }
  // 调整耳返功能的音量
  public int setInEarMonitoringVolume(int volume) {
    return nativeSetInEarMonitoringVolume(mChannelPtr, volume);
  }

  /**
   * No Java state is cleared here; listeners, buffers, observers and the handle all remain until
   * Destroy.
   */
  public int leave() { return nativeLeave(mChannelPtr); }

  public int startSoundMixing(String filePath, int cycleCnt, boolean playEnabled) {
      // Passes a startTime of 0; the four-argument overload lets the caller choose startTimeMS
      // instead.
      return nativeStartSoundMixing(mChannelPtr, filePath, cycleCnt,
              playEnabled, 0);
  }

  public int startSoundMixing(String filePath, int cycleCnt, boolean playEnabled, int startTimeMS) {

      return nativeStartSoundMixing(mChannelPtr, filePath,
              cycleCnt, playEnabled, startTimeMS);
  }

  public int stopSoundMixing() {
    return nativeStopSoundMixing(mChannelPtr);
  }

  public int pauseSoundMixing() {
    return nativePauseSoundMixing(mChannelPtr);
  }

  public int resumeSoundMixing() {
      return nativeResumeSoundMixing(mChannelPtr);
  }

  public int setSoundMixingPosition(int position) {
      return nativeSetSoundMixingPosition(mChannelPtr, position);
  }

  public int getSoundMixingCurrentPosition() {
      return nativeGetSoundMixingCurrentPosition(mChannelPtr);
  }

  public int getSoundMixingDuration() {
    return nativeGetSoundMixingDuration(mChannelPtr);
  }

  public int setSoundMixingPitch(int pitch) {
      return nativeSetSoundMixingPitch(mChannelPtr, pitch);
  }

  public int adjustSoundMixingVolume(int volume) {
    return nativeAdjustSoundMixingVolume(mChannelPtr, volume);
  }

  public int adjustSoundMixingPlayoutVolume(int volume) {
    return nativeAdjustSoundMixingPlayoutVolume(mChannelPtr, volume);
  }

  public int adjustSoundMixingPublishVolume(int volume) {
    return nativeAdjustSoundMixingPublishVolume(mChannelPtr, volume);
  }

  public int getSoundMixingPlayoutVolume() {
    return nativeGetSoundMixingPlayoutVolume(mChannelPtr);
  }

  public int getSoundMixingPublishVolume() {
    return nativeGetSoundMixingPublishVolume(mChannelPtr);
  }

  public int playEffect(int soundId, String filePath, int cycleCnt, boolean publishEnabled) {
    return nativePlayEffect(mChannelPtr, soundId, filePath, cycleCnt, publishEnabled);
  }

  public int stopEffect(int soundId) {
    return nativeStopEffect(mChannelPtr, soundId);
  }

  public int stopAllEffects() {
    return nativeStopAllEffects(mChannelPtr);
  }

  public int pauseEffect(int soundId) {
    return nativePauseEffect(mChannelPtr, soundId);
  }

  public int pauseAllEffects() {
      return nativePauseAllEffects(mChannelPtr);
  }

  public int resumeEffect(int soundId) {
      return nativeResumeEffect(mChannelPtr, soundId);
  }

  public int resumeAllEffects() {
      return nativeResumeAllEffects(mChannelPtr);
  }

  public int getEffectsVolume() {
    return nativeGetEffectsVolume(mChannelPtr);
  }

  public int setEffectsVolume(int volume) {
    return nativeSetEffectsVolume(mChannelPtr, volume);
  }

  public int setVolumeOfEffect(int soundId, int volume) {
    return nativeSetVolumeOfEffect(mChannelPtr, soundId, volume);
  }

  public int enableAudio() { return nativeEnableAudio(mChannelPtr); }

  public int disableAudio() { return nativeDisableAudio(mChannelPtr); }

  public int enableLocalAudio(boolean enabled) {
    return nativeEnableLocalAudio(mChannelPtr, enabled);
  }

  public void useLegacyMode() { nativeUseLegacyMode(mChannelPtr); }

  public int setAINSMode(boolean enable, int nsMode) {
    return nativeSetAINSMode(mChannelPtr, enable, nsMode);
  }

  public void setAINSModelPath(String aiModelPath) {
    nativeSetAINSModelPath(mChannelPtr, aiModelPath);
  }

  /**
   * Singleton slot guarded by mutex, set by GetChannelInstance and cleared by Destroy.
   */
  protected static ChannelEngine instance = null;
  /**
   * 0 means no native instance; delete() resets it to 0, which also ends the wait loop of any
   * pending headset task.
   */
  protected long mChannelPtr = 0;
  /**
   * Static so the static helpers, such as the buffer sizing and getAudioRoute, can use it. It is
   * overwritten on every GetChannelInstance call and set to null by delete.
   */
  private static Context mContext = null;

  static { // 注册lib库
    // Runs at class initialization, so the library is loaded before any native method of this
    // class can be reached.
    System.loadLibrary("DorleRex");
    instance = null;
  }

  /**
   * Runs on every GetChannelInstance call, even when the instance already exists, so sample rate
   * and buffer sizes are recomputed and pushed to native each time.
   */
  private static void SetContext(Context context) {
    mContext = context;
    com.dorlerex.sdk.channel.AudioOutput.setContext(context);
    AndroidFileDecoder.setContext(context);

    AudioManager audioManager =
        (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
    // For example, with no output sample rate property the rate falls back to 16000 Hz. On a
    // device without the low-latency feature, both buffer sizes come from the platform minimum
    // byte sizes divided by 2 bytes per mono frame.
    int sampleRate = getSampleRate(audioManager);
    int inputBufferSize = getInputBufferSize(audioManager, sampleRate, 1);
    int outputBufferSize = getOutputBufferSize(audioManager, sampleRate, 1);
    setDeviceSampleRate(sampleRate);
    setInputBufferSize(inputBufferSize);
    setOutputBufferSize(outputBufferSize);
    // The same feature check used inside the buffer-size helpers, now sent to native as a flag.
    final boolean lowLatencySupported =
        isLowLatencyOutputSupported(ChannelEngine.mContext);
    setLowLatencySupported(lowLatencySupported);
  }

  public static ChannelEngine GetChannelInstance(Context appContext,
      String appKey, final ChannelObserver observer) {
    // SetContext, the existing-instance check and native creation all run under mutex, so
    // concurrent first calls end with a single instance.
    synchronized (mutex) {
      SetContext(appContext);
      // An existing instance is reused and only its observer is replaced; appKey is ignored on
      // this path.
      if (null != instance) {
        instance.setObserver(observer);
        return instance;
      }
      DnsServersDetector detector = new DnsServersDetector(mContext);
      String[] servers = detector.getServers();
      StringBuilder dnsServers = new StringBuilder();
      // For example, detector entries A (no colon), B (containing a colon) and C produce "A,C". If
      // every entry contains a colon, an empty string is sent.
      for (int i = 0; i < servers.length; i++) {
        // 跳过IPv6地址
        if (!servers[i].contains(":")) {
          if (dnsServers.length() > 0) {
            dnsServers.append(",");
          }
          dnsServers.append(servers[i]);
        }
      }
      nativeSetDnsServer(detector.getLocale(), dnsServers.toString());
      long ptr = nativeGetChannelInstance(mContext, appKey);
      // On failure no Java instance is stored, so a later call tries native creation again.
      if (0 == ptr) {
        return null;
      }
      // The constructor reads mContext, which SetContext has just set.
      instance = new ChannelEngine(ptr);
      instance.setObserver(observer);
      return instance;
    }
  }

  /**
   * Headset monitoring stops first, so pending route tasks see headsetPluggedRunning false and
   * skip their native calls before nativeDestroy releases the handle; delete() then zeroes the
   * handle and the context.
   */
  public static void Destroy() {
    synchronized (mutex) {
      if (instance != null) {
        instance.shutDownHeadsetMonitor();
      }
      // Called even when no instance exists.
      nativeDestroy();
      if (instance != null) {
        instance.delete();
        instance = null;
      }
    }
  }

  /**
   * Private, so instances come only from GetChannelInstance, which guarantees mContext is already
   * set.
   */
  private ChannelEngine(long ptr) {
    mChannelPtr = ptr;
    // All 20 VolumeInfo slots are created up front and reused by every volume indication.
    for (int i = 0; i < VOLUMEUSERSIZE; i++) {
      VolumeInfo info = new VolumeInfo();
      mVolumeInfos[i] = info;
    }
    mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
    // The current voice-call stream volume seeds the native side; later changes arrive through
    // registerVolumeChangeReceiver.
    int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    nativeSetCallVolume(mChannelPtr, streamVolume); // 通知初始化时通话音量

    // A single worker thread means headset tasks run one at a time, in submission order.
    headsetPluggedExecutor = Executors.newSingleThreadExecutor();
    headsetPluggedRunning = true;

    // Registration is what routes notifyWiredHeadsetPlugged and notifyBluetoothHeadsetPlugged to
    // this object.
    HeadsetPlugManager.getInstance().registerHeadsetPlugListener(this);

    mHeadsetListener = new HeadsetBroadcastReceiver();
    mContext.registerReceiver(mHeadsetListener,
                              new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    // On Android 12 and later without BLUETOOTH_CONNECT, Bluetooth setup is skipped entirely:
    // mBtAdapter and the Bluetooth receiver stay null and only the volume receiver is registered.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      if (ActivityCompat.checkSelfPermission(
          mContext, "android.permission.BLUETOOTH_CONNECT") !=
          PackageManager.PERMISSION_GRANTED) {
        Log.w("qtt_debug", "No bluetooth connection permission");
        registerVolumeChangeReceiver();
        return;
      }
    }
    mBluetoothHeadsetBroadcastListener = new BluetoothHeadsetBroadcastReceiver();
    mBtAdapter = BluetoothAdapter.getDefaultAdapter();
    if(mBtAdapter != null){
      // The profile proxy is requested only when a headset profile is already connected at
      // construction; otherwise only the broadcast receiver registered below is set up.
      if (BluetoothAdapter.STATE_CONNECTED == mBtAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
        BluetoothProfile.ServiceListener serviceListener = new BluetoothProfile.ServiceListener() {
          @Override
          public void onServiceConnected(int profile, BluetoothProfile proxy) {
            // For example, one connected device sets hasBluetoothHeadset true and queues a task
            // that routes to 3.
            if (profile == BluetoothProfile.HEADSET) {
              mBluetoothProfile = proxy;
              final List<BluetoothDevice> devices = proxy.getConnectedDevices();
              hasBluetoothHeadset = (devices != null && devices.size() > 0);
              Log.d("qtt_rtc", "onServiceConnected " + profile + " " + proxy + ", hasBluetoothHeadset=" + hasBluetoothHeadset);
              headsetPlugged(hasBluetoothHeadset);
            }
          }
          @Override
          public void onServiceDisconnected(int profile) {
            // Losing the service clears the flag, so the queued task falls back to route 2 if a
            // wired headset is present, or route 0 if not.
            Log.d("qtt_rtc", "onServiceDisconnected " + profile);
            mBluetoothProfile = null;
            hasBluetoothHeadset = false;
            headsetPlugged(hasBluetoothHeadset);
          }
        };
        // 获取蓝牙耳机的连接情况
        mBtAdapter.getProfileProxy(mContext, serviceListener, BluetoothProfile.HEADSET);
        mBtAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
      }
    }
    // Listens for headset profile connection changes, headset audio state changes and SCO audio
    // state updates.
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
    filter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
    filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED); //蓝牙连接和断开
    mContext.registerReceiver(mBluetoothHeadsetBroadcastListener, filter);
    // Both constructor paths end with the volume receiver registered.
    registerVolumeChangeReceiver();
  }

  // 是否已经插入耳机
  private boolean hasWiredHeadset = false;
  /**
   * Written by the headset callbacks and the Bluetooth service listener; read by
   * enableInEarMonitoring and by the route task.
   */
  private boolean hasBluetoothHeadset = false;
  /**
   * Last requested in-ear monitoring setting, re-applied whenever a headset is present when a
   * route task runs.
   */
  private boolean enableEarMonitoring = false;
  private HeadsetBroadcastReceiver mHeadsetListener = null;
  /**
   * Set to null by shutDownHeadsetMonitor, which turns headsetPlugged into a no-op.
   */
  private ExecutorService headsetPluggedExecutor = null;
  /**
   * Cleared by shutDownHeadsetMonitor to end the wait loop and skip routing in tasks already
   * queued or running.
   */
  private boolean headsetPluggedRunning = false;
  private BluetoothAdapter mBtAdapter = null;
  private BluetoothProfile mBluetoothProfile = null;
  private BluetoothHeadsetBroadcastReceiver mBluetoothHeadsetBroadcastListener = null;
  private VolumeChangeReceiver mVolumeChangeReceiver = null;

  private static int getSampleRate(AudioManager audioManager) {
    return getSampleRateForApiLevel(audioManager);
  }

  /**
   * Low-latency devices use the platform frames-per-buffer property; others use the AudioTrack
   * minimum converted to frames.
   */
  private static int getOutputBufferSize(AudioManager audioManager,
                                         int sampleRate, int channels) {
    if (isLowLatencyOutputSupported(mContext)) {
      return getLowLatencyFramesPerBuffer(audioManager);
    } else {
      return getMinOutputFrameSize(sampleRate, channels);
    }
  }

  private static int getInputBufferSize(AudioManager audioManager,
                                        int sampleRate, int channels) {
    if (isLowLatencyInputSupported(mContext)) {
      return getLowLatencyFramesPerBuffer(audioManager);
    } else {
      return getMinInputFrameSize(sampleRate, channels);
    }
  }

  private static boolean isLowLatencyOutputSupported(Context context) {
    return context.getPackageManager().hasSystemFeature(
               "android.hardware.audio.low_latency");
  }

  /**
   * Input support is taken from the same low-latency output feature; no separate input feature is
   * queried.
   */
  private static boolean isLowLatencyInputSupported(Context context) {
    return isLowLatencyOutputSupported(context);
  }

  /**
   * For example, a property of "48000" yields 48000, and a missing property yields 16000. A
   * non-numeric string would make parseInt throw NumberFormatException.
   */
  private static int getSampleRateForApiLevel(AudioManager audioManager) {
    String sampleRateString = audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
    return (sampleRateString == null
            ? DEFAULT_SAMPLE_RATE_HZ
            : Integer.parseInt(sampleRateString));
  }

  private static int getLowLatencyFramesPerBuffer(AudioManager audioManager) {
    String framesPerBuffer =
        audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
    // A missing property falls back to 256 frames.
    return (framesPerBuffer == null
                ? DEFAULT_FRAME_PER_BUFFER
                : Integer.parseInt(framesPerBuffer));
  }

  private static int getMinOutputFrameSize(int sampleRateInHz,
                                           int numChannels) {
    // For example, mono at 16 bits gives 2 bytes per frame, so a 3840-byte minimum buffer becomes
    // 1920 frames.
    final int bytesPerFrame = numChannels * (BITS_PER_SAMPLE / 8);
    final int channelConfig = (numChannels == 1
                                   ? AudioFormat.CHANNEL_OUT_MONO
                                   : AudioFormat.CHANNEL_OUT_STEREO);
    // If getMinBufferSize returns a negative error code, the division passes on a negative frame
    // count.
    return AudioTrack.getMinBufferSize(sampleRateInHz, channelConfig,
                                       AudioFormat.ENCODING_PCM_16BIT) /
        bytesPerFrame;
  }

  private static int getMinInputFrameSize(int sampleRateInHz,
                                          int numChannels) {
    // Same frame conversion as the output path, using AudioRecord's minimum instead.
    final int bytesPerFrame = numChannels * (BITS_PER_SAMPLE / 8);
    final int channelConfig =
        (numChannels == 1 ? AudioFormat.CHANNEL_IN_MONO
                                                  : AudioFormat.CHANNEL_IN_STEREO);
    return AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig,
                                        AudioFormat.ENCODING_PCM_16BIT) /
        bytesPerFrame;
  }

  /**
   * Returns 3 when the Bluetooth headset profile is connected, 2 when a USB or wired headset
   * output is present, and 0 otherwise; the Bluetooth check comes first.
   */
  private static int getAudioRoute() {
    // On Android 14 and later without BLUETOOTH_CONNECT, the Bluetooth query is skipped and only
    // output devices are inspected.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
        ActivityCompat.checkSelfPermission(mContext,
                                           "android.permission.BLUETOOTH_CONNECT") !=
            PackageManager.PERMISSION_GRANTED) {
      // 没有蓝牙权限，走下边的逻辑
    } else if (BluetoothAdapter.getDefaultAdapter() != null &&
               BluetoothAdapter.getDefaultAdapter().getProfileConnectionState(
                   BluetoothProfile.HEADSET) ==
                   BluetoothAdapter.STATE_CONNECTED) {
      return 3;
    }

    // mContext is null after Destroy, so the result is then 0.
    if (mContext == null) {
      return 0;
    }
    AudioManager audioManager =
        (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
    if (audioManager == null) {
      return 0;
    }
    AudioDeviceInfo[] audioDeviceInfo = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    if (audioDeviceInfo == null) {
      return 0;
    }

    // The first matching device returns; both headset types give 2, so the order of devices does
    // not change the result.
    for (AudioDeviceInfo deviceInfo : audioDeviceInfo) {
      if (deviceInfo.getType() == AudioDeviceInfo.TYPE_USB_HEADSET) { // usb output
        return 2;                                               // 耳机
      } else if (deviceInfo.getType() ==
                 AudioDeviceInfo.TYPE_WIRED_HEADSET) {
        return 2; // 耳机
      }
    }

    return 0;
  }

  /**
   * The task never reads hasHeadset; it reads hasWiredHeadset and hasBluetoothHeadset when it
   * runs, so the latest state of both decides the route.
   */
  private void headsetPlugged(final boolean hasHeadset) {
    if (headsetPluggedExecutor == null) {
      return;
    }
    try {
      headsetPluggedExecutor.execute(new Runnable() {
        @Override
        public void run() {
          // The loop sleeps about 1 ms on each of 999 passes, which delays the route change by
          // roughly one second. It exits early once the handle is zeroed, the context is cleared
          // or monitoring is shut down.
          int timer = 0;
          while (mChannelPtr != 0 && mContext != null && headsetPluggedRunning) {
            // 如果run为true，超过1秒则跳出，确保插拔时迅速切换耳机，不确保响应切换成功了
            if (++timer < 1000) { // 确保静态实例等还可用
              try {
                Thread.sleep(1);
              } catch (InterruptedException e) {
                e.printStackTrace();
              }
            } else {
              break;
            }
          }
          // The same three conditions are checked again, so a task whose wait ended because of
          // teardown makes no native calls.
          if ((mChannelPtr != 0) && (mContext != null) &&
              headsetPluggedRunning) {
            // 没有有线或者蓝牙耳机则关闭耳返
            if (!hasWiredHeadset && !hasBluetoothHeadset) {
              nativeEnableInEarMonitoring(mChannelPtr, false);
            } else {
              if (enableEarMonitoring) {
                nativeEnableInEarMonitoring(mChannelPtr, true);
              }
            }
            // 插入优先使用蓝牙，然后优先使用有线耳机
            if (hasBluetoothHeadset) {
              Log.d("qtt_rtc", "headsetPlugged 蓝牙");
              routeAudioTo(3);
            } else if (!hasWiredHeadset) {
              Log.d("qtt_rtc", "headsetPlugged 扬声器");
              routeAudioTo(0);
            } else {
              Log.d("qtt_rtc", "headsetPlugged 听筒");
              routeAudioTo(2);
            }
          }

          Log.d("qtt_debug", "headsetPlugged finish running " +
                                 Thread.currentThread().getId());
        }
      });
    } catch (RejectedExecutionException ex) {
      Log.d("qtt_error",
            "headsetPluggedExecutor execute failed: " + ex.getMessage());
    }
  }

  private void registerVolumeChangeReceiver() {
    // Each volume broadcast forwards the listener's value to nativeSetCallVolume, keeping native
    // in step with the volume read in the constructor.
    mVolumeChangeReceiver = new VolumeChangeReceiver(mAudioManager);
    mVolumeChangeReceiver.setVolumeChangeListener(
        new VolumeChangeReceiver.VolumeChangeListener() {
          @Override
          public void change(int value) {
            //通知更新音量
            nativeSetCallVolume(mChannelPtr, value);
          }
        });

    IntentFilter filter = new IntentFilter();
    filter.addAction("android.media.VOLUME_CHANGED_ACTION");
    mContext.registerReceiver(mVolumeChangeReceiver, filter);
  }

  private void unregisterVolumeChangeReceiver() {
    try{
      // A second call returns early because the field is set to null after unregistering;
      // exceptions from unregisterReceiver are swallowed.
      if (null == mVolumeChangeReceiver)
        return;
      mContext.unregisterReceiver(mVolumeChangeReceiver);
      mVolumeChangeReceiver = null;
    } catch(Exception ignored) {

    }
  }

  private int setObserver(ChannelObserver observer) {
    // Stored first, so the observer is in place before the native side is told to deliver
    // callbacks.
    mChannelObserver = observer;
    return nativeSetObserver(mChannelPtr);
  }

  /**
   * Also notified directly by routeAudioTo, not only through the native callbacks.
   */
  private ChannelObserver mChannelObserver = null;

  private DataObserver mRecordDataObserver = null;
  private DataObserver mPlaybackDataObserver = null;
  private DataObserver mExternalPlaybackDataObserver = null;
  private ByteBuffer mRecordByteBuf = null;
  private ByteBuffer mPlaybackByteBuf = null;
  private ByteBuffer mVolumeEventByteBuf = null;
  private ByteBuffer mExternalRecordByteBuf = null;
  private ByteBuffer mExternalPlaybackByteBuf = null;
  /**
   * Guards creation and destruction of instance in GetChannelInstance and Destroy.
   */
  private static final Object mutex = new Object();
  /**
   * Capacity in bytes of each lazily allocated direct buffer.
   */
  private static final int BUFSIZE = 10240;
  /**
   * Length of mVolumeInfos, the most entries one volume indication can fill.
   */
  private static final int VOLUMEUSERSIZE = 20;
  private static final int RECORD_ID = 0x6f;
  private static final int PlAYBACK_ID = 0xde;
  private static final int EXTERNAL_PLAYBACK_ID = 0x14d;
  private static final int DEFAULT_SAMPLE_RATE_HZ = 16000;
  private static final int DEFAULT_FRAME_PER_BUFFER = 256;
  private static final int BITS_PER_SAMPLE = 16;
  /**
   * Reused array: observers receive the same VolumeInfo objects on every indication, so they must
   * copy any values they keep.
   */
  private VolumeInfo[] mVolumeInfos = new VolumeInfo[VOLUMEUSERSIZE];
  private AudioManager mAudioManager = null;

  /**
   * Called both directly by Destroy and again through delete(). Each released field is set to
   * null, so the second pass skips what the first released.
   */
  public void shutDownHeadsetMonitor() {
    // The flag is cleared before shutdown, so a task already waiting leaves its loop and skips
    // routing, and tasks still queued do the same when they run.
    headsetPluggedRunning = false;
    if (headsetPluggedExecutor != null) {
      if (!headsetPluggedExecutor.isShutdown()) {
        headsetPluggedExecutor.shutdown();
        headsetPluggedExecutor = null;
      }
    }
    // Each release step has its own try, so a failure in one, such as unregistering a receiver
    // that was never registered, does not stop the rest.
    try {
      if (mBtAdapter != null){
        mBtAdapter.closeProfileProxy(BluetoothProfile.HEADSET, mBluetoothProfile);
        mBluetoothProfile = null;
        mBtAdapter = null;
      }
    } catch (Exception e) {
    }
    try {
      if (mBluetoothHeadsetBroadcastListener != null) {
        mContext.unregisterReceiver(mBluetoothHeadsetBroadcastListener);
        mBluetoothHeadsetBroadcastListener = null;
      }
    } catch (Exception e) {
    }
    try {
      if (mHeadsetListener != null) {
        mContext.unregisterReceiver(mHeadsetListener);
        mHeadsetListener = null;
      }
    } catch (Exception e) {
    }
    HeadsetPlugManager.getInstance().unregisterHeadsetPlugListener(this);
  }

  /**
   * Receivers and the executor are released first, then mContext and mChannelPtr are cleared; a
   * task still running sees the cleared values and stops.
   */
  private void delete() {
    unregisterVolumeChangeReceiver();
    shutDownHeadsetMonitor();
    AndroidFileDecoder.setContext(null);
    mContext = null;
    mChannelPtr = 0;
  }

  // 以下为回调函数
  private void onJoinSuccess(String cid, long uid, int role, boolean hosting) {
    // 调用刚加入房间返回的回调,返回加入的频道和服务器分配的成员id
    if (mChannelObserver != null) {
      ChannelRole roleType;
      // Role 0 maps to TALKER, and any other value, such as 1 or -1, maps to AUDIENCE; the same
      // mapping recurs in the other role callbacks.
      if (role == 0) {
        roleType = ChannelRole.TALKER;
      } else {
        roleType = ChannelRole.AUDIENCE;
      }
      mChannelObserver.onJoinSuccess(cid, uid, roleType, hosting);
    }
  }

  private void onReJoinSuccess(String cid, long uid, int role, boolean hosting) {
    // 重新加入房间的回调,返回加入的频道和服务器分配的成员id
    if (mChannelObserver != null) {
      ChannelRole roleType;
      if (role == 0) {
        roleType = ChannelRole.TALKER;
      } else {
        roleType = ChannelRole.AUDIENCE;
      }
      mChannelObserver.onReJoinSuccess(cid, uid, roleType, hosting);
    }
  }

  private void onJoinFail(int reason, String msg) {
    // 加入失败回调
    if (mChannelObserver != null) {
      mChannelObserver.onJoinFail(reason, msg);
    }
  }

  private void onLeave() {
    // 离开房间的回调
    if (mChannelObserver != null) {
      mChannelObserver.onLeave();
    }
  }

  private void onConnectionBreak() {
    // 与服务器连接中断的回调
    if (mChannelObserver != null) {
      mChannelObserver.onConnectionBreak();
    }
  }

  private void onConnectionLost() {
    // 与服务器连接丢失的回调
    if (mChannelObserver != null) {
      mChannelObserver.onConnectionLost();
    }
  }

  private void onError(int reason, String msg) {
    // 错误回调
    if (mChannelObserver != null) {
      mChannelObserver.onError(reason, msg);
    }
  }

  private void onWarning(int reason, String msg) {
    // 警告回调
    if (mChannelObserver != null) {
      mChannelObserver.onWarning(reason, msg);
    }
  }

  private void onOtherJoin(long uid, int role, boolean hosting) {
    // 该用户加入房间
    if (mChannelObserver != null) {
      ChannelRole roleType;
      if (role == 0) {
        roleType = ChannelRole.TALKER;
      } else {
        roleType = ChannelRole.AUDIENCE;
      }
      mChannelObserver.onOtherJoin(uid, roleType, hosting);
    }
  }

  /**
   * Rewinding starts the reads at byte 0. Each of the volumeCnt entries consumes three
   * little-endian ints, uid, vad and volume, so 3 entries read bytes 0 to 35; volumeCnt must not
   * exceed 20, the length of mVolumeInfos.
   */
  private void onTalkingVolumeIndication(int volumeCnt) {
    if (mChannelObserver != null && mVolumeEventByteBuf != null) {
      mVolumeEventByteBuf.rewind();
      for (int i = 0; i < volumeCnt; i++) {
        mVolumeInfos[i].uid = mVolumeEventByteBuf.getInt();
        mVolumeInfos[i].vad = mVolumeEventByteBuf.getInt();
        mVolumeInfos[i].volume = mVolumeEventByteBuf.getInt();
      }
      // Only slots 0 to volumeCnt-1 hold fresh values; later slots keep data from earlier
      // indications, so observers should read only volumeCnt entries.
      mVolumeEventByteBuf.clear();
      mChannelObserver.onTalkingVolumeIndication(mVolumeInfos, volumeCnt);
    }
  }

  private void onMuteStatusChanged(long uid, boolean isMute) {
    // 远端成员静音或者解除静音回调
    if (mChannelObserver != null) {
      mChannelObserver.onMuteStatusChanged(uid, isMute);
    }
  }

  private void onRoleStatusChanged(long uid, int role) {
    // 远端成员角色变化回调
    if (mChannelObserver != null) {
      ChannelRole roleType;
      if (role == 0) {
        roleType = ChannelRole.TALKER;
      } else {
        roleType = ChannelRole.AUDIENCE;
      }
      mChannelObserver.onRoleStatusChanged(uid, roleType);
    }
  }

  private void onNetworkStats(long uid, int txQuality, int rxQuality,
                              int txBytes, int rxBytes, int txKBitRate,
                              int rxKBitRate) {
    if (mChannelObserver != null) {
      // Byte counts and bit rates are bundled into RtcStat, while the two quality values pass
      // through separately.
      RtcStat stats =
          new RtcStat(txBytes, rxBytes, txKBitRate, rxKBitRate);
      mChannelObserver.onNetworkStats(uid, txQuality, rxQuality, stats);
    }
  }

  private void onOtherLeave(long uid, int role) {
    // 该成员离开房间的回调
    if (mChannelObserver != null) {
      ChannelRole roleType;
      if (role == 0) {
        roleType = ChannelRole.TALKER;
      } else {
        roleType = ChannelRole.AUDIENCE;
      }
      mChannelObserver.onOtherLeave(uid, roleType);
    }
  }

  private void onAudioRouteChanged(int route) {
    // 音频路由变化回调
    if (mChannelObserver != null) {
      // This is the same observer method routeAudioTo calls, so the observer receives both native
      // and Java-initiated route changes through one entry.
      mChannelObserver.onAudioRouteChanged(route);
    }
  }

  private void onSoundStateChanged(int state, int errcode) {
    if (mChannelObserver != null) {
      mChannelObserver.onSoundStateChanged(state, errcode);
    }
  }

  private void onEffectFinished(int soundId) {
    if (mChannelObserver != null) {
      mChannelObserver.onEffectFinished(soundId);
    }
  }

  private boolean recordOnData(int nLenght, long nTimeMS) {
    // Hands the shared record buffer and the byte length to the observer and returns its answer,
    // or false when no observer is set; nTimeMS is not forwarded.
    if (mRecordDataObserver != null) {
      return mRecordDataObserver.onData(mRecordByteBuf, nLenght);
    } else {
      return false;
    }
  }

  private boolean playbackOnData(int nLenght, long nTimeMS) {
    // Mirrors recordOnData for the playback buffer and observer.
    if (mPlaybackDataObserver != null) {
      return mPlaybackDataObserver.onData(mPlaybackByteBuf, nLenght);
    } else {
      return false;
    }
  }

  private boolean externalPlaybackOnData(int nLength, long nTimeMS) {
    // The observer's return value is discarded, and false is returned in every case.
    if (mExternalPlaybackDataObserver != null) {
      mExternalPlaybackDataObserver.onData(mExternalPlaybackByteBuf, nLength);
    }
    return false;
  }

  @Override
  public void notifyWiredHeadsetPlugged(boolean hasHeadset) {
    // Stored before headsetPlugged, so the queued task sees the new wired state.
    hasWiredHeadset = hasHeadset;
    Log.d("qtt_rtc", "有线耳机连接： " + hasWiredHeadset);
    headsetPlugged(hasWiredHeadset);
  }

  @Override
  public void notifyBluetoothHeadsetPlugged(boolean hasBluetoothHeadset) {
    Log.d("qtt_rtc", "蓝牙耳机连接： " + hasBluetoothHeadset);
    // Same order for Bluetooth: the field is updated first, then the task is queued.
    this.hasBluetoothHeadset = hasBluetoothHeadset;
    headsetPlugged(hasBluetoothHeadset);
  }
}
