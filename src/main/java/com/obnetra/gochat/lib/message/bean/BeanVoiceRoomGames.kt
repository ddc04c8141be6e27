package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 语聊房游戏消息：gameId 为房间游戏列表里的游戏，type 为 MOVoiceChatGamesType，content 为该类型的 JSON
 */
data class BeanVoiceRoomGames(
    @SerializedName("gameId")
    val gameId: Int = 0,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("content")
    var content: String = ""
) : Serializable
