package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * A blind box of a room was opened: who got which gift.
 */
data class BeanVoiceRoomBoxResult(
    @SerializedName("userId") val userId: Long = 0L,
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("giftId") val giftId: Long = 0L,
    @SerializedName("num") val num: Int = 0
)
