/*
 * Gson-mapped fruit choice with its coin spend; isWin has no SerializedName, so Gson reads it by
 * its field name.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanFruitChoose(
    @SerializedName("spend_coin")
    val spendCoin: Long,
    @SerializedName("fruit")
    val fruit: Int,
    var isWin: Boolean = false
)
