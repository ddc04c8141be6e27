package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

/**
 * 中奖信息 接口为准则
 */
data class BeanWinnerFruit(
    @SerializedName("fruit")
    val fruit: Int,
    @SerializedName("mul")
    val mul: Int,
    @SerializedName("lucky1")
    val lucky1: Boolean,
    @SerializedName("lucky2")
    val lucky2: Boolean,
    @SerializedName("win_coin")
    val winCoin: Long,
    @SerializedName("pos")
    val pos: Int,
    @SerializedName("lucky_rand")
    val luckyRand: List<BeanWinnerFruit>? = null,
)
