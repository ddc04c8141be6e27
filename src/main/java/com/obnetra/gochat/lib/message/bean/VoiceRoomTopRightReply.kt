/*
 * Gson fills this from a voice room's top-right summary. Both top-three lists are nullable, so
 * readers must handle a reply without them.
 */
package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

data class VoiceRoomTopRightReply(
    @SerializedName("topThree") val topThree: ArrayList<VoiceRoomRankItem>?,
    @SerializedName("myCoin") val myCoin: Long,
    @SerializedName("roomUserNum") val roomUserNum: Int,
    @SerializedName("weekTopThree") val weekTopThree: ArrayList<VoiceRoomRankItem>?,
    @SerializedName("myCoinWeek") val myCoinWeek: Long
)
