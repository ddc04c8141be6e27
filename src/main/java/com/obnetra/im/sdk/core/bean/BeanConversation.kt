/*
 * Gson-mapped conversation summary with badge count, conversation id and type, and last read time;
 * msg stays an unparsed JsonElement, so its shape is left to whoever reads it, and it is null when
 * absent.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class BeanConversation(
    //`badge`
    @SerializedName("badge")
    val badge: Int = 0,
    //`conversation_id`
    @SerializedName("conversation_id")
    val conversationId: Long = 0,
    @SerializedName("conversation_type")
    val conversationType: Int = 0,
    //`latest_read_time`
    @SerializedName("latest_read_time")
    val latestReadTime: Long = 0,
    @SerializedName("msg")
    val msg: JsonElement? = null
)
