package com.obnetra.gochat.module.dating.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 麦位数量配置：可选麦位数，及解锁所需的累计充值
 */
data class RoomMicNumConfigReply(
    @SerializedName("items")
    val items: List<MicNumConfigItem>? = null,
    /** 用户累计充值的金币 */
    @SerializedName("accumulateRechargeCoin")
    val accumulateRechargeCoin: Long = 0,
    /** 已解锁的最大麦位数 */
    @SerializedName("maxMicNum")
    val maxMicNum: Int = 0
) : Serializable
