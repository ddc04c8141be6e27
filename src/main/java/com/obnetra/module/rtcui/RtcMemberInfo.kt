package com.obnetra.module.rtcui

import com.obnetra.rtc.core.status.RtcMemberStatus

/**
 * Info of a member in an RTC call
 */
data class RtcMemberInfo(
    val id: Long,
    var name: String = "",
    var avatarUrl: String = "",
    var rtcStatus: RtcMemberStatus = RtcMemberStatus.CONNECTING,
    var isInRoom: Boolean = false,
)
