package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * A dice throw in a room: who threw and the points.
 */
data class BeanVoiceRoomDiceResult(
    @SerializedName("userId") val userId: Long = 0L,
    @SerializedName("values") val values: List<Int> = emptyList()
)
