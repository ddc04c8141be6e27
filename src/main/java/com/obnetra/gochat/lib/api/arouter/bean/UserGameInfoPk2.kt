/*
 * Gson-mapped, Serializable PK game statistics for one user, plus an optional latest PK record.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults, so a no-arg constructor exists and absent JSON keys stay 0 or
 * null.
 */
data class UserGameInfoPk2(
    @SerializedName("rank")
    var rank: Long = 0L,
    @SerializedName("value")
    var value: Long = 0,
    @SerializedName("winNum")
    var winNum: Long = 0,
    @SerializedName("lossNum")
    var lossNum: Long = 0,
    @SerializedName("tieNum")
    var tieNum: Long = 0,
    @SerializedName("mvpNum")
    var mvpNum: Long = 0,
    @SerializedName("sendValue")
    var sendValue: Long = 0,
    @SerializedName("latestPk")
    val latestPk: BeanPkHistoryItem? = null
) : Serializable
