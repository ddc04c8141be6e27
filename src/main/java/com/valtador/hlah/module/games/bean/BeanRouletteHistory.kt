/*
 * Gson-mapped record of one past roulette round; betItem is a String here, whereas
 * BeanRouletteHistoryItem holds it as an Int.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanRouletteHistory(
    @SerializedName("bet_item")
    val betItem: String,
    @SerializedName("round")
    val round: Int,
    @SerializedName("round_time")
    val roundTime: Long,
    @SerializedName("spend_coin")
    val spendCoin: Long,
    @SerializedName("win_coin")
    val winCoin: Long,
    @SerializedName("win_item")
    val winItem: Int
)
