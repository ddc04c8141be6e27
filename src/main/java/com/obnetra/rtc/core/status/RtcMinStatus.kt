package com.obnetra.rtc.core.status

/**
 * Events during a call that do not change its state.
 */
enum class RtcMinStatus {
    /** the network of the call is poor */
    RTC_NET_BAD,

    /** the call connected while this side's camera is off */
    RTC_CAMERA_ENABLE,

    /** the other side went offline */
    FROM_OFFLINE
}
