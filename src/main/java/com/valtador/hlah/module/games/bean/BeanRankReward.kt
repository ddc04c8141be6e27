/*
 * Gson-mapped reward descriptions for rank places one to three, each read as a string.
 */
package com.valtador.hlah.module.games.bean

import com.google.gson.annotations.SerializedName

data class BeanRankReward(
    @SerializedName("first")
    val first: String,
    @SerializedName("second")
    val second: String,
    @SerializedName("third")
    val third: String
)
