/*
 * Gson model for a multi-player PK detail reply: the room, each side's score, players and
 * supporters, the winner, contribution items, and start and end times.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

import java.util.ArrayList

/**
 * Not every parameter has a default, so there is no no-arg constructor. Gson then builds the
 * object without running the constructor: defaults are skipped, and a missing key leaves its field
 * 0 or null, even for the non-null types.
 */
data class BeanMulPk2DetailReply(
    @SerializedName("id") val id: Long = 0L, @SerializedName("roomId") val roomId: Long = 0L, @SerializedName("leftScore") val leftScore: Long = 0L, @SerializedName("rightScore") val rightScore: Long = 0L,
    @SerializedName("roomName") val roomName: String, @SerializedName("roomCover") val roomCover: String,
    @SerializedName("roomAccount") val roomAccount: String, @SerializedName("winner") val winner: Int,
    @SerializedName("leftPlayer") val leftPlayer: ArrayList<BeanMulPk2HistoryPlayerItem>, @SerializedName("rightPlayer") val rightPlayer: ArrayList<BeanMulPk2HistoryPlayerItem>,
    @SerializedName("leftSupporter") val leftSupporter: ArrayList<BeanUserInfo>, @SerializedName("rightSupporter") val rightSupporter: ArrayList<BeanUserInfo>,
    @SerializedName("items") var items: List<BeanPk2ContributionItem>? = null,

    @SerializedName("startTime") val startTime: Long = 0L, @SerializedName("endTime") val endTime: Long = 0L
)
