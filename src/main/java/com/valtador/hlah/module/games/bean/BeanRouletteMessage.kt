/*
 * Gson model of a roulette event message and its optional bet data.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanRouletteMessage(
    @SerializedName("data")
    val betData: BeanBetDataMsg?,
    @SerializedName("event")
    val event: String,
    @SerializedName("game")
    val gameType: Int,
    @SerializedName("game_id")
    val gameId: Long
)
