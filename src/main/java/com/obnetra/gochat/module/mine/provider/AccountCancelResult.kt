/*
 * Handles the revoke result. On success it sets revoked to 1 on the cached user info and shows the
 * success dialog on the main dispatcher. On failure it shows a network-error toast.
 */
package com.obnetra.gochat.module.mine.provider

import android.content.Context
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import kotlinx.coroutines.Dispatchers

/**
 * 撤销结果处理：成功则更新本地 revoked 标记并提示"撤销成功"，失败 Toast 网络错误。
 */
fun handleAccountCancelResult(result: BeanResult<Any>, context: Context) {
    if (result.ok) {
        // If no user info is cached, a successful result does nothing: the flag is not set and no
        // dialog appears.
        UserInfoUtils.getInstance().userInfo?.let {
            it.revoked = 1 // 本地标记为已撤销
            // The dialog is started in a coroutine on Dispatchers.Main, so the UI work runs on the
            // main thread whatever thread delivered the result.
            mLaunch(Dispatchers.Main) {
                showRevokeSuccessDialog(context)
            }
        }
    } else {
        toast(string(R.string.network_error))
    }
}
