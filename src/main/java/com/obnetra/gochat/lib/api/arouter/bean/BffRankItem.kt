/*
 * Holds one ranked entry that pairs a left and a right user with a rank and a value, mapped from
 * JSON keys by Gson.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BffRankItem(
    @SerializedName("leftUser")
    val leftUser: BffRankUser? = null,
    @SerializedName("rightUser")
    val rightUser: BffRankUser? = null,
    @SerializedName("rank")
    val rank: Int,
    @SerializedName("value")
    val value: Long = 0,
)
