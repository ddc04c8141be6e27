/*
 * Gson-parsed gift record holding name, count, duration, id, picture string, coin value and type
 * code, all non-null without defaults.
 */
package com.obnetra.gochat.lib.message.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TvGift(
    @SerializedName("name") val name: String,
    @SerializedName("num") val num: Int,
    @SerializedName("duration") val duration: Int,
    @SerializedName("giftId") val giftId: Long,
    @SerializedName("pic") val pic: String,
    @SerializedName("coin") val coin: Long,
    @SerializedName("type") val type: Int
)
