/*
 * Gson model of daily sign-in data: a nullable item list, a day count and a today flag.
 */
package com.obnetra.lib.task.bean

import com.google.gson.annotations.SerializedName

data class DailyTaskBean(
    @SerializedName("items")
    val items: List<DailyTaskItem>? = listOf(),
    @SerializedName("days")
    var days: Int = 0,
    @SerializedName("today")
    var today: Boolean = false
)
