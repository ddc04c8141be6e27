/*
 * Gson-mapped reply pairing a nullable gift list with a nullable sync reply, so either part may be
 * absent.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.SyncGiftReply

data class GiftListBagBean(
    @SerializedName("gift") val gift: MutableList<GiftIdAndRank>?,
    @SerializedName("syncReply") val syncReply: SyncGiftReply?,
)
