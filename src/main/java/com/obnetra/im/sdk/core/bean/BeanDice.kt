/*
 * Gson-mapped dice number; played is the only mutable field, defaulting to false.
 */
package com.obnetra.im.sdk.core.bean

import com.google.gson.annotations.SerializedName

data class BeanDice(
    @SerializedName("number")
    val number: Long = 0L,
    @SerializedName("played")
    var played: Boolean = false
)
