/*
 * Gson bet record for one bet item, with spent coin, won coin and an optional list of coin counts.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanBetInfo(
    @SerializedName("bet_item")
    val betItem: Int,
    @SerializedName("spend_coin")
    val spendCoin: Long,
    @SerializedName("coin_num")
    val coinNum: List<BeanCoinNum>? = null,
    @SerializedName("win_coin")
    val winCoin: Long
)
