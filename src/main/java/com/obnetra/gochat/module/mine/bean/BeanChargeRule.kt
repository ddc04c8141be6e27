/*
 * Gson-mapped charge rule holding a coin amount, description, id and level; a missing default key
 * leaves default false.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanChargeRule(
    @SerializedName("coin")
    val coin: Int,
    @SerializedName("desc")
    val desc: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("level")
    val level: Int,
    @SerializedName("default")
    val default: Boolean = false
)
