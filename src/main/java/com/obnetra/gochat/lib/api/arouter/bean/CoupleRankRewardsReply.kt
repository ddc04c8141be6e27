/*
 * Groups reward lists by rank position, first through third, plus a parallel set of three lists
 * for the weekly couple ranking. Every list holds reward entries and is nullable, so callers must
 * handle a missing key.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class CoupleRankRewardsReply(
    /**
     * 排名1奖励
     */
    @SerializedName("first")
    val first: ArrayList<CoupleRankRewardsItem>?,

    /**
     * 排名2奖励
     */
    @SerializedName("second")
    val second: ArrayList<CoupleRankRewardsItem>?,

    /**
     * 排名3奖励
     */
    @SerializedName("third")
    val third: ArrayList<CoupleRankRewardsItem>?,
    /**
     * 情侣榜周榜第1名奖励
     */
    @SerializedName("relationFirst")
    val relationFirst: ArrayList<CoupleRankRewardsItem>?,

    /**
     * 情侣榜周榜第2名奖励
     */
    @SerializedName("relationSecond")
    val relationSecond: ArrayList<CoupleRankRewardsItem>?,

    /**
     * 情侣榜周榜第3名奖励
     */
    @SerializedName("relationThird")
    val relationThird: ArrayList<CoupleRankRewardsItem>?
)
