/*
 * Describes one past contest as Gson maps it from JSON. It holds the ids and optional user objects
 * of both sides, their values, the timing fields, the status, the room and the result, with every
 * number a Long.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is a val, so a record cannot change after construction; only leftUser and
 * rightUser are nullable with null defaults, and every other argument must be given.
 */
data class BeanPkHistoryItem(
    @SerializedName("id") val id: Long,
    @SerializedName("leftId") val leftId: Long,
    @SerializedName("rightId") val rightId: Long,
    @SerializedName("leftUser") val leftUser: BeanUserInfo? = null,
    @SerializedName("rightUser") val rightUser: BeanUserInfo? = null,
    @SerializedName("leftValue") val leftValue: Long,
    @SerializedName("rightValue") val rightValue: Long,
    @SerializedName("expectEndTime") val expectEndTime: Long,
    @SerializedName("duration") val duration: Long,
    @SerializedName("status") val status: Long,
    @SerializedName("createTime") val createTime: Long,
    @SerializedName("actualEndTime") val actualEndTime: Long,
    @SerializedName("roomId") val roomId: Long,
    @SerializedName("result") val result: Long
) : Serializable
