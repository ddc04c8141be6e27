/*
 * Holds one user's profile as read from JSON by Gson. Each field is bound to the key named in its
 * @SerializedName and falls back to zero, false, an empty string or null when that key is missing.
 * A few display helpers sit on top of the data. The shown name prefers remarkName over nickname,
 * and two permission checks need isSuperAdmin together with one flag of superAdminPrivileges. It
 * implements Serializable, so instances can go through Java serialization.
 */
package com.obnetra.gochat.lib.api.arouter.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every constructor parameter has a default, so on the JVM Kotlin also emits a no-argument
 * constructor. displayIds is declared in the body rather than the primary constructor, so the
 * generated equals, hashCode, toString and copy leave it out. revoked defaults to 1, while the
 * other Int fields default to 0.
 */
data class BeanUserInfo(
    @SerializedName("id") var id: Long = 0,
    @SerializedName("account") val account: String = "",
    @SerializedName("nickname") var nickname: String = "",
    @SerializedName("gender") var gender: Int = 0,
    @SerializedName("avatar") var avatar: String = "",
    @SerializedName("status") var status: Int = 0,
    @SerializedName("revoked") var revoked: Int = 1,
    @SerializedName("riskStatus") val riskStatus: Int = 0,
    @SerializedName("mute") val mute: Int = 0,
    @SerializedName("birthDay") var birthDay: Long = 0,
    @SerializedName("height") var height: Int = 0,
    @SerializedName("weight") var weight: Int = 0,
    @SerializedName("school") var school: String = "",
    @SerializedName("loc") val loc: Loc? = null,
    @SerializedName("phone") var phone: Long = 0,
    @SerializedName("signature") var signature: String = "",
    @SerializedName("voiceSignature") var voiceSignature: String = "",
    @SerializedName("profession") var profession: String = "",
    @SerializedName("hometown") var hometown: String = "",
    @SerializedName("emotion") var emotion: Int = 0,
    @SerializedName("education") var education: Int = 0,
    @SerializedName("income") var income: Int = 0,
    @SerializedName("housing") var housing: Int = 0,
    @SerializedName("house") var house: Int = 0,
    @SerializedName("car") var car: Int = 0,
    @SerializedName("label") var label: String = "",
    @SerializedName("introduction") var introduction: String? = "",
    @SerializedName("isNew") val isNew: Boolean = false,
    @SerializedName("complete") var complete: Boolean = false,
    @SerializedName("remarkName") var remarkName: String? = "",
    @SerializedName("beLikeNum") val beLikeNum: Int = 0,
    @SerializedName("setPwd") val setPwd: Boolean = false,
    @SerializedName("voiceLen") var voiceLen: Int = 0,
    @SerializedName("beThumbsUp") val beThumbsUp: Int = 0,
    @SerializedName("realAuth") var realAuth: Boolean = false,
    @SerializedName("phoneAuth") var phoneAuth: Boolean = false,
    @SerializedName("idAuth") var idAuth: Boolean = false,
    @SerializedName("liked") var liked: Boolean = false,
    @SerializedName("noble") var noble: BeanNoble? = null,
    @SerializedName("wealth") var wealth: Wealth? = null,
    @SerializedName("charm") var charm: Charm? = null,
    @SerializedName("ut") val userType: Int = 0,
    @SerializedName("noNew") val noNew: Long = 0,
    @SerializedName("setInviteCode") var isSetInviteCode: Boolean = false,
    @SerializedName("registerTime") val registerTime: Long = 0,
    @SerializedName("countryCode") var countryCode: String? = null,
    @SerializedName("prettyAccount") var prettyAccount: String? = null,
    @SerializedName("cm") var cm: Int = 0,
    @SerializedName("item") var item: BeanPropsItem? = null,
    @SerializedName("stealth") var stealth: Int = 0,
    @SerializedName("medals") var medals: MutableList<BeanUseMedal>? = null,
    @SerializedName("game") var game: BeanLevel? = null,
    @SerializedName("isChecked") var isChecked: Boolean = false,
    @SerializedName("goldMedals") var goldMedals: MutableList<BeanUseMedal>? = null,
    @SerializedName("guildLogoInfo") var guildLogoInfo: GuildLogoInfo? = null,
    /**
     * 是否是超级房主
     */
    @SerializedName("isSuperAdmin") var isSuperAdmin: Boolean = false,
    @SerializedName("superAdminPrivileges") var superAdminPrivileges: SuperAdminPrivileges = SuperAdminPrivileges(),
    /**新用户专属标识*/
    @SerializedName("newUserMedalInfo") var newUserMedalInfo: NewUserMedalInfo? = null,
    /**gcc支付邮箱*/
    @SerializedName("gccPayEmail") var gccPayEmail: String? = "",
    @SerializedName("email") var email: String? = ""
) : Serializable {
    // Picks the name to show for this user: a remark wins, otherwise the nickname. The theName
    // property returns this same value.
    fun getTheName(): String {
        // isNullOrEmpty treats null and "" alike. For example, remarkName "" with nickname "Lee"
        // gives "Lee", and remarkName "Boss" gives "Boss".
        return if (!remarkName.isNullOrEmpty()) {
            // Reached only when remarkName was just seen to be non-null and non-empty, which is
            // what the !! relies on.
            remarkName!!
        } else {
            // nickname is non-null but may itself be empty, which is its default.
            nickname
        }
    }

    /** The form with the field names used by rank lists: nickName is the nickname, nobleBo the noble. */
    constructor(nickName: String, nobleBo: BeanNoble?) : this(nickname = nickName, noble = nobleBo)

    /** theName: the same as getTheName(). */
    val theName: String @JvmName("theName") get() = getTheName()

    /** The ids the user can show beside the nickname; see AroHelper.User.getCurrentDisplayId. */
    @SerializedName("displayIds")
    var displayIds: MutableList<BeanDisplayId>? = null

    /**是否超级房主，可编辑头像和昵称*/
    fun enableResetAvatarAndNickname(): Boolean {
        // Both conditions must hold, so a user with type4 set but isSuperAdmin false still gets
        // false.
        return isSuperAdmin && superAdminPrivileges.type4
    }

    /**是否超级房主，房间隐身和显示*/
    fun enableRoomInvisible(): Boolean {
        // Follows the same rule as enableResetAvatarAndNickname, with type2 in place of type4. The
        // two flags are read independently, so a user may have either one without the other.
        return isSuperAdmin && superAdminPrivileges.type2
    }
}
