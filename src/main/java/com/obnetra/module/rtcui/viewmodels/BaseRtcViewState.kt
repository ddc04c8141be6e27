/*
 * Sealed set of states the RTC call screen's view model emits: timer text, status refreshes,
 * microphone, speaker, headset, bluetooth and video toggle results, status hints shown inline or
 * as toasts, and two finish signals.
 */
package com.obnetra.module.rtcui.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.rtc.core.status.RtcStatus

sealed class BaseRtcViewState : BaseViewState() {

    data class showTime(val time: String?) : BaseRtcViewState()
    data class refreshUIWithStatus(val curStatus: RtcStatus) : BaseRtcViewState()
    data class onSwitchMicrophoneResult(val enable: Boolean) : BaseRtcViewState()
    data class onSwitchSpeakerPhoneResult(val enableSpeakerPhone: Boolean) : BaseRtcViewState()
    object finishRtc : BaseRtcViewState()
    /**
     * Finish signal kept apart from finishRtc so the screen can treat a call timeout differently.
     */
    object finishWithCallTimeOut : BaseRtcViewState()
    data class showStatusHint(val hint: String) : BaseRtcViewState()
    data class showToastStatusHint(val hint: String) : BaseRtcViewState()
    data class onHeadsetStateChanged(val connected: Boolean) : BaseRtcViewState()

    data class BluetoothEnable(val enable: Boolean) : BaseRtcViewState()

    data class FromVideoEnable(val enable: Boolean) : BaseRtcViewState()
    data class SelfVideoEnable(val enable: Boolean) : BaseRtcViewState()

}
