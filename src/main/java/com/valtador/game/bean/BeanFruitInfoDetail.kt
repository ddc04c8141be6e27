/*
 * Gson-mapped round record with its id, round number and timestamps, including the server time
 * sent in the response.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanFruitInfoDetail(
    @SerializedName("id")
    val id: Long,
    @SerializedName("round")
    val round: Long,
    @SerializedName("result_time")
    val resultTime: Long,
    @SerializedName("start_time")
    val startTime: Long,
    @SerializedName("end_time")
    val endTime: Long,
    @SerializedName("server_time")
    val serverTime: Long
)
