package com.obnetra.gochat.module.message.bean

import com.google.gson.annotations.SerializedName

/**
 * Payload of a partial-ban tip: which function was banned or lifted (status) and until when.
 */
data class TipsPartBan(
    @SerializedName("status") val status: Int = 0,
    @SerializedName("type") val type: Int = 0,
    @SerializedName("endTime") val endTime: Long = 0L
)
