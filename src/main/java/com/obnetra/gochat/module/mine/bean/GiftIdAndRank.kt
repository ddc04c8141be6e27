/*
 * Gson-mapped gift entry with id, rank and bag fields.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class GiftIdAndRank constructor(
    @SerializedName("id")
    val id: Long,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("bagType")
    val bagId: Long = 0,
    @SerializedName("bagNum")
    val bagNum: Int
)
