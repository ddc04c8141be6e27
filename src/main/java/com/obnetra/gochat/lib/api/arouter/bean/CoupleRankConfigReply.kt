/*
 * Holds a ranking configuration reply that Gson maps from JSON. It has header strings and two rule
 * texts, plus reward lists for first, second and third place on both the cp and bff boards.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * None of the six reward lists has a default, so each must be passed when this is built in code,
 * and any of them may be null.
 */
data class CoupleRankConfigReply(
    @SerializedName("cpHead")
    val cpHead: String? = "",
    @SerializedName("bffHead")
    val bffHead: String? = "",
    @SerializedName("rule")
    val rule: String? = "",//cp榜单规则
    @SerializedName("intimacyRule")
    val intimacyRule: String? = "",//亲密榜单规则
    @SerializedName("cpFirst")
    val cpFirst: ArrayList<CoupleRankRewardsItem>?,
    @SerializedName("cpSecond")
    val cpSecond: ArrayList<CoupleRankRewardsItem>?,
    @SerializedName("cpThird")
    val cpThird: ArrayList<CoupleRankRewardsItem>?,
    @SerializedName("bffFirst")
    val bffFirst: ArrayList<CoupleRankRewardsItem>?,
    @SerializedName("bffSecond")
    val bffSecond: ArrayList<CoupleRankRewardsItem>?,
    @SerializedName("bffThird")
    val bffThird: ArrayList<CoupleRankRewardsItem>?
)
