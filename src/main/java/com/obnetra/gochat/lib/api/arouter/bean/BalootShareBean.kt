/*
 * Binds a game share to JSON through Gson and implements Serializable, so every SimplePlayer in
 * players must be serializable too.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Constructor defaults apply only when the object is built in Kotlin; Gson, with no no-arg
 * constructor here, leaves absent keys at zero or false, and winCoin stays mutable afterwards.
 */
data class BalootShareBean(
    @SerializedName("gameId")
    val gameId: Long,
    @SerializedName("account")
    val account: String = "",
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("gameplay")
    val gameplay: Int = 0,
    @SerializedName("thinkTime")
    val thinkTime: Int = 0,
    @SerializedName("players")
    val players: ArrayList<SimplePlayer>,
    @SerializedName("ticketCoin")
    val ticketCoin: Int = 0,
    @SerializedName("winCoin")
    var winCoin: Int = 0,
    @SerializedName("needPsw")
    val needPsw: Boolean
) : Serializable
