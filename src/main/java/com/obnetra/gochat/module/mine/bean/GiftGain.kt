/*
 * Gson-mapped pair of a gift id and a count.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class GiftGain constructor(
    @SerializedName("count")
    val count: Int,
    @SerializedName("giftId")
    val giftId: Long,
)
