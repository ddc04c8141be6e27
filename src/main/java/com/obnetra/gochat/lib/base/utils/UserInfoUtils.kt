/*
 * Keeps the signed-in user's state in one lazily created singleton, backed by the MMKV store named
 * "go_user" so it survives restarts. The profile lives both in memory and as JSON under the "user"
 * key. saveInfo writes both copies, while getUserInfo and the profile-completeness checks reload
 * the memory copy from JSON when it is empty. The auth key, token and small flags are read from
 * the store on each access, and settings go through UserSettingDelegate. outLogin and clearCache
 * remove the session keys and reset memory state; most plain getters read only the memory copy, so
 * they return defaults until the profile has been loaded.
 */
package com.obnetra.gochat.lib.base.utils

import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.bean.BeanFamily
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserSetting
import com.obnetra.gochat.lib.base.app.AppLifeCycleManager
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.utils.MConfigManager
import com.tencent.mars.xlog.Mloger

class UserInfoUtils {
    companion object {
        @JvmStatic
        fun getInstance() = instance

        /**
         * Created on first access under Kotlin's default synchronized lazy mode, so every caller
         * shares one instance and therefore one memory copy of the profile.
         */
        @get:JvmName("instance")
        val instance: UserInfoUtils by lazy {
            UserInfoUtils()
        }
    }

    /**
     * In-memory profile: null until saveInfo or a successful cache read fills it, and set back to
     * null by outLogin and clearCache.
     */
    private var mUserInfo: BeanUserInfo? = null

    /** The logged-in user, read from the cache when not yet in memory. */
    val userInfo: BeanUserInfo? @JvmName("userInfo") get() = getUserInfo()
    fun getAvatar() = avatar
    @get:JvmName("avatarValue")
    val avatar: String
        get() = this.mUserInfo?.avatar ?: ""

    val nickname: String
        get() = this.mUserInfo?.nickname ?: ""

    val userType: Int
        get() = this.mUserInfo?.userType ?: 1

    val userCmType: Int
        get() = this.mUserInfo?.cm ?: 1

    fun isCustomer() = isCustomer
    @get:JvmName("isCustomerValue")
    val isCustomer: Boolean
        get() = GoChatUtlis.isCustomer(mUserInfo?.cm)

    fun isLogin() = isLogin
    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = authKey != 0L && getUserInfo() != null

    fun getUserId() = userId
    @get:JvmName("userIdValue")
    val userId: Long
        get() = getUserInfo()?.id ?: 0L

    val isOnlyServiceRole: Boolean
        get() = userType == 30

    /**
     * UserSettingDelegate opens the same "go_user" store and keeps its data under its own key.
     */
    private val userCache: MMKVHelper = MMKVHelper.get("go_user")
    private val CACHE_USER = "user"
    private val CACHE_FAMILY_TOP_CHAT = "family_top_chat"
    private val CACHE_USER_LOGIN_TYPE = "user_login_type"
    private val CACHE_ALL_BAN_TAG = "all_ban_tag"
    private val CACHE_APP_PERSONALISE = "user_personalise"
    private val CACHE_USER_TOKEN = "user_token"
    fun getAuthKey() = authKey
    @get:JvmName("authKeyValue")
    val authKey: Long
        get() {
            Mloger.D("getAuthKey")
            return userCache.getLong("AuthKey")
        }

    fun saveAuthKey(tokenId: Long) {
        userCache.put("AuthKey", tokenId)
    }

    fun getUserToken() = userToken
    @get:JvmName("userTokenValue")
    val userToken: String?
        get() {
            Mloger.D("getUserToken")
            return userCache.getString(CACHE_USER_TOKEN)
        }

    fun saveUserToken(token: String?) {
        userCache.put(CACHE_USER_TOKEN, token)
    }

    val isFamilyTopChat: Boolean
        get() = userCache.getBoolean(CACHE_FAMILY_TOP_CHAT)

    fun saveIsFamilyTopChat(isTop: Boolean) {
        userCache.put(CACHE_FAMILY_TOP_CHAT, isTop)
    }

    fun getUserSetting() = userSetting
    @get:JvmName("userSettingValue")
    var userSetting: BeanUserSetting? by userSettingCache()
    var userFamily: BeanFamily? by userFamilyCache()
    var guildCreateTime: Long = 0L
    fun isGuildOwner() = isGuildOwner
    @get:JvmName("isGuildOwnerValue")
    var isGuildOwner = false
    /** guildOwner: the same flag as isGuildOwner. */
    var guildOwner: Boolean
        get() = isGuildOwner
        @JvmName("setGuildOwnerFlag") set(value) { isGuildOwner = value }
    fun isOtherLoginStatus() = isOtherLoginStatus
    fun setOtherLoginStatus(value: Boolean) { isOtherLoginStatus = value }
    /**
     * The explicit setOtherLoginStatus function already takes the JVM name this setter would get,
     * so the setter is renamed.
     */
    @get:JvmName("isOtherLoginStatusValue")
    @set:JvmName("isOtherLoginStatusValueSet")
    var isOtherLoginStatus = false

    /**
     * Replaces the memory copy and stores it as JSON under the "user" key, which getUserInfo
     * parses back with Gson after a restart.
     */
    fun saveInfo(info: BeanUserInfo) {
        this.mUserInfo = info
        userCache.put(CACHE_USER, JsonUtils.toJsonData(info))
    }


    /**
     * The getter is renamed so it does not clash with getAccountLoginType below; both read the
     * stored int on each call.
     */
    val accountLoginType @JvmName("accountLoginType") get() = getAccountLoginType()
    fun getAccountLoginType(): Int {
        return userCache.getInt(CACHE_USER_LOGIN_TYPE)
    }

    fun saveAccountLoginType(loginType: Int) {
        userCache.put(CACHE_USER_LOGIN_TYPE, loginType)
    }

    fun saveUserSetting(setting: BeanUserSetting) {
        // Compares by equals. Reading userSetting here may first load it from the store, and an
        // equal value is not reassigned.
        if (setting != this.userSetting) {
            this.userSetting = setting
        }
    }


    /**
     * Returns the memory copy when present; otherwise it parses the stored JSON. If the key is
     * missing or parsing throws, the error is printed, mUserInfo stays null and null is returned,
     * so the next call tries the store again.
     */
    fun getUserInfo(): BeanUserInfo? {
        if (this.mUserInfo != null) return this.mUserInfo!!
        val json = userCache.getString(CACHE_USER)
        if (json != null) {
            kotlin.runCatching {
                Gson().fromJson(json, BeanUserInfo::class.java)
            }.onSuccess {
                this.mUserInfo = it
            }.onFailure {
                it.printStackTrace()
            }
        }
        return this.mUserInfo
    }

    /**
     * Loads the profile the same way as getUserInfo. Returns true only when avatar and
     * voiceSignature are non-empty and all four section checks below pass.
     */
    fun isUserEditAllData(): Boolean {
        if (mUserInfo == null) {
            val json = userCache.getString(CACHE_USER)
            if (json != null) {
                kotlin.runCatching {
                    Gson().fromJson(json, BeanUserInfo::class.java)
                }.onSuccess {
                    this.mUserInfo = it
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
        if (mUserInfo == null) return false
        // Boolean.and is an ordinary infix function, not a short-circuit operator, so every
        // section check runs even after one has returned false.
        return mUserInfo?.let { info ->
            (!info.avatar.isNullOrEmpty() && !info.voiceSignature.isNullOrEmpty())
                    .and(isUserEditBaseData())
                    .and(isUserEditMoreData())
                    .and(isUserEditIntroductionData())
                    .and(isUserEditTagData())
        } ?: false
    }

    fun isUserEditBaseData(): Boolean {
        if (mUserInfo == null) {
            val json = userCache.getString(CACHE_USER)
            if (json != null) {
                kotlin.runCatching {
                    Gson().fromJson(json, BeanUserInfo::class.java)
                }.onSuccess {
                    this.mUserInfo = it
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
        if (mUserInfo == null) return false
        // Every listed number must be nonzero and every text field non-empty. For example, a
        // profile with nickname and all other fields set but gender 0 fails this check, and so
        // fails isUserEditAllData too.
        return mUserInfo?.let { info ->
            (!info.nickname.isNullOrEmpty())
                .and(info.gender != 0)
                .and(info.birthDay != 0L)
                .and(info.height != 0)
                .and(info.emotion != 0)
                .and(info.education != 0)
                .and(info.income != 0)
                .and(!info.profession.isNullOrEmpty())
                .and(!info.signature.isNullOrEmpty())
        } ?: false
    }

    fun isUserEditMoreData(): Boolean {
        if (mUserInfo == null) {
            val json = userCache.getString(CACHE_USER)
            if (json != null) {
                kotlin.runCatching {
                    Gson().fromJson(json, BeanUserInfo::class.java)
                }.onSuccess {
                    this.mUserInfo = it
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
        if (mUserInfo == null) return false
        return mUserInfo?.let { info ->
            (!info.school.isNullOrEmpty())
                .and(info.weight != 0)
                .and(!info.hometown.isNullOrEmpty())
                .and(info.housing != 0)
                .and(info.house != 0)
                .and(info.car != 0)
        } ?: false
    }

    fun isUserEditIntroductionData(): Boolean {
        if (mUserInfo == null) {
            val json = userCache.getString(CACHE_USER)
            if (json != null) {
                kotlin.runCatching {
                    Gson().fromJson(json, BeanUserInfo::class.java)
                }.onSuccess {
                    this.mUserInfo = it
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
        if (mUserInfo == null) return false
        return mUserInfo?.let { info ->
            (!info.introduction.isNullOrEmpty())
        } ?: false
    }

    fun isUserEditTagData(): Boolean {
        if (mUserInfo == null) {
            val json = userCache.getString(CACHE_USER)
            if (json != null) {
                kotlin.runCatching {
                    Gson().fromJson(json, BeanUserInfo::class.java)
                }.onSuccess {
                    this.mUserInfo = it
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
        if (mUserInfo == null) return false
        return mUserInfo?.let { info ->
            (!info.label.isNullOrEmpty())
        } ?: false
    }

    fun isMale() = isMale
    @get:JvmName("isMaleValue")
    val isMale: Boolean
        get() = GoChatUtlis.isMale(mUserInfo?.gender ?: 1)

    fun isHalfBanned() = isHalfBanned
    @get:JvmName("isHalfBannedValue")
    val isHalfBanned: Boolean
        get() {
            val userInfo = getUserInfo()
            // Loads the profile from the cache if needed; true only for status 12, and false when
            // there is no profile.
            return userInfo != null && userInfo.status == 12
        }

    val isShowChatIntimacyIcon: Boolean
        get() = userSetting?.common?.let {
            it.showIntimacy
        } ?: false

    fun isShowChatIncome() = isShowChatIncome
    @get:JvmName("isShowChatIncomeValue")
    val isShowChatIncome: Boolean
        get() = userSetting?.common?.let {
            it.showPoint
        } ?: false

    val isReceiveAllBanWhenLogin: Boolean
        get() {
            return userCache.getBoolean(CACHE_ALL_BAN_TAG)
        }

    fun saveReceiveAllBanWhenLogin(login: Boolean) {
        userCache.put(CACHE_ALL_BAN_TAG, login)
    }

    /**
     * Returns the stored int exactly as saved by setIsOpenPersonalise, not a Boolean.
     */
    fun isOpenPersonalise(): Int {
        return userCache.getInt(CACHE_APP_PERSONALISE)
    }

    fun setIsOpenPersonalise(isOpen: Int) {
        userCache.put(CACHE_APP_PERSONALISE, isOpen)
    }

    val isVIP @JvmName("isVIPProperty") get() = isVIP()
    fun isVIP(): Boolean {
        // A missing profile or noble counts as id 0, so only a noble id of 1 or more makes the
        // user VIP.
        return ((mUserInfo?.noble?.id ?: 0) >= 1)
    }

    fun enableResetAvatarAndNickname(): Boolean {
        return mUserInfo?.enableResetAvatarAndNickname() ?: false
    }

    fun saveUserFamily(family: BeanFamily?) {
        if (family != this.userFamily) {
            this.userFamily = family
        }
    }

    fun isShowInviteCode() = isShowInviteCode
    @get:JvmName("isShowInviteCodeValue")
    val isShowInviteCode: Boolean
        get() {
            // Uses only the memory copy, so this is false before the profile is loaded and false
            // once the invite code is set.
            val info = mUserInfo
            if (info != null && !info.isSetInviteCode) {
                // registered less than three days (in milliseconds) ago
                if (MTimeUtils.getServerMillis() - (mUserInfo?.registerTime ?: 0L) < 259200000L) {
                    // A registerTime two days ago gives a gap of 172800000 ms, which is under the
                    // limit, so this returns true; a missing registerTime counts as 0, which gives
                    // a large gap and returns false.
                    return true
                }
            }
            return false
        }

    val isCustomerHide: Boolean
        get() = mUserInfo?.stealth == 1

    fun loginSuccess() {
        Mloger.D("===================loginSuccess")
        MODataHelper.reportPresetProperties()
    }

    fun socketDisAndConnect() {
        SocketProxy.disconnect()
    }

    /**
     * Notifies AppLifeCycleManager first, then drops the socket and the session keys. The family
     * top chat and personalise flags are not removed, so they stay in the store across logins.
     */
    fun outLogin() {
        AppLifeCycleManager.onAccountOutLogin()
        SocketProxy.disconnect()
        userCache.remove(CACHE_USER)
        userCache.remove(CACHE_USER_LOGIN_TYPE)
        userCache.remove("AuthKey")
        userCache.remove(CACHE_ALL_BAN_TAG)
        userCache.remove(CACHE_USER_TOKEN)
        // This assignment goes through the delegate, which removes the stored setting JSON as well
        // as the memory copy.
        userSetting = null
        userFamily = null
        mUserInfo = null
        isOtherLoginStatus = false
        isGuildOwner = false
        guildCreateTime = 0L
    }

    /**
     * Clears the same stored keys and memory state as outLogin, but does not notify
     * AppLifeCycleManager or disconnect the socket. It leaves isGuildOwner and guildCreateTime
     * unchanged, and it also clears MConfigManager.
     */
    fun clearCache() {
        userCache.remove(CACHE_USER)
        userCache.remove(CACHE_USER_LOGIN_TYPE)
        userCache.remove("AuthKey")
        userCache.remove(CACHE_ALL_BAN_TAG)
        userCache.remove(CACHE_USER_TOKEN)
        userSetting = null
        userFamily = null
        mUserInfo = null
        isOtherLoginStatus = false
        MConfigManager.clear()
    }

}
