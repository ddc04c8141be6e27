package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * The voice channel of a room (DatingSocketApi.getRoomToken): channel, token and uid, and which
 * engine serves it (serviceType 1 Agora, 2 the channel SDK).
 */
data class BeanAgoraToken(
    @SerializedName(value = "channelName", alternate = ["channel_name", "channel"]) val channelName: String = "",
    @SerializedName("token") val token: String = "",
    @SerializedName("uid") val uid: Int = 0,
    @SerializedName("userId") val userId: Long = 0L,
    @SerializedName("serviceType") val serviceType: Int = 1,
    @SerializedName("useLegacyMode") val useLegacyMode: Boolean = false,
    @SerializedName("info") val info: String? = null
)
