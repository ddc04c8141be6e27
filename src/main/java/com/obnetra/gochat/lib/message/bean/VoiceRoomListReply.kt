package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * One page of voice rooms.
 */
data class VoiceRoomListReply(
    @SerializedName(value = "items", alternate = ["list", "rooms"]) val items: List<VoiceRoomListItem>? = null,
    @SerializedName("hasNext") val hasNext: Boolean = false,
    @SerializedName("nextPos") val nextPos: Long = 0L
)
