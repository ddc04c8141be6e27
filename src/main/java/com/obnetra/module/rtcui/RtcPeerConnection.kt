package com.obnetra.module.rtcui

import com.obnetra.rtc.core.status.RTCType
import com.obnetra.rtc.core.status.RtcStatus

/**
 * data class [RtcPeerConnection]
 *
 * @param chatId the chat id
 * @param room   the chat room to join
 * @param isCaller  whether this side started the call
 * @param isVoiceRtc  audio only , otherwise audio and video
 * @param rtcType  type of the call
 * @param curStatus current status of the call
 */
data class RtcPeerConnection(
    val chatId: Long,
    val room: String,
    val isCaller: Boolean,
    var isVoiceRtc: Boolean,
    val rtcType: RTCType,
    var curStatus: RtcStatus,
    var isInRoom: Boolean = false,
    var lastStatus: RtcStatus = RtcStatus.UNKNOWN,
    var token: String = "",
    var targetToken: String = "",
    var callType: Int,
    var entrance: Int,
    var serviceType: Int? = null,
)
