package com.obnetra.rtc.core

import android.content.Context
import com.obnetra.rtc.core.status.RtcMinStatus
import com.obnetra.rtc.core.status.RtcStatus

/**
 * Told by AbstractRtcChat of every change of a call: its status, minor events, the audio route
 * and the peer's camera. The first listener able to ask for permissions is asked for them.
 */
interface IRtcStatusListener {

    fun onStateChanged(status: RtcStatus)

    fun onMinStateChanged(status: RtcMinStatus) {}

    fun onHeadsetStateChanged(connected: Boolean) {}

    fun onBluetoothEnable(enabled: Boolean) {}

    fun onFromVideoEnabled(enabled: Boolean) {}

    /**
     * Asks for the microphone (and camera) permissions; the default grants nothing and answers
     * nothing.
     */
    fun checkPermission(context: Context, onGrantedCallback: (() -> Unit)?, onDenyCallback: (() -> Unit)?) {}
}
