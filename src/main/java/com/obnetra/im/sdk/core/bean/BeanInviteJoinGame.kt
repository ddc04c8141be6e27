/*
 * Gson-mapped invitation to join a game, carrying game id, name, icon, join coin amount, URL,
 * owner id and room id; every field must be passed, none has a default.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

data class BeanInviteJoinGame(

    @SerializedName(value = "gameId")
    val gameId:Int,

    @SerializedName(value = "name")
    val name: String,

    @SerializedName(value = "icon")
    val icon:String,

    @SerializedName(value = "joinCoin")
    val joinCoin:Long,

    @SerializedName(value = "url")
    val url:String,

    @SerializedName(value = "owner")
    val owner: Long,

    @SerializedName("roomId")
    val roomId: String


)
