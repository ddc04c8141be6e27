/*
 * Carries one page of ranked entries, an optional bestRelation entry, and the paging fields
 * hasNext and nextPos.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BffRankReply(
    @SerializedName("list")
    val list: ArrayList<BffRankItem>,
    @SerializedName("bestRelation")
    val bestRelation: BffRankItem?,
    @SerializedName("hasNext")
    val hasNext: Boolean,
    @SerializedName("nextPos")
    val nextPos: Long
)
