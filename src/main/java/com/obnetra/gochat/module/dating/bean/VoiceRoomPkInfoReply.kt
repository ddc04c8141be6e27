package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.im.sdk.core.bean.PkPlayer

/**
 * 房间投票PK的信息
 */
data class VoiceRoomPkInfoReply(
    @SerializedName("voteId")
    val pkId: Long = 0,
    @SerializedName("title")
    val title: String = "",
    /** 1 进行中，2 已结束 */
    @SerializedName("status")
    val status: Int = 0,
    /** 投票用的礼物 */
    @SerializedName("giftId")
    val giftId: Long = 0,
    /** 1 限时，2 手动结束 */
    @SerializedName("timeLimit")
    val timeLimit: Int = 0,
    @SerializedName("endTime")
    val endTime: Long = 0,
    /** 自己投出的票数 */
    @SerializedName("myVoteNum")
    var myVoteNum: Int = 0,
    @SerializedName("players")
    val players: ArrayList<PkPlayer> = arrayListOf()
)
