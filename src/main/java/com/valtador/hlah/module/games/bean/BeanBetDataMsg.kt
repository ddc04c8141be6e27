/*
 * Gson bet message; gameId has no annotation, so Gson maps it by its own name.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanBetDataMsg(
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("bet_item")
    val betItem: Int,
    @SerializedName("num")
    val num: Int,
    @SerializedName("spend_coin")
    val spendCoin:Long,
    var gameId:Long
)
