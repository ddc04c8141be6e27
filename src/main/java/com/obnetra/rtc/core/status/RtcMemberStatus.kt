package com.obnetra.rtc.core.status

/**
 * State of one member of a call.
 */
enum class RtcMemberStatus {
    CONNECTING,
    IN_ROOM,
    LEFT
}
