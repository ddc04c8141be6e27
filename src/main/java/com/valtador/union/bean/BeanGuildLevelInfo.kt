/*
 * Pairs gold and point amounts with a level for each, parsed by Gson; absent keys default to zero.
 */
package com.valtador.union.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BeanGuildLevelInfo(
    @SerializedName("goldLevel") val goldLevel: Int = 0,
    @SerializedName("pointLevel") val pointLevel: Int = 0,
    @SerializedName("gold") val gold: Long = 0,
    @SerializedName("point") val point: Long = 0,
) : Serializable
