/*
 * Holds the room PK configuration reply parsed by Gson: rule text, send and receive reward lists
 * for daily and monthly periods, and a flag for showing the daily rank.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName

data class BeanRoomPkConfigReply(
    @SerializedName("rule")
    val rule: String = "",
    @SerializedName("dailySend")
    val dailySend: List<BeanPkRewardItemList?>? = null,
    @SerializedName("dailyReceive")
    val dailyReceive: List<BeanPkRewardItemList?>? = null,
    @SerializedName("monthlySend")
    val monthlySend: List<BeanPkRewardItemList?>? = null,
    @SerializedName("monthlyReceive")
    val monthlyReceive: List<BeanPkRewardItemList?>? = null,
    @SerializedName("needShowDailyRank")
    val needShowDailyRank: Boolean = false
)
