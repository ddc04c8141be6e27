package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * A lucky-number draw in a room: who drew and the number.
 */
data class BeanVoiceRoomLuckyNumberResult(
    @SerializedName("userId") val userId: Long = 0L,
    @SerializedName("number") val number: Int = 0,
    @SerializedName("multiple") val multiple: Int = 0
)
