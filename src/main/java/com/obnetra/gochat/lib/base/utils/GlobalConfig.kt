/*
 * Fetches two server configuration objects, a general one and a login-time one, and keeps each in
 * memory and as JSON in its own key-value store. When memory is empty, the config and loginConfig
 * getters read that saved copy back. Most other members read fields off config and fall back to
 * fixed defaults when it is null, so before the first fetch they answer from the last saved copy
 * or from those defaults. A single shared instance is exposed through the companion, which also
 * builds environment-specific cache keys from the audit flag and the debug IP setting. The audit
 * flag starts unset and can only be switched on.
 */
package com.obnetra.gochat.lib.base.utils

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanGlobalConfig
import com.obnetra.gochat.lib.api.arouter.bean.BeanNoble
import com.obnetra.gochat.lib.api.arouter.bean.BeanNobleAuthority
import com.obnetra.gochat.lib.api.arouter.bean.BeanPayWay
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BusinessCfg
import com.obnetra.gochat.lib.api.arouter.bean.Country
import com.obnetra.gochat.lib.api.arouter.bean.GameConfig
import com.obnetra.gochat.lib.api.arouter.bean.PicConfig
import com.obnetra.gochat.lib.base.http.ConfigSocketApi
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GlobalConfig {
    companion object {

        /**
         * getInstance and instance return the same object, which is created by a default lazy
         * delegate, so the first access from any thread builds exactly one instance.
         */
        @JvmStatic

        fun getInstance() = instance


        @get:JvmName("instance")
        val instance: GlobalConfig by lazy { GlobalConfig() }

        /**
         * The audit flag takes precedence over the debug check: "token" becomes "token_audit" in
         * audit mode even on a debug IP, "token_debug" without audit on a non-release IP, and
         * stays "token" otherwise.
         */
        @JvmStatic
        fun String.keyByEnv(): String {
            var key = this
            if (instance.isAuditEnv) {
                key += "_audit"
            } else {
                if (!DebugCache.instance.isReleaseIp()) {
                    key += "_debug"
                }
            }
            Mloger.d("缓存的key 为 $key")
            return key
        }

        /** keyByEnv(key): the same as key.keyByEnv(). */
        @JvmStatic
        @JvmName("keyByEnvOf")
        fun keyByEnv(key: String): String = key.keyByEnv()
    }

    /**
     * Each field is filled either by a successful fetch or by a successful read of the saved JSON
     * in the matching getter.
     */
    private var _config: BeanGlobalConfig? = null
    private var _loginConfig: BeanGlobalConfig? = null

    /**
     * The call returns before the request finishes. If the response has no data, the in-memory and
     * saved copies stay as they were. On success the server time is also recorded for MTimeUtils.
     */
    fun initConfig() {
        mLaunch {
            val channel = AppInfoUtils.getChannel()
            val res = ConfigSocketApi.getGlobalCfg(channel)
            val data = res.data
            data?.let {
                _config = data
                configCache.put(CACHE_CONFIG, JsonUtils.toJsonData(data))
                MTimeUtils.recordServerMillis(data.serverTime)
            }
        }
    }

    /**
     * The callback runs on the main thread whether or not data arrived, so callers can always
     * continue. Only the success path posts true on the "gloConfig" event, and it does so after
     * the callback.
     */
    fun initLoginConfig(successCallback: (() -> Unit)?) {
        mLaunch {
            val channel = AppInfoUtils.getChannel()
            val res = ConfigSocketApi.getLoginGlobalCfg(channel)
            val data = res.data
            data?.let {
                _loginConfig = data
                loginConfigCache.put(CACHE_CONFIG_LOGIN, JsonUtils.toJsonData(data))
                MTimeUtils.recordServerMillis(data.serverTime)
                withContext(Dispatchers.Main) {
                    successCallback?.invoke()
                    LiveEventBus.get().with("gloConfig", Boolean::class.javaPrimitiveType)
                        .postValue(true)
                }
            } ?: run {
                withContext(Dispatchers.Main) {
                    successCallback?.invoke()
                }
            }
        }
    }

    private val CACHE_CONFIG = "config"
    private val CACHE_CONFIG_LOGIN="config2"

    /**
     * Two separate stores are used: config is saved here under CACHE_CONFIG, and loginConfig is
     * saved in loginConfigCache under CACHE_CONFIG_LOGIN.
     */
    private val configCache = MMKVHelper.get("go_global_config")

    private val loginConfigCache = MMKVHelper.get("login_global_config")

    fun getConfig() = config
    @get:JvmName("configValue")
    val config: BeanGlobalConfig?
        get() {
            // Falls back to the cached JSON until the server config has been loaded
            if (_config == null) {
                // A missing, empty or unparsable entry leaves _config null, so the store is read
                // again on every access until a fetch or read succeeds. Parse errors are printed
                // and turned into null.
                _config = configCache.getString(CACHE_CONFIG)?.let { json ->
                    runCatching {
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                Gson().fromJson<BeanGlobalConfig>(json, object : TypeToken<BeanGlobalConfig>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                    }.getOrNull()
                }
            }
            return _config
        }
    val loginConfig: BeanGlobalConfig?
        get() {
            // Same lazy read-back as config, from the login store. A failed read leaves
            // _loginConfig null for the next access to retry.
            if (_loginConfig == null) {
                _loginConfig = loginConfigCache.getString(CACHE_CONFIG_LOGIN)?.let { json ->
                    runCatching {
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                Gson().fromJson<BeanGlobalConfig>(json, object : TypeToken<BeanGlobalConfig>() {}.type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        } else {
                            null
                        }
                    }.getOrNull()
                }
            }
            return _loginConfig
        }
    val intimacy: Int
        get() {
            // 1000 applies when no config is available or the field itself is null.
            return config?.showIntimacy ?: 1000
        }
    val intimacyN: Int
        get() {
            return config?.showIntimacyN ?: 1000
        }
    fun getHelper() = helper
    @get:JvmName("helperValue")
    val helper: BeanUserInfo?
        get() {
            return config?.helper
        }
    fun getBusinessCfg() = businessCfg
    @get:JvmName("businessCfgValue")
    val businessCfg: BusinessCfg?
        get() {
            return config?.businessCfg

        }
    fun getMomentHelper() = momentHelper
    @get:JvmName("momentHelperValue")
    val momentHelper: BeanUserInfo?
        get() {
            return config?.tipsHelper
        }
    fun getCustomer() = customer
    @get:JvmName("customerValue")
    val customer: BeanUserInfo?
        get() {
            return config?.customer
        }
    fun getCountries() = countries
    @get:JvmName("countriesValue")
    val countries: ArrayList<Country>?
        get() {
            return config?.countries
        }

    fun getPicConfig() = picConfig
    @get:JvmName("picConfigValue")
    val picConfig: List<PicConfig>?
        get() {
            return config?.picConfig
        }
    val gameConfig: GameConfig?
        get() {
            return config?.game
        }

    /**
     * Returns the first country with an equal code. A null argument matches only a country whose
     * code is also null.
     */
    fun getCurrentCountry(countryCode: String?): Country? {
        return countries?.firstOrNull { it.countryCode == countryCode }
    }

    fun getSecretary(): BeanUserInfo? {
        return config?.secretary
    }
    val secretary @JvmName("secretaryProperty") get() = getSecretary()

    fun isSecretary(userId: Long): Boolean {
        val secretary = config?.secretary
        return secretary != null && secretary.id == userId
    }

    fun isHelper(userId: Long): Boolean {
        val helper: BeanUserInfo? = config?.helper
        return helper != null && helper.id == userId
    }

    /**
     * The nullable ids are compared directly. With no config or no tipsHelper,
     * isMomentHelper(null) yields true, because null equals null. isCustomer below behaves the
     * same way.
     */
    fun isMomentHelper(userId: Long?): Boolean {
        return config?.tipsHelper?.id == userId
    }

    fun isCustomer(userId: Long?): Boolean {
        return config?.customer?.id == userId
    }

    /**
     * Counts only the secretary and the helper. The moment helper and the customer are not checked
     * here.
     */
    fun isOfficial(userId: Long): Boolean {
        val secretary = config?.secretary
        if (secretary != null && secretary.id == userId) {
            return true
        }
        val helper = config?.helper
        return helper != null && helper.id == userId
    }

    fun getFamilyTopCoin(): String {
        // A missing family config formats a coin value of 0.
        val coin = config?.familyCfg?.fmt?.coin ?: 0L
        return GoChatUtlis.toWalletLongStr(coin)
    }

    /**
     * Falls back to 10000 when the family top config is absent.
     */
    fun getFamilyTopTime(): Long {
        val fmt = config?.familyCfg?.fmt
        if (fmt == null) {
            return 10000L
        } else {
            return fmt.duration
        }
    }

    val isSHowIncome: Boolean
        get() = config?.income ?: false

    fun getNobleInfo(nobleId: Int): BeanNoble? {
        return config?.nobleCfg?.nobleList?.firstOrNull { it.id == nobleId }
    }

    val nobleList @JvmName("nobleListProperty") get() = getNobleList()
    fun getNobleList(): List<BeanNoble>? {
        return config?.nobleCfg?.nobleList
    }
    val nobleAuthList @JvmName("nobleAuthListProperty") get() = getNobleAuthList()
    fun getNobleAuthList(): List<BeanNobleAuthority>? {
        return config?.nobleCfg?.authorities
    }

    val rechargeWayList @JvmName("rechargeWayListProperty") get() = getRechargeWayList()
    /**
     * The googlePay flag adds type 1 with rank 1, checkoutPay adds type 4 with rank 2 (only if
     * isWealthCko passes), and huawei adds type 5 with rank 1. sortedBy is stable, so with all
     * three enabled and the wealth check passing, the order is 1, 5, 4 and type 1 is marked
     * checked. An empty result is returned unmarked.
     */
    fun getRechargeWayList(): List<BeanPayWay> {
        val rechargeWayCfg = config?.rechargeWayCfg
        val result: MutableList<BeanPayWay> = mutableListOf()
        if (rechargeWayCfg != null && rechargeWayCfg.googlePay) {
            result.add(BeanPayWay(1, rank = 1L))
        }
        // A user with no info counts as level 0. Because isWealthCko compares strictly, level 0
        // never passes with the default threshold of 0.
        val myWealth = UserInfoUtils.instance.userInfo?.wealth?.level ?: 0
        if (rechargeWayCfg != null && rechargeWayCfg.checkoutPay && isWealthCko(myWealth)) {
            result.add(BeanPayWay(4, rank = 2L))
        }
        if (rechargeWayCfg != null && rechargeWayCfg.huawei) {
            result.add(BeanPayWay(5, rank = 1L))
        }
        val sortRechargeWayList = result.sortedBy { it.rank }
        if (sortRechargeWayList.isNotEmpty()) sortRechargeWayList.first().check = true
        return sortRechargeWayList
    }


    /**
     * Null means the flag was never set, and isAuditEnv reads that as false.
     */
    private var isAudit: Boolean? = null
    fun isAuditEnv() = isAuditEnv
    @get:JvmName("isAuditEnvValue")
    val isAuditEnv: Boolean
        get() = this.isAudit ?: false


    /**
     * One-way switch: nothing resets it, and it is not saved. Once set, keyByEnv appends "_audit"
     * for as long as this instance lives.
     */
    fun setAuditEnv() {
        if (this.isAudit == true){
            return
        }
        this.isAudit=true
    }

    val isShowVideoCall @JvmName("isShowVideoCallProperty") get() = isShowVideoCall()
    fun isShowVideoCall(): Boolean {
        return false
    }

    /**
     * Any value other than exactly 2 counts as native, including a missing config. isNativeTvWall
     * and isNativeGuild follow the same rule.
     */
    val isNativeRank: Boolean
        get() {
            return config?.indexRank != 2
        }
    val isNativeTvWall: Boolean
        get() {
            return config?.indexTV != 2
        }

    fun isNativeGuild() = isNativeGuild
    @get:JvmName("isNativeGuildValue")
    val isNativeGuild: Boolean
        get() {
            return config?.guildJumpType != 2
        }


    /**
     * Strict comparison: with wealth2Cko 5, level 5 gives false and level 6 gives true. With no
     * config the threshold is 0.
     */
    fun isWealthCko(wealthLevel: Int): Boolean {
        return wealthLevel > (config?.wealth2Cko ?: 0)
    }

    val isNeedSecureCheck: Boolean
        get() = config?.needSecureCheck ?: false

    fun isShowBd() = isShowBd
    @get:JvmName("isShowBdValue")
    val isShowBd: Boolean
        get() = config?.isShowBd ?: false

    /**
     * These two flags read loginConfig, not config, so they depend on initLoginConfig or the login
     * store.
     */
    val isCharge: Boolean
        get() = loginConfig?.isCharge ?: false
    val isShowInvite: Boolean
        get() = loginConfig?.showInvite ?: false
}
