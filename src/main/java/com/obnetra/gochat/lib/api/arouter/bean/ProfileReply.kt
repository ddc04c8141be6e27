/*
 * Holds a profile response that Gson parses from JSON, and converts a BeanProfileByDefined into a
 * BeanUserInfo. The response pairs a BeanUserInfo with a recharge flag, four TaskInfo entries and
 * three raw Int status codes for the avatar, voice and intro. ProfileReply is Serializable, so
 * Java serialization of it also needs BeanUserInfo and TaskInfo to be Serializable.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each property is bound to the JSON key given in its SerializedName, so a property can be renamed
 * in Kotlin as long as that key stays the same.
 */
data class ProfileReply(
    @SerializedName("user")
    val user: BeanUserInfo,
    @SerializedName("recharged")
    val recharged: Boolean,
    @SerializedName("complete")
    val complete: TaskInfo,
    @SerializedName("intro")
    val intro: TaskInfo,
    @SerializedName("avatar")
    val avatar: TaskInfo,
    @SerializedName("voice")
    val voice: TaskInfo,
    @SerializedName("avatarStatus")
    val avatarStatus: Int,
    @SerializedName("voiceStatus")
    val voiceStatus: Int,
    @SerializedName("introStatus")
    val introStatus: Int

): Serializable


/**
 * Each field is copied by name (setInviteCode goes to isSetInviteCode); a field added to both
 * needs its own line here.
 */
fun BeanProfileByDefined.toUserInfo(): BeanUserInfo {
    // When medals and goldMedals are non-null they are copied into new mutable lists, so the
    // result can change them without touching the source. When they are null, they stay null.
    return BeanUserInfo(
        id = this.id,
        account = this.account,
        nickname = this.nickname,
        gender = this.gender,
        avatar = this.avatar,
        status = this.status,
        revoked = this.revoked,
        riskStatus = this.riskStatus,
        mute = this.mute,
        birthDay = this.birthDay,
        userType = this.userType,
        phone = this.phone,
        introduction = this.introduction,
        remarkName = this.remarkName,
        complete = this.complete,
        setPwd = this.setPwd,
        noble = this.noble,
        wealth = this.wealth,
        charm = this.charm,
        noNew = this.noNew,
        isSetInviteCode = this.setInviteCode,
        registerTime = this.registerTime,
        countryCode = this.countryCode,
        prettyAccount = this.prettyAccount,
        cm = this.cm,
        item = this.item,
        stealth = this.stealth,
        medals = this.medals?.toMutableList(),
        game = this.game,
        goldMedals = this.goldMedals?.toMutableList(),
        guildLogoInfo = this.guildLogoInfo,
        isSuperAdmin = this.isSuperAdmin,
        superAdminPrivileges = this.superAdminPrivileges,
        newUserMedalInfo = this.newUserMedalInfo
    )
}
