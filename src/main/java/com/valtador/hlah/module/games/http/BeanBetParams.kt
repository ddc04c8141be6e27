/*
 * Holds one roulette bet request; GamesHttpApi.betChips turns it into the JSON body, keyed by the
 * snake_case SerializedName names.
 */
package com.valtador.hlah.module.games.http

import com.google.gson.annotations.SerializedName

data class BeanBetParams(
    @SerializedName("bet_item")
    val betItem: Int, // 下注区域
    @SerializedName("game_id")
    val gameId: Long, // 游戏 id
    @SerializedName("coin")
    val coin: Long, // 下注筹码
    @SerializedName("room_id")
    val roomId: Long, // 房间 id
    @SerializedName("last")
    val last: Boolean
)
