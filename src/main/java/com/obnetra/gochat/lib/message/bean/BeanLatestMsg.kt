package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * Name: BeanLatestMsg
 * Comment: 最近消息对象
 */
data class BeanLatestMsg(
        @SerializedName("content") val content: String = "",
        @SerializedName("conversationType") val conversationType: Int = 0,
        @SerializedName("from") val from: Int = 0,
        @SerializedName("msgId") val msgId: Long = 0,
        @SerializedName("msgType") val msgType: Int = 0,
        @SerializedName("sendTime") val sendTime: Long = 0,
        @SerializedName("to") val to: Int = 0
)
