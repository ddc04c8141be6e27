package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 房间管理员列表
 */
data class VoiceRoomManagerListReply(
    @SerializedName("items")
    val items: List<VoiceRoomManagerListItem>? = null
) : Serializable
