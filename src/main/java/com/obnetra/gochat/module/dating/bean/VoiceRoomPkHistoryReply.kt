package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName

/**
 * 投票PK记录的一页，nextPos 为下一页的起点
 */
data class VoiceRoomPkHistoryReply(
    @SerializedName("list")
    val list: List<VoiceRoomPkHistoryItem>? = null,
    @SerializedName("nextPos")
    val nextPos: Long = 0,
    @SerializedName("hasNext")
    val hasNext: Boolean = false
)
