package com.obnetra.gochat.module.mine.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

//礼包列表item
data class BeanGiftPackItem(
    @SerializedName("id") val id: Long,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("rank") val rank: Int,
    @SerializedName("totalNum") val totalNum: Int,
    @SerializedName("perNum") val perNum: Int,
    @SerializedName("originPrice") val originPrice: Long,
    @SerializedName("currentPrice") val currentPrice: Long,
    @SerializedName("rewards") val rewards: List<BeanGiftPackRewards>? = null,
    @SerializedName("startTime") val startTime: Long,
    @SerializedName("endTime") val endTime: Long,

    ) : Serializable
