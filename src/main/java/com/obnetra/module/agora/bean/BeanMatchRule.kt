/*
 * Holds the match requirements next to the user's current values: required and current coin, and
 * required and current real authentication.
 */
package com.obnetra.module.agora.bean

import com.google.gson.annotations.SerializedName

/**
 * realAuth and currentRealAuth have no SerializedName, so Gson matches them by their property
 * names.
 */
data class BeanMatchRule(
    @SerializedName("coin")
    val coin: Long = 0,
    @SerializedName("currentCoin")
    val currentCoin: Long = 0,
    val realAuth: Boolean = false,
    val currentRealAuth: Boolean = false,
    @SerializedName("useFake")
    val useFake: Boolean = true
)
