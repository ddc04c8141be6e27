// Stand-in for the Agora RTC SDK (io.agora.rtc), written from the app's callers. The SDK is native code and not served. No audio or video moves: the engine
// keeps its settings and answers joins, leaves, role changes and music mixing with the events the app waits for, on
// the main thread. Music mixing ends after the file's length times its cycles (unknown length: it runs until stopped).
// The engines of one process share their channels: an engine that joins a channel hears of each one already in it
// (onUserJoined) and each of them hears of it; leaving (or destroying the engine) tells them onUserOffline. The app's
// engine comes from create(); another user's, in the same process, from the constructor.
package io.agora.rtc;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.LinkedHashMap;
import java.util.Map;

public class RtcEngine {
    public static final int CONNECTION_STATE_DISCONNECTED = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_CHANGED_JOIN_SUCCESS = 1;
    public static final int CONNECTION_CHANGED_LEAVE_CHANNEL = 5;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY = 710;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED = 711;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED = 713;
    public static final int MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR = 714;
    public static final int AUDIO_MIXING_REASON_OK = 0;
    public static final int AUDIO_MIXING_REASON_CAN_NOT_OPEN = 701;
    public static final int ERR_NOT_INITIALIZED = -7;
    public static final int ERR_REFUSED = -5;
    private static final int USER_OFFLINE_QUIT = 0;

    /** The channels in use in this process: channel name -> uid -> the engine that joined with it. */
    private static final Map<String, Map<Integer, RtcEngine>> CHANNELS = new LinkedHashMap<>();

    private static RtcEngine instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private IRtcEngineEventHandler handler;
    private String channel;
    private int uid;
    private long joinedAt;
    private int role = 2;
    private int channelProfile;
    private int audioProfile;
    private int audioScenario;
    private boolean speakerphone;
    private boolean defaultToSpeaker;
    private boolean localAudioMuted;
    private boolean allRemoteAudioMuted;
    private boolean localVideoMuted;
    private boolean videoEnabled;
    private boolean localVideoEnabled = true;
    private boolean previewing;
    private int recordingVolume = 100;
    private int playbackVolume = 100;
    private int mixingVolume = 100;
    private int mixingPlayoutVolume = 100;
    private String mixingFile;
    private long mixingStartedAt;
    private long mixingOffsetMs;
    private boolean mixingPaused;
    private long mixingLengthMs;
    private final Runnable mixingDone = new Runnable() {
        @Override
        public void run() {
            mixingFile = null;
            if (handler != null) {
                handler.onAudioMixingStateChanged(MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED, AUDIO_MIXING_REASON_OK);
                handler.onAudioMixingFinished();
            }
        }
    };

    /** An engine of its own, as another user's device has (the app's engine is create()'s). */
    public RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (appId == null || appId.isEmpty()) throw new IllegalArgumentException("appId is empty");
        if (instance == null) instance = new RtcEngine(handler);
        else instance.handler = handler;
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.leaveChannel();
            instance.main.removeCallbacksAndMessages(null);
            instance.handler = null;
        }
        instance = null;
    }

    /**
     * Every engine event goes through the main looper, so a handler here runs on the UI thread;
     * the Agora SDK calls its handler from its own threads instead.
     */
    private void post(Runnable r) {
        main.post(r);
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, int optionalUid) {
        if (channelName == null || channelName.isEmpty()) return ERR_REFUSED;
        channel = channelName;
        // With a uid of 0, Agora's server assigns one; here a random one from 1 up to
        // Integer.MAX_VALUE is drawn on the device.
        uid = optionalUid != 0 ? optionalUid : (int) (Math.random() * Integer.MAX_VALUE) + 1;
        joinedAt = SystemClock.elapsedRealtime();
        final int joinedUid = uid;
        post(() -> {
            if (handler == null) return;
            handler.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGED_JOIN_SUCCESS);
            // Agora reports in elapsed the milliseconds since joinChannel was called; here it is
            // always 0, as it is for onUserJoined below.
            handler.onJoinChannelSuccess(channelName, joinedUid, 0);
        });
        synchronized (CHANNELS) {
            Map<Integer, RtcEngine> members = CHANNELS.computeIfAbsent(channelName, k -> new LinkedHashMap<>());
            for (Map.Entry<Integer, RtcEngine> other : members.entrySet()) {
                final int otherUid = other.getKey();
                final RtcEngine engine = other.getValue();
                post(() -> {
                    if (handler != null) handler.onUserJoined(otherUid, 0);
                });
                engine.post(() -> {
                    if (engine.handler != null) engine.handler.onUserJoined(joinedUid, 0);
                });
            }
            members.put(joinedUid, this);
        }
        return 0;
    }

    public int switchChannel(String token, String channelName) {
        if (channel == null) return ERR_REFUSED;
        leaveChannel();
        return joinChannel(token, channelName, null, uid);
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        final int leftUid = uid;
        synchronized (CHANNELS) {
            Map<Integer, RtcEngine> members = CHANNELS.get(channel);
            if (members != null && members.get(leftUid) == this) {
                members.remove(leftUid);
                for (final RtcEngine engine : members.values()) {
                    engine.post(() -> {
                        if (engine.handler != null) engine.handler.onUserOffline(leftUid, USER_OFFLINE_QUIT);
                    });
                }
                stats.users = members.size() + 1;
                if (members.isEmpty()) CHANNELS.remove(channel);
            } else {
                stats.users = 1;
            }
        }
        channel = null;
        stopAudioMixing();
        post(() -> {
            if (handler == null) return;
            handler.onLeaveChannel(stats);
            if (handler != null) handler.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGED_LEAVE_CHANNEL);   // onLeaveChannel may destroy the engine
        });
        return 0;
    }

    public int setClientRole(final int newRole) {
        final int old = role;
        role = newRole;
        if (channel != null && old != newRole) {
            post(() -> {
                if (handler != null) handler.onClientRoleChanged(old, newRole);
            });
        }
        return 0;
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    /** Volume reports need audio; none come. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteAllRemoteAudioStreams(boolean muted) {
        allRemoteAudioMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        // The uid and flag are ignored, unlike Agora, which stops or resumes hearing that one
        // user.
        return 0;
    }

    public int setEnableSpeakerphone(final boolean enabled) {
        speakerphone = enabled;
        post(() -> {
            if (handler != null) handler.onAudioRouteChanged(enabled ? 3 : 1);
        });
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return speakerphone;
    }

    public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) {
        this.defaultToSpeaker = defaultToSpeaker;
        speakerphone = defaultToSpeaker;
        return 0;
    }

    public int adjustRecordingSignalVolume(int volume) {
        recordingVolume = volume;
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        playbackVolume = volume;
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        return startAudioMixing(filePath, loopback, replace, cycle, 0);
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle, int startPos) {
        main.removeCallbacks(mixingDone);
        long length = lengthMs(filePath);
        if (length < 0) {
            post(() -> {
                if (handler != null) handler.onAudioMixingStateChanged(MEDIA_ENGINE_AUDIO_EVENT_MIXING_ERROR, AUDIO_MIXING_REASON_CAN_NOT_OPEN);
            });
            return 0;
        }
        mixingFile = filePath;
        mixingLengthMs = length;
        mixingOffsetMs = Math.max(0, startPos);
        mixingStartedAt = SystemClock.elapsedRealtime();
        mixingPaused = false;
        post(() -> {
            if (handler != null) handler.onAudioMixingStateChanged(MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY, AUDIO_MIXING_REASON_OK);
        });
        // In Agora a cycle of -1 loops forever; here any cycle of 0 or less, like a length of 0,
        // never schedules the end. For example, a 30000 ms file started at 10000 ms with 2 cycles
        // ends after 20000 + 30000 = 50000 ms.
        if (length > 0 && cycle > 0) main.postDelayed(mixingDone, (length - mixingOffsetMs) + length * (cycle - 1L));
        return 0;
    }

    /** The file's length in ms, 0 when it cannot be told, -1 when the file is missing. */
    private static long lengthMs(String path) {
        if (path == null || !new java.io.File(path).isFile()) return -1;
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Math.max(0, Long.parseLong(d));
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    public int stopAudioMixing() {
        main.removeCallbacks(mixingDone);
        if (mixingFile == null) return 0;
        mixingFile = null;
        post(() -> {
            if (handler != null) handler.onAudioMixingStateChanged(MEDIA_ENGINE_AUDIO_EVENT_MIXING_STOPPED, AUDIO_MIXING_REASON_OK);
        });
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingFile == null || mixingPaused) return 0;
        mixingOffsetMs = getAudioMixingCurrentPosition();
        mixingPaused = true;
        main.removeCallbacks(mixingDone);
        post(() -> {
            if (handler != null) handler.onAudioMixingStateChanged(MEDIA_ENGINE_AUDIO_EVENT_MIXING_PAUSED, AUDIO_MIXING_REASON_OK);
        });
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingFile == null || !mixingPaused) return 0;
        mixingPaused = false;
        mixingStartedAt = SystemClock.elapsedRealtime();
        // After a resume, the end comes when the current pass ends: cycles still to go, which
        // Agora would play, are not counted.
        if (mixingLengthMs > 0) main.postDelayed(mixingDone, Math.max(0, mixingLengthMs - mixingOffsetMs));
        post(() -> {
            if (handler != null) handler.onAudioMixingStateChanged(MEDIA_ENGINE_AUDIO_EVENT_MIXING_PLAY, AUDIO_MIXING_REASON_OK);
        });
        return 0;
    }

    public int getAudioMixingCurrentPosition() {
        if (mixingFile == null) return 0;
        long pos = mixingPaused ? mixingOffsetMs : mixingOffsetMs + SystemClock.elapsedRealtime() - mixingStartedAt;
        if (mixingLengthMs > 0) pos %= mixingLengthMs;
        return (int) pos;
    }

    public int setAudioMixingPosition(int pos) {
        if (mixingFile == null) return ERR_REFUSED;
        // The scheduled end is not moved, unlike a seek in Agora, which moves when the mixing
        // ends; only the reported position changes.
        mixingOffsetMs = Math.max(0, pos);
        mixingStartedAt = SystemClock.elapsedRealtime();
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = volume;
        mixingPlayoutVolume = volume;
        return 0;
    }

    public int adjustAudioMixingPlayoutVolume(int volume) {
        mixingPlayoutVolume = volume;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableLocalVideo(boolean enabled) {
        localVideoEnabled = enabled;
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }
}
