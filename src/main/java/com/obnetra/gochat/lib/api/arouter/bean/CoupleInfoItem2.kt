/*
 * Maps a pair of users, with a numeric value, relation time and tip text, from JSON. Every field
 * has a default, so no-argument construction works.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class CoupleInfoItem2(
    @SerializedName("leftUser")
    val leftUser: BeanUserInfo? = null,
    @SerializedName("rightUser")
    val rightUser: BeanUserInfo? = null,
    @SerializedName("value")
    val value: Long = 0L,
    @SerializedName("relationTime")
    val relationTime: Long = 0L,
    @SerializedName("tips")
    val tips: String = ""
)
