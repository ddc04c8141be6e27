/*
 * Ranking response that bundles the entry list, the reward tiers and a self row, any of which may
 * be null.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

data class BeanFruitRankReply(
    @SerializedName("items")
    val items: List<BeanFruitRank>? = null,
    @SerializedName("rewards")
    val rewards: BeanFruitRankReward? = null,
    @SerializedName("self")
    var self: BeanFruitRankMyself? = null,
)
