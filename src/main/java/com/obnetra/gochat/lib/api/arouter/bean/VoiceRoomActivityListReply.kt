package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * 房间活动(直播预告)列表的一页：nextPos/nextStage 为下一页的起点
 */
data class VoiceRoomActivityListReply(
    @SerializedName("items")
    val items: List<BeanVoiceRoomActivity>? = null,
    @SerializedName("nextPos")
    val nextPos: Long = 0,
    @SerializedName("nextStage")
    val nextStage: Long = 0,
    @SerializedName("hasNext")
    val hasNext: Boolean = false
)
