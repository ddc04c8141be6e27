/*
 * Gson-mapped pair of a count and the coins spent, read from JSON.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanCoinNum(
    @SerializedName("num")
    val num: Int,
    @SerializedName("spend_coin")
    val spendCoin: Long
)
