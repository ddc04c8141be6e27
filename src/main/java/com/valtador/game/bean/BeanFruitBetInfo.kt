/*
 * Gson-mapped pair of a fruit code and the coins spent on it.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanFruitBetInfo(
    @SerializedName("fruit")
    val fruit: Int,
    @SerializedName("spend_coin")
    val spendCoin: Long
)
