/*
 * Gson model of one sign-in day: two integer day fields and a nullable list of Rewards.
 */
package com.obnetra.lib.task.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.Rewards

data class DailyTaskItem(
    @SerializedName("day")
    var day: Int = 0,
    @SerializedName("days")
    var days: Int = 0,
    @SerializedName("rewards")
    val rewards: List<Rewards>? = listOf()
)
