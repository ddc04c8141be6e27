/*
 * Gson-mapped monthly gold and point totals, kept as strings defaulting to "0".
 */
package com.valtador.union.bean

import com.google.gson.annotations.SerializedName

data class MonthlyIncome(
    @SerializedName("gold") val gold: String = "0",
    @SerializedName("point") val point: String = "0"
)
