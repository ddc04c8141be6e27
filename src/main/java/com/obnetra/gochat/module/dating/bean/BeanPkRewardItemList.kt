/*
 * Pairs a nullable list of PK rewards with an Int rank from the same JSON object.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName

data class BeanPkRewardItemList(
        @SerializedName("items")
        val items: List<BeanPkReward>? = null,
        @SerializedName("rank")
        val rank: Int
)
