package com.obnetra.rtc.core.status

/**
 * Initial switches of a call: a video call starts on the speaker with both cameras on, a voice
 * call on the earpiece with no video.
 */
object RtcFeatureStatusFactory {

    @JvmStatic
    fun createWithVideo(): RtcFutureStatus {
        return RtcFutureStatus().apply {
            isMicrophoneEnable = true
            isSpeakerphoneEnable = true
            isSelfVideoEnable = true
            isFromVideoEnable = true
        }
    }

    @JvmStatic
    fun createWithVoice(): RtcFutureStatus {
        return RtcFutureStatus().apply {
            isMicrophoneEnable = true
            isSpeakerphoneEnable = false
            isSelfVideoEnable = false
            isFromVideoEnable = false
        }
    }
}
