package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanVoiceChatInfo
import java.io.Serializable

/**
 * 语聊房列表的一页
 */
data class BeanDatingRoomListReply(
    @SerializedName("items")
    val items: List<BeanVoiceChatInfo>? = null,
    @SerializedName("nextPos")
    val nextPos: Long = 0,
    @SerializedName("hasNext")
    val hasNext: Boolean = false
) : Serializable
