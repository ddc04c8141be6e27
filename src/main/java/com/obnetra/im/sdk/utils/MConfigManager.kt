/*
 * Holds the IM session's process-wide state: the current user name, the auth key read live from
 * the socket listener in the options, and per-user values persisted in the "im_info" SPUtils
 * store. init must run first so mOptions is set; until then auth reads 0. Offline time and
 * last-socket info are cached in memory and fall back to the stored copy when the in-memory value
 * is empty. clear() resets only the in-memory values.
 */
package com.obnetra.im.sdk.utils

import android.app.Application
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.im.sdk.MOOptions
import com.obnetra.im.sdk.core.bean.BeanLastSocket
import com.tencent.mars.xlog.Mloger

object MConfigManager {

    // Always read from the socket listener; the stored value only serves clear().
    var auth: Long = 0
        get() = mOptions?.socketListener?.authKey ?: 0
    private val firstToken = mutableListOf<Long> ()

    fun getUserName(): Long = userName

    /**
     * JvmName stops the property's generated getter from clashing on the JVM with the explicit
     * getUserName() above; lastSocketInfo and context use it for the same reason.
     */
    @get:JvmName("userName")
    var userName: Long = 0

    fun saveLastOfflineTime(time: Long) {
        lastOfflineTime = time
        Mloger.D("离线时间保存  " + userName.toString() + KEY_LAST_TIME)
        // The key is the user name followed by the suffix, so user 42 is stored under
        // "42im_info_last_time" and each user keeps a separate time.
        SPUtils.getInstance(CACHE_IM).put(userName.toString() + KEY_LAST_TIME, time)
    }

    var lastOfflineTime: Long = 0
        get() {
            // Zero means "not loaded", so after clear() or an explicit 0 the next read comes from
            // storage; clearLastGetOfflineTime also deletes the stored entry.
            if (field == 0L) {
                return SPUtils.getInstance(CACHE_IM).getLong(userName.toString() + KEY_LAST_TIME, 0)
            }
            return field
        }


    fun getLastSocketInfo(): BeanLastSocket? = lastSocketInfo

    @get:JvmName("lastSocketInfo")
    var lastSocketInfo: BeanLastSocket? = null
        get() {
            // The parsed value is not written back to the field, so each read re-parses storage
            // until a save sets it. Empty or unparsable JSON gives a fresh BeanLastSocket instead
            // of null.
            if (field == null) {
                val json = SPUtils.getInstance(CACHE_IM).getString(KEY_LAST_SOCKET)
                var info: BeanLastSocket? = if (!TextUtils.isEmpty(json)) {
                    try {
                        Gson().fromJson<BeanLastSocket>(json, object : TypeToken<BeanLastSocket>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (info == null) {
                    info = BeanLastSocket()
                }
                return info
            }
            return field
        }

    fun saveLastSocketKernelType(lastSocket: BeanLastSocket) {
        // A save is skipped when the url matches the current one; if nothing is cached yet, that
        // comparison is against the stored data.
        if (lastSocket.url == lastSocketInfo?.url) return
        lastSocketInfo = lastSocket
        val toJson = toJson(lastSocket)
        Mloger.D("SocketKernelType保存  "+toJson)
        SPUtils.getInstance(CACHE_IM).put(KEY_LAST_SOCKET, toJson)
    }


    fun clearLastGetOfflineTime() {
        lastOfflineTime = 0
        SPUtils.getInstance(CACHE_IM).remove(userName.toString() + KEY_LAST_TIME)
    }

    fun clearLastSocketKernel() {
        // This passes through the same url check, so nothing is written when the current url
        // already equals the default's.
        saveLastSocketKernelType(BeanLastSocket())
    }


    var mOptions : MOOptions ? = null

    fun getContext(): Application? = context

    @get:JvmName("context")
    var context : Application ? = null
        private set

    fun init(app: Application,  options: MOOptions) {
        context = app
        mOptions = options
    }

    private const val CACHE_IM = "im_info"
    private const val KEY_LAST_TIME = "im_info_last_time"
    private const val KEY_LAST_SOCKET = "im_info_last_socket"



    fun checkIsUpload(url: String) = url.startsWith("https://") || url.startsWith("http://")


    /**
     * firstToken lives only in memory, and the isFirstToken check keeps each user name in it at
     * most once.
     */
    fun recordFirstToken(){
        if (!isFirstToken){
            firstToken.add(userName)
        }
    }

    val isFirstToken get() = firstToken.contains(userName)


    fun clear() {
        userName = 0
        auth = 0
        lastOfflineTime = 0
    }


}
