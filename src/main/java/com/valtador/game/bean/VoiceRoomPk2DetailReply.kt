/*
 * Bundles a Pk2Info with nullable left and right lists of user/value entries, plus mutable flags
 * that callers can change after parsing.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

/**
 * isEnd and hasPlayEndAnim default to false when their keys are missing.
 */
data class VoiceRoomPk2DetailReply(
    @SerializedName("info")
    val info: Pk2Info,
    @SerializedName("leftItems")
    var leftItems: ArrayList<Pk2SendGiftUserInfo>?,
    @SerializedName("rightItems")
    var rightItems: ArrayList<Pk2SendGiftUserInfo>?,
    @SerializedName("isEnd")
    var isEnd: Boolean = false,
    @SerializedName("hasPlayEndAnim")
    var hasPlayEndAnim: Boolean = false,
    @SerializedName("")
    var preHigh: Int = 1
)
