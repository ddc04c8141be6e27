package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 创建语聊房、修改房间信息的回复：房间信息
 */
data class CreateRoomReply(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("ownerId")
    val ownerId: Long = 0,
    @SerializedName("cover")
    val cover: String? = ""
) : Serializable
