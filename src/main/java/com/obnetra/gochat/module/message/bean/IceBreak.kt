package com.obnetra.gochat.module.message.bean

import com.google.gson.annotations.SerializedName

/**
 * An ice-breaker line offered in a new chat.
 */
data class IceBreak(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("content") val content: String = ""
)
