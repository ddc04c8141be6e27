/*
 * Wraps a list of ranked pairs, and the list field is declared non-null.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CoupleRankLastTopReply(
    @SerializedName("list")
    val list: ArrayList<CoupleRankLastTopItem>
)
