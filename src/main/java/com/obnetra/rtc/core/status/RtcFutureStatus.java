/*
 * Mutable holder for the on/off switches of a call, read and set by AbstractRtcChat and built by
 * RtcFeatureStatusFactory. It checks nothing and notifies nobody, so a caller that must tell
 * listeners does that itself.
 */
package com.obnetra.rtc.core.status;

/**
 * The switches of a call: microphone, speaker, this side's camera, the peer's camera and the
 * bluetooth route.
 */
public class RtcFutureStatus {
    /**
     * The defaults keep the microphone on and every other switch off. These are the same values
     * that createWithVoice sets, with bluetooth off.
     */
    private boolean microphoneEnable = true;
    private boolean speakerphoneEnable = false;
    private boolean selfVideoEnable = false;
    private boolean fromVideoEnable = false;
    private boolean bluetoothEnable = false;

    public boolean isMicrophoneEnable() {
        return microphoneEnable;
    }

    public void setMicrophoneEnable(boolean microphoneEnable) {
        this.microphoneEnable = microphoneEnable;
    }

    public boolean isSpeakerphoneEnable() {
        return speakerphoneEnable;
    }

    public void setSpeakerphoneEnable(boolean speakerphoneEnable) {
        this.speakerphoneEnable = speakerphoneEnable;
    }

    public boolean isSelfVideoEnable() {
        return selfVideoEnable;
    }

    public void setSelfVideoEnable(boolean selfVideoEnable) {
        this.selfVideoEnable = selfVideoEnable;
    }

    public boolean isFromVideoEnable() {
        return fromVideoEnable;
    }

    public void setFromVideoEnable(boolean fromVideoEnable) {
        this.fromVideoEnable = fromVideoEnable;
    }

    public boolean isBluetoothEnable() {
        return bluetoothEnable;
    }

    public void setBluetoothEnable(boolean bluetoothEnable) {
        this.bluetoothEnable = bluetoothEnable;
    }
}
