/*
 * Holds one table record decoded by Gson, with each property bound to the JSON key named in its
 * annotation. The nested players, PK and room objects may be absent and then stay null. Because
 * every parameter has a default, Kotlin also generates a no-argument constructor, so any key
 * missing from the JSON keeps its default value.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON keys "room" and "rate" fill properties named voiceRoom and tableRate. Renaming a
 * property leaves the wire format alone, but editing an annotation changes it. Java serialization
 * of a table also writes its players, PK and room, so those types must be serializable too.
 */
data class GameTable(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("account")
    var account: String = "",
    @SerializedName("roomId")
    val roomId: Long = 0,
    @SerializedName("creator")
    val creator: Long = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("gameplay")
    val gameplay: Int = 0,

    @SerializedName("thinkTime")
    val thinkTime: Int = 0,

    @SerializedName("ticketCoin")
    val ticketCoin: Int = 0,

    @SerializedName("ticketLevel")
    val ticketLevel: Int = 0,

    @SerializedName("winCoin")
    val winCoin: Int = 0,

    @SerializedName("secret")
    val secret: Boolean = false,

    @SerializedName("positionRand")
    val positionRand: Boolean = false,

    @SerializedName("tableclothId")
    var tableclothId: Long = 0,

    @SerializedName("players")
    val players: List<GamePlayer>? = null,

    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("online")
    var online: Int = 0,
    @SerializedName("PK")
    val PK: PK? = null,

    @SerializedName("room")
    var voiceRoom: BeanVoiceChatInfo? = null,
    @SerializedName("rate")
    var tableRate: String = "",
    @SerializedName("password")
    var password: String = ""
) : Serializable
