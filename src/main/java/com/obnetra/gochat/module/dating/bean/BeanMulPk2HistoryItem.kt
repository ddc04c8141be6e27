/*
 * Holds one finished match record that Gson decodes from JSON, binding each property to the key in
 * its SerializedName annotation; being Serializable, it can be passed whole.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Scores and players are split into left and right sides, and winner keeps the raw integer that
 * was sent.
 */
data class BeanMulPk2HistoryItem(
    @SerializedName(value = "id")
    val id: Long = 0,
    @SerializedName(value = "roomId")
    val roomId: Long = 0,
    @SerializedName(value = "leftScore")
    val leftScore: Long = 0,
    @SerializedName(value = "rightScore")
    val rightScore: Long = 0,
    @SerializedName(value = "roomName")
    val roomName: String,
    @SerializedName(value = "roomCover")
    val roomCover: String,
    @SerializedName(value = "roomAccount")
    val roomAccount: String,
    @SerializedName(value = "winner")
    val winner: Int,
    @SerializedName(value = "leftPlayer")
    val leftPlayer: ArrayList<BeanMulPk2HistoryPlayerItem>,
    @SerializedName(value = "rightPlayer")
    val rightPlayer: ArrayList<BeanMulPk2HistoryPlayerItem>,
    @SerializedName(value = "startTime")
    val startTime: Long = 0,
) : Serializable
