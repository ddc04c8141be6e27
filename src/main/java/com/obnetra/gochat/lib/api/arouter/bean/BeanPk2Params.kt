/*
 * Serializable state of one two-sided PK, parsed by Gson: each side's user, value, and start and
 * end rank, plus result and timing fields.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so absent JSON keys keep these values.
 */
data class BeanPk2Params(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("leftUser") var leftUser: BeanUserInfo? = null,
    @SerializedName("rightUser") var rightUser: BeanUserInfo? = null,
    @SerializedName("leftValue") var leftValue: Long = 0L,
    @SerializedName("rightValue") var rightValue: Long = 0L,
    @SerializedName("leftStartRank") var leftStartRank: Long = 0L,
    @SerializedName("rightStartRank") var rightStartRank: Long = 0L,
    @SerializedName("leftEndRank") var leftEndRank: Long = 0L,
    @SerializedName("rightEndRank") var rightEndRank: Long = 0L,
    @SerializedName("prepareId") var prepareId:String?="",
    @SerializedName("receiverId") var receiverId: Long = 0L,
    @SerializedName("result") var result:Int =0,
    @SerializedName("createTime") var createTime:Long=0L,
    @SerializedName("expectEndTime") val expectEndTime: Long=0L,
    @SerializedName("duration") val duration: Long = 0L
) : Serializable
