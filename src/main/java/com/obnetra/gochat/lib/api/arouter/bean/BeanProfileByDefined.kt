/*
 * Holds one user's profile as Gson reads it from JSON, keyed by each @SerializedName string. Most
 * keys match the property names, but "ut" lands in userType and "statics" in profileExtra, so code
 * that reads the JSON must use the annotated keys. Every constructor parameter has a default, so
 * Kotlin also generates a no-argument constructor; when Gson uses it, keys missing from the JSON
 * keep their defaults. Those defaults are mostly zero, false, empty or null, but revoked starts at
 * 1 and superAdminPrivileges starts as a fresh non-null SuperAdminPrivileges(). Implementing
 * Serializable lets an instance pass through Java serialization, which succeeds only if every
 * nested bean and list it holds is serializable too.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, nested beans and
 * lists included, so two profiles are equal only when all of them match. For example,
 * copy(nickname = "a") returns a new profile that shares all other values with the source. The var
 * properties can be changed after parsing, while the val ones can only be replaced through copy.
 */
data class BeanProfileByDefined(
    @SerializedName("id")
    var id: Long = 0,
    @SerializedName("account")
    val account: String = "",
    @SerializedName("nickname")
    var nickname: String = "",
    @SerializedName("gender")
    var gender: Int = 0,
    @SerializedName("avatar")
    var avatar: String = "",
    @SerializedName("status")
    var status: Int = 0,
    @SerializedName("revoked")
    var revoked: Int = 1,
    @SerializedName("riskStatus")
    val riskStatus: Int = 0, // 用户风控状态
    @SerializedName("mute")
    val mute: Int = 0,
    @SerializedName("birthDay")
    var birthDay: Long = 0,
    @SerializedName("countryCode")
    var countryCode: String? = null,
    @SerializedName("phone")
    var phone: Long = 0,
    @SerializedName("introduction")
    var introduction: String? = "",
    @SerializedName("complete")
    var complete: Boolean = false,
    @SerializedName("remarkName")
    var remarkName: String? = "",
    @SerializedName("setPwd")
    val setPwd: Boolean = false,
    @SerializedName("noble")
    var noble: BeanNoble? = null,

    @SerializedName("wealth")
    var wealth: Wealth? = null,
    @SerializedName("charm")
    var charm: Charm? = null,
    @SerializedName("ut")
    val userType: Int = 0,

    @SerializedName("prettyAccount")
    val prettyAccount: String? = null,  // 用户的靓号
    @SerializedName("cm")
    val cm: Int = 0,  // 魅力值

    @SerializedName("registerTime")
    val registerTime: Long = 0,   // 注册时间
    @SerializedName("noNew")
    val noNew: Long = 0,      // 新人时间

    @SerializedName("item")
    var item: BeanPropsItem? = null,  // 使用的道具
    @SerializedName("stealth")
    var stealth: Int = 0,
    @SerializedName("follow")
    val follow: Boolean = false,  //我是否关注对方
    @SerializedName("block")
    val block: Boolean = false,  //是否被拉黑
    @SerializedName("followMe")
    var followMe: Boolean = false,  // 关注关系

    @SerializedName("intiLevel")
    var intiLevel: BeanLevel? = null,

    @SerializedName("privacy")
    var privacy: BeanPrivacySetting? = null,

    @SerializedName("statics")
    var profileExtra: BeanUserProfileExtra? = null,
    @SerializedName("couple")
    var couple: CoupleRankLastTopItem? = null,  //  cp信息


    @SerializedName("headFrame")
    val headFrame: BeanUserItemInfo? = null,
    @SerializedName("vehicle")
    val vehicle: BeanUserItemInfo? = null, // 座驾

    @SerializedName("setInviteCode")
    val setInviteCode: Boolean = false,       // false表示未设置过邀请码

    @SerializedName("family")
    var family: BeanFamily? = null,

    @SerializedName("medals")
    var medals: List<BeanUseMedal>? = null,  //佩戴的徽章

    @SerializedName("email")
    val email: String? = "",

    @SerializedName("nobleSetting")
    val nobleSetting: BeanNobleSetting? = null,

    @SerializedName("pk")
    val pk: UserGameInfoPk2? = null,
    @SerializedName("multiplayerPk")
    val multiplayerPk: UserGameInfoMulPk2? = null,

    @SerializedName("game")
    var game: BeanLevel? = null,

    @SerializedName("gameStandings")
    val gameStandings: List<BeanGameStandings>? = null,

    @SerializedName("inviteCode")
    var inviteCode: String? = "",

    @SerializedName("goldMedals")
    var goldMedals: List<BeanUseMedal>? = null,

    @SerializedName("guildLogoInfo")
    var guildLogoInfo: GuildLogoInfo? = null,  // 公会的logo信息

    @SerializedName("isSuperAdmin")
    var isSuperAdmin: Boolean = false,

    // 是否拥有超级管理支持权限
    @SerializedName("superAdminPrivileges")
    var superAdminPrivileges: SuperAdminPrivileges = SuperAdminPrivileges(),

    // 历史版本勋章信息
    @SerializedName("newUserMedalInfo")
    var newUserMedalInfo: NewUserMedalInfo? = null,
    // 提现邮箱
    @SerializedName("gccPayEmail")
    var gccPayEmail: String? = "",

) : Serializable
