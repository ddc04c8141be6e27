package com.obnetra.module.agora.bean

import com.google.gson.annotations.SerializedName

/**
 * Agora token bean.
 */
data class BeanAgoraToken(
    @SerializedName(value = "channelName", alternate = ["channel_name"])
    var channelName: String = "",
    @SerializedName("token")
    var token: String = "",
    @SerializedName("targetToken")
    var targetToken: String = "",
    var type: Int,
    var callId: Long = 0,
    var serviceType: Int = 1
)
