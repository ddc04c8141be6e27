package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The gifts offered in a couple's private chat (bagGift).
 */
data class PrivateCoupleGiftReply(
    @SerializedName("bagGift")
    val bagGift: List<GiftInfo>? = null
) : Serializable
