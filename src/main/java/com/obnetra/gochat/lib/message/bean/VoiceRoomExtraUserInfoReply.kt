package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * A user's standing in a voice room, shown on the profile card: room manager, in an auction, mic
 * state.
 */
data class VoiceRoomExtraUserInfoReply(
    @SerializedName("isManager") val isManager: Boolean = false,
    @SerializedName("isAuction") val isAuction: Boolean = false,
    @SerializedName("isOnMic") val isOnMic: Boolean = false,
    @SerializedName("micIndex") val micIndex: Int = -1,
    @SerializedName("isMute") val isMute: Boolean = false
)
