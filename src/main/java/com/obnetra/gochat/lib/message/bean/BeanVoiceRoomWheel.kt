package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * A wheel game was created in a room: its id, the options and who created it.
 */
data class BeanVoiceRoomWheel(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("userId") val userId: Long = 0L,
    @SerializedName("options") val options: List<String> = emptyList(),
    @SerializedName("endTime") val endTime: Long = 0L
)
