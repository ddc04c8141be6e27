/*
 * One reward entry inside a rank tier, mapped by Gson from snake_case keys.
 */
package com.valtador.game.bean

import com.google.gson.annotations.SerializedName

/**
 * The quantity arrives as nullable text in num, not as a number.
 */
data class BeanFruitRankRewardItem(
    @SerializedName("reward_type")
    val rewardType: Int,
    @SerializedName("detail_type")
    val detailType: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("object_id")
    val objectId: Long,
    @SerializedName("day")
    val day: Int,
    @SerializedName("num")
    val num: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("pic")
    val pic: String?
)
