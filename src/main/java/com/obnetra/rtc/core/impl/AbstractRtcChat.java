package com.obnetra.rtc.core.impl;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.obnetra.rtc.core.BeanRoomInfo;
import com.obnetra.rtc.core.IRtcStatusListener;
import com.obnetra.rtc.core.status.RtcFutureStatus;
import com.obnetra.rtc.core.status.RtcMinStatus;
import com.obnetra.rtc.core.status.RtcStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One call: the engine side is left to subclasses (join, leave, devices, video views); this class
 * keeps the status and the switches of the call and tells every registered listener of them.
 */
public abstract class AbstractRtcChat {

    private final CopyOnWriteArrayList<IRtcStatusListener> mStatusListeners = new CopyOnWriteArrayList<>();

    protected RtcFutureStatus featureStatus = initRtcFutureStatus();

    private RtcStatus mStatus = RtcStatus.UNKNOWN;

    /** The switches this kind of call starts with. */
    protected abstract RtcFutureStatus initRtcFutureStatus();

    public abstract void init(Context context);

    /** Caller: joins the room it invited to. */
    public abstract void startCall(BeanRoomInfo room);

    /** Callee: joins the room of the invite it accepted. */
    public abstract void acceptCall(BeanRoomInfo room);

    /** Leaves the room. */
    public abstract void hangUp(BeanRoomInfo room);

    public void previewLocal() {
    }

    public void changeEnableSpeaker(boolean change) {
    }

    public void switchCamera() {
    }

    /** Turns this side's camera on or off. */
    public void switchVideo() {
        enableSelfVideo(!featureStatus.isSelfVideoEnable());
    }

    public void setFullScreenVideoContainer(FrameLayout fltVideo, FrameLayout minVideo) {
    }

    public void setFloatVideoContainer(FrameLayout fltVideo) {
    }

    public void onWindowChange(boolean full) {
    }

    public void removeView() {
    }

    public RtcFutureStatus getRtcFeatureStatus() {
        return featureStatus;
    }

    public RtcFutureStatus getMRtcFeatureStatus() {
        return featureStatus;
    }

    public RtcStatus getStatus() {
        return mStatus;
    }

    public void addRtcStatusListener(IRtcStatusListener listener) {
        if (listener != null && !mStatusListeners.contains(listener)) {
            mStatusListeners.add(listener);
        }
    }

    public void removeRtcStatusListener(IRtcStatusListener listener) {
        mStatusListeners.remove(listener);
    }

    public int getStatusListenerCount() {
        return mStatusListeners.size();
    }

    /** Records the status and tells every listener, in the order they registered. */
    public void exportStatus(RtcStatus status) {
        mStatus = status;
        for (IRtcStatusListener listener : mStatusListeners) {
            listener.onStateChanged(status);
        }
    }

    public void exportMinStatus(RtcMinStatus status) {
        for (IRtcStatusListener listener : mStatusListeners) {
            listener.onMinStateChanged(status);
        }
    }

    public void enableMicrophone(boolean enable) {
        featureStatus.setMicrophoneEnable(enable);
    }

    public void enableSpeakerphone(boolean enable) {
        featureStatus.setSpeakerphoneEnable(enable);
    }

    public void enableSelfVideo(boolean enable) {
        featureStatus.setSelfVideoEnable(enable);
    }

    /** The peer turned its camera on or off. */
    public void enableFromVideo(boolean enable) {
        featureStatus.setFromVideoEnable(enable);
        for (IRtcStatusListener listener : mStatusListeners) {
            listener.onFromVideoEnabled(enable);
        }
    }

    public void enableBluetooth(boolean enable) {
        featureStatus.setBluetoothEnable(enable);
        for (IRtcStatusListener listener : mStatusListeners) {
            listener.onBluetoothEnable(enable);
        }
    }

    public void onHeadsetStateChanged(boolean connected) {
        for (IRtcStatusListener listener : mStatusListeners) {
            listener.onHeadsetStateChanged(connected);
        }
    }

    /**
     * Asks the first registered listener for the permissions of the call; a listener that
     * cannot ask keeps the default that does nothing.
     */
    protected void checkPermission(Activity activity, Function0<Unit> onGranted, Function0<Unit> onDeny) {
        List<IRtcStatusListener> listeners = new ArrayList<>(mStatusListeners);
        if (!listeners.isEmpty()) {
            listeners.get(0).checkPermission(activity, onGranted, onDeny);
        }
    }

    /** Forgets the listeners and the status; the chat is not used again. */
    public void dispose() {
        mStatusListeners.clear();
        mStatus = RtcStatus.UNKNOWN;
    }
}
