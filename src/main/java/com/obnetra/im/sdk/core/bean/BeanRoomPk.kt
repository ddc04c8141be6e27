/*
 * Gson model of a room PK vote with nested player entries.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * No parameter except players has a default, so Gson builds it without a constructor; absent keys
 * become 0, or null even in non-null fields.
 */
data class BeanRoomPk(
    @SerializedName("voteId")
    var pkId: Long,
    @SerializedName("status")
    var status: Int,
    @SerializedName("userId")
    var userId: Long,//邀请人id
    @SerializedName("num")
    var num: Int,//投票张数
    @SerializedName("senderId")
    var senderId: Long,//送礼人
    @SerializedName("giftId")
    var giftId: Long,//礼物id
    @SerializedName("players")
    var players: ArrayList<PkPlayer>? = null,
)
