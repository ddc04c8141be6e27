/*
 * One game tab list row combining a game, a user and a table, each of which may be null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class GameTabListItem(
    @SerializedName("game") val game: VoiceGame?=null,
    @SerializedName("user") val user: BeanUserInfo?=null,
    @SerializedName("gameTable") val gameTable: GameTable? =null,
)
