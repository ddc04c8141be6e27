/*
 * Holds a guild owner's member counts from JSON: total members, today's additions, mic-active
 * counts for today and yesterday, and average mic time, each defaulting to zero.
 */
package com.valtador.union.bean

import com.google.gson.annotations.SerializedName

data class BeanGuildOwnerMemberDataReply(
    @SerializedName("averageMicTime")
    val averageMicTime: Long = 0,
    @SerializedName("memberNum")
    val memberNum: Int = 0,
    @SerializedName("todayAdd")
    val todayAdd: Int = 0,
    @SerializedName("todayMicActive")
    val todayMicActive: Int = 0,
    @SerializedName("yesterday")
    val yesterday: Int = 0,
    @SerializedName("yesterdayMicActive")
    val yesterdayMicActive: Int = 0
)
