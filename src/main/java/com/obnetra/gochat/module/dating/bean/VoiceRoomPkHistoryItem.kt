package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.im.sdk.core.bean.PkPlayer

/**
 * 一场投票PK的记录
 */
data class VoiceRoomPkHistoryItem(
    @SerializedName("voteId")
    val pkId: Long = 0,
    @SerializedName("title")
    val title: String = "",
    @SerializedName("creatorName")
    val creatorName: String = "",
    @SerializedName("startTime")
    val startTime: Long = 0,
    @SerializedName("endTime")
    val endTime: Long = 0,
    @SerializedName("giftId")
    val giftId: Long = 0,
    @SerializedName("players")
    val players: List<PkPlayer>? = null
)
