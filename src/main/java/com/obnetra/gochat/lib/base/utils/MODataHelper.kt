/*
 * Entry point for analytics tracking. init touches DebugCache, builds a channel property in
 * trackAppInstall, and calls reportPresetProperties only when no user is logged in. All the other
 * tracking, timer and property methods have empty bodies or return an empty string or map.
 */
package com.obnetra.gochat.lib.base.utils

import android.content.Context
import org.json.JSONObject

/**
 * 数据埋点，目前各上报接口为空实现
 */
object MODataHelper {

    fun init(context: Context) {
        DebugCache.getInstance().isReleaseIp()
        trackAppInstall()
        if (!UserInfoUtils.getInstance().isLogin()) {
            reportPresetProperties()
        }
    }

    fun trackAction(action: String, attributes: JSONObject.() -> Unit = {}) {
    }

    fun trackClickAction(action: String, btnName: String, attributes: JSONObject.() -> Unit = {}) {
    }

    fun login() {
    }

    /**
     * @param title 页面标题
     */
    fun setCurrentScreenTitle(title: String) {
    }

    private fun trackAppInstall() {
        // Exceptions here, such as one from reading the channel, are printed and do not stop init.
        try {
            val propertyThirdChannelName = "DownloadChannel"
            val propertyThirdChannelValue = AppInfoUtils.getChannel()
            JSONObject().apply {
                put(propertyThirdChannelName, propertyThirdChannelValue)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startTrackTimerAction(action: String): String {
        return ""
    }

    fun reportPresetProperties(isNeedAuth: Boolean = false) {
    }

    fun getPresetProperties(): HashMap<String, Any> {
        return HashMap()
    }

    fun getReferrerScreenTitle(): String {
        return ""
    }

    fun endTrackTimerAction(action: String) {
    }
}
