/*
 * Voice-only call client on the Agora chat base: it reports a voice feature status and, on init,
 * stores the context, starts the engine and asks for permission on the top activity, exporting
 * REFUSE_RTC if refused. hangUp leaves the channel, the microphone and speaker toggles pass
 * through to the engine after the base class handles them, and the video and camera calls only log
 * or do nothing.
 */
package com.obnetra.module.rtcui.utils.agora

import android.content.Context

import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.rtc.core.BeanRoomInfo
import com.obnetra.rtc.core.status.RtcFeatureStatusFactory
import com.obnetra.rtc.core.status.RtcFutureStatus
import com.obnetra.rtc.core.status.RtcStatus
import com.tencent.mars.xlog.Mloger

class AgoraVoiceChat constructor(serviceType: Int) : AgoraChat(serviceType) {

    private var isConnected = false
    private var isFull = true

    override fun initRtcFutureStatus(): RtcFutureStatus =
            RtcFeatureStatusFactory.createWithVoice()

    override fun init(context: Context) {
        mContext = context
        log("initAgoraEngineAndJoinChannel")
        initializeAgoraEngine()
        // init needs an activity in the foreground; with none, the !! throws before the permission
        // request is made.
        checkPermission(AppManager.getInstance().topActivity()!!, {
        }, {
            exportStatus(RtcStatus.REFUSE_RTC)
        })
    }

    override fun initializeAgoraEngineNext() {
    }

    override fun hangUp(room: BeanRoomInfo) {

        log("  hangUp")
        mRtcEngine?.leaveChannel()
    }

    override fun enableSelfVideo(enable: Boolean) {

    }

    override fun switchCamera() {
        log("  switchCamera")
    }


    override fun enableMicrophone(enable: Boolean) {
        super.enableMicrophone(enable)
        // Mute is the inverse of enable: enable = true passes false and unmutes; with no engine
        // the call is skipped.
        mRtcEngine?.muteLocalAudioStream(!enable)
    }

    override fun enableSpeakerphone(enable: Boolean) {
        super.enableSpeakerphone(enable)


        // Null when no engine exists; it is logged next to the engine's current speakerphone
        // state.
        val setEnableSpeakerphone = mRtcEngine?.setEnableSpeakerphone(enable)
        Mloger.d("========================$enable  " + mRtcEngine?.isSpeakerphoneEnabled +"     "+setEnableSpeakerphone)
    }

    override fun log(it: String) {
        Mloger.d("语音通话 $it")
    }

}
