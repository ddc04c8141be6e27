package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The token that lets a forwarded voice room be entered.
 */
data class VoiceRoomShareTokenReply(
    @SerializedName("token")
    val token: String = ""
) : Serializable
