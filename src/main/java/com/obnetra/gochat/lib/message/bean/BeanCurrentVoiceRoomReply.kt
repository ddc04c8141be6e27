package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import java.io.Serializable

/**
 * 禁麦/解禁麦后的房间现状：房间信息和麦位列表
 */
data class BeanCurrentVoiceRoomReply(
    @SerializedName("roomInfo")
    val roomInfo: BeanVoiceChatInfo? = null,
    @SerializedName("micList")
    val micList: List<BeanVoiceChatMic>? = null
) : Serializable
