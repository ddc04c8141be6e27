/*
 * Gson-mapped roulette state: balance, bet timing, today's winnings, and optional round details,
 * bet lists and winning items.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanRouletteInfo(
    @SerializedName("balance")
    val balance: Long,
    @SerializedName("bet_info")
    val betInfo: List<BeanBetInfo>? = null,
    @SerializedName("bet_time")
    val betTime: Long,
    @SerializedName("has_last")
    val hasLast: Boolean,
    @SerializedName("info")
    val info: BeanRouletteRoundInfo? = null,
    @SerializedName("today_win_coin")
    val todayWinCoin: Long,
    @SerializedName("total_bet_info")
    val totalBetInfo: List<BeanBetInfo>? = null,
    @SerializedName("win_items")
    val winItems: List<Int>? = null
)
