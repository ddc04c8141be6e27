package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName

/**
 * 语聊房活动是否有更新：timestamp 为最新活动的时间，0 表示没有活动
 */
data class VoiceRoomActivityHasNewReply(
    @SerializedName("timestamp")
    val timestamp: Long = 0
)
