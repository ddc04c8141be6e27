package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 房间内分享消息：分享时的语聊房类型
 */
data class BeanVoiceRoomShare(
    @SerializedName("mode")
    val mode: Int = 0
) : Serializable
