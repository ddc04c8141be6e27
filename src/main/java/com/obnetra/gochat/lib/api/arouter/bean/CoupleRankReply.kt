/*
 * Holds one page of ranked pairs and an optional myCouple entry, with hasNext and nextPos giving
 * the paging state.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CoupleRankReply(
    @SerializedName("list")
    val list: ArrayList<CoupleRankLastTopItem>,
    @SerializedName("myCouple")
    val myCouple: CoupleRankLastTopItem?,
    @SerializedName("hasNext")
    val hasNext: Boolean,
    @SerializedName("nextPos")
    val nextPos: Long
)
