/*
 * Holds a user's rank, score, win, lose and tie counts, support and optional last entry; every
 * field has a default, so Gson leaves absent keys at those defaults.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserGameInfoMulPk2(
    @SerializedName("rank")
    var rank: Long = 0,
    @SerializedName("score")
    var score: Long = 0,
    @SerializedName("winNum")
    var winNum: Long = 0,
    @SerializedName("loseNum")
    var loseNum: Long = 0,
    @SerializedName("tieNum")
    var tieNum: Long = 0,
    @SerializedName("support")
    var support: Long = 0,
    @SerializedName("lastPk")
    val lastPk: BeanMulPk2RankItem? = null,
): Serializable
