/*
 * One page of match records: hasNext tells whether another page exists, and nextPos is where that
 * page starts.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName

data class BeanMulPk2HistoryReply(
    @SerializedName(value = "items")
    val items: ArrayList<BeanMulPk2HistoryItem>,
    @SerializedName(value = "hasNext")
    val hasNext: Boolean,
    @SerializedName(value = "nextPos")
    val nextPos: Long,
)
