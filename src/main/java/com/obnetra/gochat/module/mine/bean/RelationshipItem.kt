/*
 * Holds one relationship entry that Gson fills from the keys target, value, relationTime,
 * relationName and type.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo

/**
 * The var fields pointX, pointY, angle and distant default to zero and can be set after parsing.
 */
data class RelationshipItem(
    @SerializedName("target") val target: BeanUserInfo,
    @SerializedName("value") val value: Long,//点亮值
    @SerializedName("relationTime") val relationTime: Long,//点亮时间
    @SerializedName("relationName") val relationName: String,
    @SerializedName("type") var type: Int,
    var pointX: Float = 0f,
    var pointY: Float = 0f,
    var angle: Float = 0f,
    var distant: Int = 0,
)
