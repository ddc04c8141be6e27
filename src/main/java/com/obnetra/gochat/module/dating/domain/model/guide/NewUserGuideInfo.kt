package com.obnetra.gochat.module.dating.domain.model.guide

import com.google.gson.annotations.SerializedName

/**
 * 新人引导信息
 */
data class NewUserGuideInfo(
    /**
     * 赠送的金币数
     */
    @SerializedName("coinNum")
    val coinNum: Long = 0,
    /**
     * 礼物的bg 类型
     */
    @SerializedName("frameType")
    val frameType: Int = 0,

    /**
     * 礼物跳转的目标房间id
     */
    @SerializedName("roomId")
    val roomId: Long = 0,

    /**
     * 目标房间封面
     */
    @SerializedName("roomCover")
    val cover: String = "",

    /**
     * 数据的版本
     */
    @SerializedName("version")
    val version: Long = 0,
)
