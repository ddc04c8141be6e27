/*
 * Gson fills this from a voice room ranking reply: the ranked items, the caller's own item with an
 * inRank flag, and the nextPos and hasNext fields.
 */
package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

data class VoiceRoomRankReply(
        @SerializedName("rankList") val rankList: ArrayList<VoiceRoomRankItem>,
        @SerializedName("mine") val mine: VoiceRoomRankItem,
        @SerializedName("inRank") val inRank: Boolean,
        @SerializedName("nextPos") val nextPos: Long,
        @SerializedName("hasNext") val hasNext: Boolean
)
