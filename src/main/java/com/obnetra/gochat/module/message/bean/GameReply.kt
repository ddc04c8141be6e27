package com.obnetra.gochat.module.message.bean

import com.google.gson.annotations.SerializedName

/**
 * The H5 games of the chat (GameH5SocketApi.getGameH5List).
 */
data class GameReply(
    @SerializedName(value = "items", alternate = ["list"]) val items: List<BeanGame>? = null
)
