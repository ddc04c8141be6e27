package com.obnetra.gochat.module.message.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.im.sdk.core.bean.Question

/**
 * The questions of the chat Q&A game.
 */
data class BeanQAList(
    @SerializedName(value = "list", alternate = ["items"]) val list: List<Question> = emptyList()
)
