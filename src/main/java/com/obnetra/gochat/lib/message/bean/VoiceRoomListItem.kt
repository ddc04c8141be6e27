package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * A voice room as the room lists show it.
 */
data class VoiceRoomListItem(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("account") val account: String = "",
    @SerializedName("prettyAccount") val prettyAccount: String? = null,
    @SerializedName("name") val name: String = "",
    @SerializedName("cover") val cover: String = "",
    @SerializedName("type") val type: Int = 0,
    @SerializedName("online") val online: Int = 0,
    @SerializedName("familyId") val familyId: Long = 0L,
    @SerializedName("bgPos") val bgPos: Int = 0,
    @SerializedName("perm") val perm: Int = 0
)
