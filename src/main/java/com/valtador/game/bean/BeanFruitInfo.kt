/*
 * Gson-mapped game state combining nullable round detail, win message, bet and winner fruit lists
 * with coin totals and a first-time flag; coinAsset and isFirstTime are var, so they can change
 * after parsing.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanFruitInfo(
    @SerializedName("info")
    val info: BeanFruitInfoDetail? = null,
    @SerializedName("win_msg")
    val winMsg: List<BeanFruitWinnerMsg>? = null,
    @SerializedName("bet_info")
    val betInfo: List<BeanFruitBetInfo>? = null,
    @SerializedName("winner_fruits")
    val winnerFruits: List<BeanWinnerFruit>? = null,
    @SerializedName("today_win_coin")
    val todayWinCoin: Long,
    @SerializedName("coin_asset")
    var coinAsset: Long,
    @SerializedName("is_first_time")
    var isFirstTime: Boolean
)
