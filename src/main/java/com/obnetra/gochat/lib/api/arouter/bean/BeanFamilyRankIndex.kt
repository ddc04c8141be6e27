/*
 * Carries a family's day, week and month rank positions plus maxRank, each defaulting to zero when
 * built in Kotlin.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanFamilyRankIndex (
    @SerializedName("dayIndex") val dayIndex: Long = 0,
    @SerializedName("weekIndex") val weekIndex: Long = 0,
    @SerializedName("monthIndex") val monthIndex: Long = 0,
    @SerializedName("maxRank") val maxRank: Long =0
): Serializable
