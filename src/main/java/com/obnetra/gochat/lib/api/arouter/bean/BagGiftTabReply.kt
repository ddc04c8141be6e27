/*
 * Pairs a list of GiftBagGift with an optional SyncGiftReply, which stays null when not supplied.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BagGiftTabReply(
    @SerializedName("bagGift")
    val bagGift: List<GiftBagGift>,
    @SerializedName("syncReply")
    val syncReply: SyncGiftReply? = null
)
