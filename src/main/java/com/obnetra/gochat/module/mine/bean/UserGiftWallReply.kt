/*
 * Holds one gift-wall page: the JSON key gifts fills giftGains, and hasNext and nextPos satisfy
 * PaginationData.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class UserGiftWallReply(
    @SerializedName("gifts") val giftGains: List<GiftGain>,
    val total: Int,
    override val hasNext: Boolean,
    override val nextPos: Long
) : PaginationData
