/*
 * Holds one reward entry decoded by Gson, with each property bound to a JSON key of the same name.
 * The reward identity fields are read-only and have no defaults, while the count, display and
 * corner fields are mutable and default to zero or empty text.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * The point value is kept as text, unlike the numeric coin amount, and proIcon and proName are the
 * only nullable properties.
 */
data class CoupleRankRewardsItem(
    /**
     * 奖励类型
     */
    @SerializedName("rewardType")
    val rewardType: Int,

    /**
     * 聊币
     */
    @SerializedName("coin")
    val coin: Long,

    @SerializedName("point")
    val point: String,

    /**
     * 道具id
     */
    @SerializedName("itemId")
    val itemId: Long,
    /**
     * 道具时效
     */
    @SerializedName("day")
    val day: Long,

    /**
     * 道具数量
     */
    @SerializedName("num")
    var num: Int = 0,

    /**
     * 道具图标
     */
    @SerializedName("proIcon")
    var proIcon: String? = "",

    /**
     * 道具名称
     */
    @SerializedName("proName")
    var proName: String? = "",
    /**
     * 道具类型
     */
    @SerializedName("proType")
    var proType: Int = 0,

    @SerializedName("resourceSrc")
    var resourceSrc: String = "",

    @SerializedName("rightTop")
    var rightTop: String = "",

    @SerializedName("rightBottom")
    var rightBottom: String = "",

    @SerializedName("leftTop")
    var leftTop: String = "",

    @SerializedName("leftBottom")
    var leftBottom: String = "",

    @SerializedName("bubbleColor")
    var bubbleColor: String = ""
)
