package com.valtador.game.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One PK2 of a room as a list entry: its id, the two sides and when it ends. Times are in
 * milliseconds; missing values default to 0.
 */
data class VoiceRoomPk2Reply(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("expectEndTime") val expectEndTime: Long = 0,
    @SerializedName("duration") val duration: Long = 0,
    @SerializedName("leftId") val leftId: Long = 0,
    @SerializedName("rightId") val rightId: Long = 0,
) : Serializable
