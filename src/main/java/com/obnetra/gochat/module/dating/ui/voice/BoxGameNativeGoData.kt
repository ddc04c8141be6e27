package com.obnetra.gochat.module.dating.ui.voice

import com.google.gson.annotations.SerializedName

/**
 * 打开宝箱领奖弹窗时传给原生游戏页的数据
 */
data class BoxGameNativeGoData(
    @SerializedName("redId")
    val redId: Long = 0,
    @SerializedName("coinThreshold")
    val coinThreshold: Long = 0
)
