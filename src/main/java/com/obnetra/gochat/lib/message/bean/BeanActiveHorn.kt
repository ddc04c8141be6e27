package com.obnetra.gochat.lib.message.bean

import com.google.gson.annotations.SerializedName

/**
 * An activity horn: a user won coins with a gift in an activity; global horns are shown to
 * everybody.
 */
data class BeanActiveHorn(
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("isGlobal") val isGlobal: Boolean = false,
    @SerializedName("giftId") val giftId: Long = 0L,
    @SerializedName("activityName") val activityName: String = "",
    @SerializedName("coin") val coin: Long = 0L
)
