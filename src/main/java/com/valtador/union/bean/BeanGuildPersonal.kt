/*
 * Holds one member's personal guild figures as Gson parses them from JSON: daily and monthly
 * income blocks, gold and point levels with their increase, decrease, settle and next-level
 * amounts, and mic day and time counters.
 */
package com.valtador.union.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so keys
 * missing from the JSON keep these defaults. Gold and point increases, remainders and settlements
 * are strings while decreases are Longs, and todayMicTime reads the key todayMiTime.
 */
data class BeanGuildPersonal(
    @SerializedName("dailyIncome")
    val dailyIncome: MonthlyIncome? = null,
    @SerializedName("day")
     val day: Int = 0,
    @SerializedName("decrGold")
     val decrGold: Long = 0.toLong(),
    @SerializedName("decrPoint")
     val decrPoint: Long = 0.toLong(),
    @SerializedName("goldLevel")
     val goldLevel: Int = 0,
    @SerializedName("hour")
     val hour: Int = 0,
    @SerializedName("incrGold")
     val incrGold: String = "0",
    @SerializedName("incrPoint")
     val incrPoint: String = "0",
    @SerializedName("lessNextGold")
     val lessNextGold: String = "0",
    @SerializedName("lessNextPoint")
     val lessNextPoint: String = "0",
    @SerializedName("monthlyIncome")
     val monthlyIncome: MonthlyIncome? = null,
    @SerializedName("pointLevel")
     val pointLevel: Int = 0,
    @SerializedName("micDay")
     val micDay: Int = 0,
    @SerializedName("micTime")
     val micTime: Int = 0,
    @SerializedName("rate")
     val rate: String = "",
    @SerializedName("settleGold")
     val settleGold: String = "0",
    @SerializedName("settlePoint")
     val settlePoint: String = "0",
    @SerializedName("fullDay")
     val fullDay: Boolean = false,
    @SerializedName("fullHour")
     val fullHour: Boolean = false,
    @SerializedName("todayMiTime")
     val todayMicTime: Int = 0
)
