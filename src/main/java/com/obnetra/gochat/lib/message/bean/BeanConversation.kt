package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * A conversation of the offline list (OfflineSocketApi.getConversationList): the other side, the
 * conversation type and when it last changed.
 */
data class BeanConversation(
    @SerializedName(value = "targetId", alternate = ["target", "conversationId"]) val targetId: Long = 0L,
    @SerializedName(value = "type", alternate = ["conversationType"]) val type: Int = 0,
    @SerializedName(value = "updateTime", alternate = ["timestamp"]) val updateTime: Long = 0L,
    @SerializedName("unread") val unread: Int = 0
)
