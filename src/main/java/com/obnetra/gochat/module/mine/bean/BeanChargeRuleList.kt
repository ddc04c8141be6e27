/*
 * Groups charge rules for messages, voice and video under separate Gson keys, alongside a plain
 * integer list read from anchorPoint.
 */
package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName

data class BeanChargeRuleList(
    @SerializedName("msg")
    val msg: List<BeanChargeRule>,
    @SerializedName("voice")
    val voice: List<BeanChargeRule>,
    @SerializedName("video")
    val video: List<BeanChargeRule>,
    @SerializedName("anchorPoint")
    val anchorPoint: List<Int>
)
