/*
 * Holds a shared Baloot game entry that Gson maps from JSON by the serialized keys, carrying room,
 * rules, players, ticket and winnings.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.SimplePlayer

/**
 * Fields without defaults must be passed when built in Kotlin; only winCoin can be reassigned.
 */
data class MOMsgGameBalootShare(
    @SerializedName("gameId") val gameId: Long,
    @SerializedName("account") val account: String = "",
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("type") val type: Int = 0,/// 房間類型
    @SerializedName("gameplay") val gameplay: Int = 0,//游戲玩法
    @SerializedName("thinkTime") val thinkTime: Int = 0, //思考時間
    @SerializedName("players") val players: ArrayList<SimplePlayer>,//參與玩家
    @SerializedName("ticketCoin") val ticketCoin: Int = 0,///門票
    @SerializedName("winCoin") var winCoin: Int = 0,///贏得的幣
    @SerializedName("needPsw") val needPsw: Boolean, // 是否需要密碼

){


}
