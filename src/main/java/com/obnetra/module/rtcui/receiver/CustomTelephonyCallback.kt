/*
 * Passes each call-state int from the API 31+ TelephonyCallback call-state listener to the given
 * lambda, unchanged.
 */
package com.obnetra.module.rtcui.receiver

import android.telephony.TelephonyCallback

class CustomTelephonyCallback(private val func: (state: Int) -> Unit) : TelephonyCallback(),
    TelephonyCallback.CallStateListener {
    override fun onCallStateChanged(state: Int) {
        func(state)
    }
}
