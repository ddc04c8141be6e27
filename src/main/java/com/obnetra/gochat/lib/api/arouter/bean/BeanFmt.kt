/*
 * Pairs a coin amount with a duration, both Long values read from JSON.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanFmt(
    @SerializedName("coin") val coin: Long = 0,
    @SerializedName("duration") val duration: Long = 0
)
