/*
 * Keeps app-wide flags and the last upgrade info in the "go_chat_cache" store, reached through the
 * lazily created singleton. The upgrade bean is kept both as JSON in the store and in memory, and
 * reads check memory first. The other methods each read or write a single key: a one-time
 * photo-picker flag, a closed flag and show counter for each version, and an install flag.
 */
package com.obnetra.gochat.lib.base.utils

import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.bean.BeanUpgrade
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MMKVHelper
import kotlin.jvm.JvmStatic

class AppCache {
    companion object {
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: AppCache by lazy { AppCache() }
    }

    private val appCache: MMKVHelper = MMKVHelper.get("go_chat_cache")

    private val CACHE_APP_UPGRADE = "app_upgrade"
    private val CACHE_APP_PICK_PHOTO = "app_pick_photo"
    private val CACHE_INSTALL = "cache_install"

    //缓存变量
    private var upgradeInfo: BeanUpgrade? = null;

    fun saveAppUpgrade(upgrade: BeanUpgrade) {
        upgradeInfo = upgrade
        appCache.put(CACHE_APP_UPGRADE, JsonUtils.toJsonData(upgrade))
    }

    fun getAppUpgrade(): BeanUpgrade? {
        upgradeInfo?.let {
            return it
        }
        // Returns null when nothing is stored or the JSON fails to parse. Only a successful parse
        // is kept in upgradeInfo, so a bad entry is parsed again on every call.
        var appUpgrade: BeanUpgrade? = null
        val cache = appCache.getString(CACHE_APP_UPGRADE)
        if (cache != null) {
            try {
                appUpgrade = Gson().fromJson(cache, BeanUpgrade::class.java)
                upgradeInfo = appUpgrade
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return appUpgrade
    }

    fun getIsFirstPickPhotoInAlbum(): Boolean {
        // The first call that reads 0 stores 1, so later calls return false until
        // setIsFirstPickPhotoInAlbum(0).
        if (appCache.getInt(CACHE_APP_PICK_PHOTO) == 0) {
            setIsFirstPickPhotoInAlbum(1)
            return true
        }
        return false
    }

    fun setIsFirstPickPhotoInAlbum(isFirst: Int) {
        appCache.put(CACHE_APP_PICK_PHOTO, isFirst);
    }
    //如果用户点击关闭 存储一下不在显示

    fun isThisVersionUserClose(curVersion: Int): Boolean {
        // Version 12 uses key "12_s" for this flag and "12" for the show count, so the two keys
        // never collide.
        return appCache.getBoolean(curVersion.toString() + "_s")
    }

    fun setThisVersionUserClose(curVersion: Int) {
        appCache.put(curVersion.toString() + "_s", true)

    }

    fun getShowTimes(curVersion: Int): Int {
        return appCache.getInt(curVersion.toString())
    }

    fun saveShowTimes(version: Int) {
        // A stored count of 2 becomes 3.
        appCache.put(version.toString(), getShowTimes(version) + 1)
    }

    val isFirstInstall @JvmName("isFirstInstallProperty") get() = isFirstInstall()
    fun isFirstInstall(): Boolean {
        // Stays true until setHasInstall() stores true under CACHE_INSTALL.
        return !appCache.getBoolean(CACHE_INSTALL)
    }

    fun setHasInstall() {
        appCache.put(CACHE_INSTALL, true)
    }

}
