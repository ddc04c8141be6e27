package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * The voice room created by op 2005.
 */
data class VoiceRoomCreateReply(
    @SerializedName("roomId") val roomId: Long = 0L,
    @SerializedName("room") val room: VoiceRoomListItem? = null
)
