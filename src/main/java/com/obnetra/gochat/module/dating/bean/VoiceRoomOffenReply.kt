package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName

/**
 * 当前最热门的房间：useStatus 为 true 时 id 有效
 */
data class VoiceRoomOffenReply(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("useStatus")
    val useStatus: Boolean = false
)
