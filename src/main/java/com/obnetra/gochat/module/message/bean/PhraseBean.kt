package com.obnetra.gochat.module.message.bean

import com.google.gson.annotations.SerializedName

/**
 * A quick phrase of the chat input: tag 1 built in, tag 2 added by the user.
 */
data class PhraseBean(
    @SerializedName("tag") val tag: Int = 1,
    @SerializedName("content") val content: String = ""
)
