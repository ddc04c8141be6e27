/*
 * Persists splash state in one MMKV store: the banner list as JSON, the id of the last shown
 * banner, and the last launch time in server milliseconds. One lazily created instance is shared
 * through the companion object, and the store is opened on first use. The launch time must be
 * saved only after the threshold check, because the check compares the current time against the
 * previously saved value.
 */
package com.obnetra.gochat.lib.common.splash

import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.bean.BannerList
import com.obnetra.gochat.lib.base.utils.DebugCache
import com.obnetra.gochat.lib.utils.MMKVHelper
import com.obnetra.gochat.lib.utils.MTimeUtils

class SplashCache {

    private val splashCache by lazy {
        MMKVHelper.get(CACHE_SPLASH)
    }

    /**
     * Returns null when nothing is stored, when Gson yields null, or when parsing throws.
     */
    fun getSplashInfo(): BannerList? {
        val cache = splashCache.getString(CACHE_SPLASH_INFO) ?: return null
        return try {
            Gson().fromJson(cache, BannerList::class.java) ?: return null
        } catch (e: Throwable) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * 取出上次播放过的闪屏id
     */
    fun getLastPlayId() = splashCache.getLong(CACHE_SPLASH_LAST_ID)

    /**
     * 保存当前播放的闪屏id
     */
    fun saveCurrentId(id: Long) {
        splashCache.put(CACHE_SPLASH_LAST_ID, id)
    }

    fun saveSplashInfo(json: String) {
        splashCache.put(CACHE_SPLASH_INFO, json)
    }

    fun saveLaunchTime() {
        val time: Long = MTimeUtils.getServerMillis()
        splashCache.put(CACHE_LAUNCH_LAST_TIME, time)
    }

    /**
     * 判断距上次启动时间是否超过5分钟
     */
    fun getLastLaunchOver5Min(): Boolean {
        val lastTime = splashCache.getLong(CACHE_LAUNCH_LAST_TIME)
        val nowTime = MTimeUtils.getServerMillis()
        val splashTime = if (AppUtils.isAppDebug())
            // Debug builds read the debug splash duration as minutes, and release builds use
            // SPLASH_TIME. Example: last 1,000,000 and now 1,400,000 ms give 400,000 > 300,000, so
            // the result is true.
            DebugCache.getInstance().splashDuration * 60 * 1000L else SPLASH_TIME
        return (nowTime - lastTime) > splashTime
    }


    companion object {
        private const val CACHE_SPLASH = "hlah_splash_cache"

        private const val CACHE_SPLASH_INFO = "splash_info_cache"

        private const val CACHE_LAUNCH_LAST_TIME = "splash_last_time_cache"

        private const val CACHE_SPLASH_LAST_ID = "splash_last_id_cache"

        private const val SPLASH_TIME = 5L * 60 * 1000

        @JvmStatic
        val instance: SplashCache by lazy {
            SplashCache()
        }
    }

}
