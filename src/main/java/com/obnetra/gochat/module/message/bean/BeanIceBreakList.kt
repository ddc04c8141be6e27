package com.obnetra.gochat.module.message.bean

import com.google.gson.annotations.SerializedName

/**
 * The ice-breaker lines of a chat (MessageSocketApi.getIceBreak).
 */
data class BeanIceBreakList(
    @SerializedName(value = "list", alternate = ["items"]) val list: List<IceBreak> = emptyList()
)
