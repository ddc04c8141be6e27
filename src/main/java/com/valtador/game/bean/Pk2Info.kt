/*
 * Gson-mapped record of a two-sided contest, where each side has an id, an optional user and a
 * running value, plus timing fields and status and result codes.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and JSON keys that
 * are absent keep 0 or null; only leftValue and rightValue are var.
 */
data class Pk2Info(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("leftId")
    val leftId: Long = 0,
    @SerializedName("rightId")
    val rightId: Long = 0,
    @SerializedName("leftUser")
    val leftUser: BeanUserInfo? = null,
    @SerializedName("rightUser")
    val rightUser: BeanUserInfo? = null,
    @SerializedName("leftValue")
    var leftValue: Long = 0,
    @SerializedName("rightValue")
    var rightValue: Long = 0,
    @SerializedName("expectEndTime")
    val expectEndTime: Long = 0,
    @SerializedName("duration")
    val duration: Long = 0,
    @SerializedName("actualEndTime")
    val actualEndTime: Long = 0,
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("result")
    val result: Int = 0
)
