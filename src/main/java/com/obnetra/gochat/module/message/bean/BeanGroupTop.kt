package com.obnetra.gochat.module.message.bean

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * The pinned message of a group chat (MessageSocketApi.getGroupTopMsg); msg is the message as the
 * server sends it.
 */
data class BeanGroupTop(
    @SerializedName("msg") val msg: JsonElement? = null,
    @SerializedName("expireTime") val expireTime: Long = 0L
)
