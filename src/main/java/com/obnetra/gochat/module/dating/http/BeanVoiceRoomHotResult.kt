package com.obnetra.gochat.module.dating.http

import com.google.gson.annotations.SerializedName

/**
 * 清空房间热度的回复：清空后的热度
 */
data class BeanVoiceRoomHotResult(
    @SerializedName("roomId")
    val roomId: Long = 0,
    @SerializedName("hot")
    val hot: Long = 0
)
