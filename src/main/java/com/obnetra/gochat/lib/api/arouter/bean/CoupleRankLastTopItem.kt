/*
 * Describes one ranked pair parsed from JSON: two users, either of which may be null, and value
 * and relationTime longs that default to 0.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class CoupleRankLastTopItem(
    @SerializedName("leftUser")
    val leftUser: CoupleRankUser? = null,
    @SerializedName("rightUser")
    val rightUser: CoupleRankUser? = null,
    @SerializedName("value")
    val value: Long = 0L,
    @SerializedName("relationTime")
    val relationTime: Long = 0L,
)
