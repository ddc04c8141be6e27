/*
 * Gson-mapped description of one PK reward: Long id, object id, count, rank, duration and
 * time-limit values, an Int type and an optional diyReward.
 */
package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName
import com.valtador.props.bean.BeanDiyReward

/**
 * Only diyReward is nullable, and no property has a default, so constructing this in Kotlin
 * requires every argument.
 */
data class BeanPkReward(
        @SerializedName("duration")
        val duration: Long,
        @SerializedName("id")
        val id: Long,
        @SerializedName("num")
        val num: Long,
        @SerializedName("objectId")
        val objectId: Long,
        @SerializedName("rank")
        val rank: Long,
        @SerializedName("timeLimited")
        val timeLimited: Long,
        @SerializedName("type")
        val type: Int,
        @SerializedName("diyReward")
        val diyReward: BeanDiyReward?
)
