/*
 * Loads the user's settings from the server through MineSocketApi inside mLaunch and stores them
 * with UserInfoUtils. Before saving, it overwrites nty.newMsg with whether the system currently
 * allows this app's notifications. When the call is not ok, the locally saved settings get the
 * same update instead.
 */
package com.obnetra.gochat.module.mine.utils

import com.blankj.utilcode.util.NotificationUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.mine.http.MineSocketApi
import kotlin.jvm.JvmStatic

class UserSettingConfig {
    companion object {
        @JvmStatic
        val instance: UserSettingConfig by lazy { UserSettingConfig() }
    }

    fun initConfig() {
        mLaunch {
            val setting = MineSocketApi.getUserSettingConfig()
            setting.data?.let {
                // A null nty skips the override, but the settings are still saved.
                it.nty?.newMsg = NotificationUtils.areNotificationsEnabled()
                UserInfoUtils.getInstance().saveUserSetting(it)
            }
            // On failure, re-save the locally stored settings with the current notification state
            if (!setting.ok) {
                UserInfoUtils.getInstance().userSetting?.let {
                    it.nty?.newMsg = NotificationUtils.areNotificationsEnabled()
                    UserInfoUtils.getInstance().saveUserSetting(it)
                }
            }
        }
    }
}
