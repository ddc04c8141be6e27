/*
 * Gson model of one roulette round's times, round number and winning item.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanRouletteRoundInfo(
    @SerializedName("end_time")
    val endTime: Long,
    @SerializedName("id")
    val gameId: Long,
    @SerializedName("result_time")
    val resultTime: Long,
    @SerializedName("round")
    val round: Int,
    @SerializedName("server_time")
    val serverTime: Long,
    @SerializedName("start_time")
    val startTime: Long,
    @SerializedName("win_item")
    val winItem: Int
)
