package com.obnetra.gochat.module.message.bean

import com.google.gson.annotations.SerializedName

/**
 * Whether the user may start an H5 game, and the family level it needs.
 */
data class GamePermCheckReply(
    @SerializedName("ok") val ok: Boolean = false,
    @SerializedName("level") val level: Int? = null
)
