/*
 * Reward lists for ranks first, second and third, bound to those JSON keys; any tier may be
 * absent.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanFruitRankReward(
    @SerializedName("first")
    val rewardFirst: List<BeanFruitRankRewardItem>? = null,
    @SerializedName("second")
    val rewardSecond: List<BeanFruitRankRewardItem>? = null,
    @SerializedName("third")
    val rewardThird: List<BeanFruitRankRewardItem>? = null
)
