/*
 * Persists debug switches in a store obtained from MMKVHelper and answers them with build-aware
 * defaults. In non-debug builds the IP and phone-login flags ignore what was saved and return
 * fixed values. The H5 URL and splash duration fall back to defaults when nothing usable is
 * stored. A single shared instance is created lazily through the companion.
 */
package com.obnetra.gochat.lib.base.utils

import com.blankj.utilcode.util.AppUtils
import com.obnetra.gochat.lib.utils.MMKVHelper

class DebugCache {
    val debugCache = MMKVHelper.get("debug_cache")

    /**
     * H5 地址
     */
    private val CACHE_H_URL = "h5_url"

    /**
     * An empty stored URL counts as unset, so DomainHelper's h5Url is returned instead.
     */
    fun getH5Url(): String? {
        val h5Url = debugCache.getString(CACHE_H_URL)
        return if (!h5Url.isNullOrEmpty()) debugCache.getString(CACHE_H_URL) else DomainHelper.getInstance().h5Url
    }

    fun saveH5Url(url: String) {
        debugCache.put(CACHE_H_URL, url)
    }


    /**
     * 面对 变更ip，已下缓存只能在debug模式有效，可以在线上随意修改，易于后续测试
     */
    /** 切换变更ip缓存key  */
    private val CACHE_IS_RELEASE_IP = "cache_is_release_ip"
    /**
     * Non-debug builds always report true, so the saved value matters only in debug builds.
     */
    fun isReleaseIp(): Boolean {
        return if (!AppUtils.isAppDebug()) true else debugCache.getBoolean(CACHE_IS_RELEASE_IP)
    }

    fun saveIsReleaseIp(value: Boolean) {
        debugCache.put(CACHE_IS_RELEASE_IP, value)
    }

    /** 显示手机号登录入口缓存key  */
    private val CACHE_SHOW_PHONE_LOGIN = "cache_show_phone_login"
    /**
     * Non-debug builds always return false, whatever was saved.
     */
    fun isShowPhoneLogin(): Boolean {
        return if (!AppUtils.isAppDebug()) false else debugCache.getBoolean(CACHE_SHOW_PHONE_LOGIN)
    }

    fun saveShowPhoneLogin(value: Boolean) {
        debugCache.put(CACHE_SHOW_PHONE_LOGIN, value)
    }

    /**
     * DoKit 开关
     * @param open true 是开启
     */
    fun setDoKitSwitch(open: Boolean) {
        debugCache.put("dokitSw", open)
    }

    /**
     * Unlike the IP and phone-login flags, this one is not gated on the debug build.
     */
    fun isDoKitSwitchOpen(): Boolean {
        return debugCache.getBoolean("dokitSw")
    }

    /** 闪屏时长 秒  */
    private val CACHE_SPLASH_DURATION = "splash_duration"
    fun saveSplashDuration(duration: Int) {
        debugCache.put(CACHE_SPLASH_DURATION, duration)
    }

    /**
     * JvmName stops this getter from clashing on the JVM with the explicit getSplashDuration()
     * function; both return the same value.
     */
    val splashDuration @JvmName("splashDurationProperty") get() = getSplashDuration()
    fun getSplashDuration(): Int {
        val duration = debugCache.getInt(CACHE_SPLASH_DURATION)
        // Zero or negative values fall back to 5 seconds; for example, a stored 3 gives 3 and a
        // stored 0 gives 5.
        return if (duration > 0) duration else 5
    }

    /**
     * 是否[CACHE_CHECK_SIM]监测sim卡
     */
    private val CACHE_CHECK_SIM = "check_sim"

    /**
     * 保存是否监测sim卡
     * @param check true监测,false否
     */
    fun saveCheckSimCard(check: Boolean) {
        debugCache.put(CACHE_CHECK_SIM, check)
    }

    /**
     * 是否配置检测sim卡
     */
    val isCheckSimCard @JvmName("isCheckSimCardProperty") get() = isCheckSimCard()
    fun isCheckSimCard(): Boolean {
        // Reads through getBooleanDefaultTrue, whereas the other flags use getBoolean.
        return debugCache.getBooleanDefaultTrue(CACHE_CHECK_SIM)
    }

    companion object {
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance by lazy {
            DebugCache()
        }
    }

}
