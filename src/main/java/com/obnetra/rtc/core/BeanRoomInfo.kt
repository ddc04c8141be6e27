package com.obnetra.rtc.core

/**
 * The channel of a call and the token that admits this user to it.
 */
data class BeanRoomInfo(
    val channel: String = "",
    val token: String = ""
)
