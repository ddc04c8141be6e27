/*
 * Gson-mapped reply bundling a user record with block and two-way follow flags, distance, intimacy
 * and its level, and optional family, guardian, privacy, noble, couple and extra sections.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "statics" fills profileExtra, while every other field takes the key of the same
 * name.
 */
data class UserIndexReply(
    @SerializedName("block")
    val block: Boolean,
    @SerializedName("distance")
    val distance: Long,
    @SerializedName("family")
    var family: BeanFamily? = null,
    @SerializedName("follow")
    val follow: Boolean,
    @SerializedName("guardian")
    var guardian: GuardInfo? = null,
    @SerializedName("user")
    var user: BeanUserInfo,
    @SerializedName("followMe")
    var followMe: Boolean = false,
    @SerializedName("intimacy")
    var intimacy: Long = 0,
    @SerializedName("intiLevel")
    var intiLevel: BeanLevel? = null,
    @SerializedName("privacy")
    var privacy: BeanPrivacySetting? = null,
    @SerializedName("nobleSetting")
    var nobleSetting: BeanNobleSetting? = null,
    @SerializedName("statics")
    var profileExtra: BeanUserProfileExtra? = null,
    @SerializedName("couple")
    var couple: CoupleRankLastTopItem? = null,
)
