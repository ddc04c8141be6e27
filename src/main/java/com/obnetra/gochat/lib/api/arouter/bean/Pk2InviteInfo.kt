package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * A PK2 battle invitation: the room, when it was sent (server millis), how long it stays open and
 * the id of the prepared battle.
 */
data class Pk2InviteInfo(
    @SerializedName("roomId")
    val roomId: Long = 0,
    @SerializedName("inviteTime")
    var inviteTime: Long = 0,
    @SerializedName("duration")
    val duration: Long = 0,
    @SerializedName("prepareId")
    val prepareId: String = ""
)
