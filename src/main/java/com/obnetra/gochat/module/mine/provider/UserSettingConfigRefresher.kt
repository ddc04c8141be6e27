/*
 * Loads the user setting config, overwrites its new-message flag with the device's current
 * notification permission, saves it, then reports the outcome through the callback.
 */
package com.obnetra.gochat.module.mine.provider

import com.blankj.utilcode.util.NotificationUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.mine.http.MineSocketApi

suspend fun loadUserSettingConfig(
    resultCallBack: (success: Boolean, msg: String) -> Unit
) {
    val result = MineSocketApi.getUserSettingConfig()
    result.data?.apply {
        // The server's newMsg value is replaced by whether system notifications are enabled.
        nty?.newMsg = NotificationUtils.areNotificationsEnabled()
        UserInfoUtils.getInstance().saveUserSetting(this)
    }
    if (!result.ok) {
        // On failure the cached setting still gets the current permission and is saved again
        // before the callback.
        UserInfoUtils.getInstance().userSetting?.apply {
            nty?.newMsg = NotificationUtils.areNotificationsEnabled()
            UserInfoUtils.getInstance().saveUserSetting(this)
        }
        notifyUserSettingFailure(resultCallBack, result)
    } else {
        notifyUserSettingSuccess(resultCallBack)
    }
}
