/*
 * Gson-mapped invite carrying a room id, an invite time, a duration and a String prepareId.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class Pk2InviteInfo(
    @SerializedName("roomId")
    val roomId: Long,
    @SerializedName("inviteTime")
    val inviteTime: Long,
    @SerializedName("duration")
    val duration: Long,
    @SerializedName("prepareId")
    val prepareId: String
)
