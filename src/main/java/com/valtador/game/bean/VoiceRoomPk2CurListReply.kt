/*
 * Wraps a nullable list of ItemPk2OnGoing parsed from the "items" JSON key.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class VoiceRoomPk2CurListReply(
    @SerializedName("items")
    val items: ArrayList<ItemPk2OnGoing>?
)
