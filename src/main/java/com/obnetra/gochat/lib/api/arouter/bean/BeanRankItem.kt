/*
 * Holds one ranking row read through Gson: the ranked users or room, their indicator value and a
 * hide flag. rankTabType is mutable, so callers can tag the row with its tab after parsing.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

data class BeanRankItem(
    @SerializedName("users")
    val users: List<BeanUserInfo>? = null,
    @SerializedName("room")
    val room: BeanVoiceChatInfo? = null,
    @SerializedName("indicators")
    val indicators: Long = 0,
    @SerializedName("hide")
    val hide: Boolean = false,
    @SerializedName("countryCode") //国家地区
    val countryCode: String?,
    @SerializedName("extName")
    val extName: String?,
    var rankTabType: Int? = 0, //用于区分排行榜tab类型
)
