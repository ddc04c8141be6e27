package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * The result of a room wheel game: the option it stopped at.
 */
data class BeanVoiceRoomWheelResult(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("index") val index: Int = 0,
    @SerializedName("result") val result: String = ""
)
