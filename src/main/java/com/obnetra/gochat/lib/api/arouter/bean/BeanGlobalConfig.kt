/*
 * Holds app-wide configuration read from JSON by Gson, with each annotated property taking the
 * value of the JSON key named in its @SerializedName. It is a plain data holder with no methods of
 * its own, so callers only read its properties after parsing.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * Several JSON keys differ from their property names: "rechargeWay" fills rechargeWayCfg,
 * "business" fills businessCfg, "checkRoot" fills needSecureCheck, "pic" fills picConfig and "bd"
 * fills isShowBd, so searches for a key must use the annotation. The last two properties, isCharge
 * and showInvite, have no annotation, so Gson matches them by their property names. Renaming
 * either of them changes the JSON key they read.
 */
data class BeanGlobalConfig(
    @SerializedName("coinToPointRatio")
    val coinToPointRatio: Int = 0,
    @SerializedName("showIntimacy")
    val showIntimacy: Int = 0,
    @SerializedName("showIntimacyN")
    val showIntimacyN: Int = 0,
    @SerializedName("helper")
    val helper: BeanUserInfo? = null,
    @SerializedName("secretary")
    val secretary: BeanUserInfo? = null,
    @SerializedName("tipsHelper")
    val tipsHelper: BeanUserInfo? = null,
    @SerializedName("customer")
    val customer: BeanUserInfo? = null,
    @SerializedName("serverTime")
    val serverTime: Long = 0,
    @SerializedName("withdrawal")
    val withdrawal: Boolean = false,
    @SerializedName("familyCfg")
    val familyCfg: FamilyCfg? = null,
    @SerializedName("videoCall")
    val videoCall: Boolean = false,
    @SerializedName("income")
    val income: Boolean = false,
    @SerializedName("nobleCfg")
    val nobleCfg: BeanNobleConfig? = null,
    //主页配置
    @SerializedName("indexCfg")
    val indexCfg: IndexCfg? = null,
    @SerializedName("search")
    val search: Boolean = false,
    @SerializedName("rechargeWay")
    val rechargeWayCfg: BeanRechargeWayCfg? = null,
    @SerializedName("countries")
    val countries: ArrayList<Country>,
    @SerializedName("indexRank")
    val indexRank: Int = 0,
    @SerializedName("indexTV")
    val indexTV: Int = 0,
    @SerializedName("wealth2Cko")
    val wealth2Cko: Int = 0,
    @SerializedName("refinedVipRatio")
    val refinedVipRatio: Int = 0,
    @SerializedName("game")
    val game: GameConfig,
    @SerializedName("guildJumpType")
    val guildJumpType: Int = 0,
    @SerializedName("business")
    val businessCfg : BusinessCfg,
    @SerializedName("checkRoot")
    val needSecureCheck: Boolean = false,
    @SerializedName("pic")
    val picConfig: List<PicConfig>?,
    @SerializedName("bd")
    val isShowBd: Boolean = false, //是否显示 bd 的配置
    val isCharge: Boolean = false,          //是否是会员收费模式
    val showInvite: Boolean = false          //是否显示邀请
)
