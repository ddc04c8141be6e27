package com.obnetra.gochat.module.mine.bean

/**
 * Even codes are answer switches; odd codes are charges for message, voice and video.
 */
enum class SettingChargeType(val value: Int) {
    sct_none(0),
    sct_msgCoin(1),//消息收费
    sct_recvVoice(2),//接听语音开关
    sct_voiceCoin(3),//语音收费
    sct_recvVideo(4),//接听视频开关
    sct_videoCoin(5),//视频收费
}
