/*
 * Handles login-related requests that other modules reach through the router path below. When the
 * account is signed in on another device, it shows a dialog stamped with the current time, then
 * logs out, closes every screen and opens login. It also requests an email code over the socket
 * API and reports the outcome through optional callbacks on the main thread.
 */
package com.obnetra.gochat.module.login.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.provider.ILoginProvider
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.login.R
import com.obnetra.gochat.module.login.http.LoginSocketApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Route(path = "/i_login/provider")
class LoginProvider : ILoginProvider {

    /**
     * Nothing is set up here, so the other methods need no prior call.
     */
    override fun init(context: Context?) {
    }

    override fun showAccountKickOff() {
        // Uses the device clock when the kick-off is handled, formatted as year/month/day
        // hour:minute:second.
        val timeStr = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss")
        val content = StringUtils.getString(R.string.login_other_device_login_detail, timeStr)
        // Show the dialog on the first activity that is not a call screen
        val targetActivity =
            ActivityUtils.getActivityList().firstOrNull { !ProHelper.call.isCallActivity(it) }
        // If every open activity is a call screen, no dialog is shown and the logout runs at
        // once.
        targetActivity?.apply {
            ConfirmDialog()
                .setTitle(string(R.string.login_other_device_login))
                .setConfirm(string(com.obnetra.gochat.lib.common.R.string.common_i_know))
                .setContent(content).setOutCancel(false)
                .setOnDismissListener {
                    UserInfoUtils.getInstance().outLogin()
                    ActivityUtils.finishAllActivities()
                    AroHelper.Login.goLogin()
                }.show(this)
        } ?: run {
            UserInfoUtils.getInstance().outLogin()
            ActivityUtils.finishAllActivities()
            AroHelper.Login.goLogin()
        }
    }

    override fun getEmailCode(email: String, type: Int, successCallback: (() -> Unit)?, errorCallback: ((msg: String) -> Unit)?) {
        // The call and its wait run inside mLaunch, not on the caller's thread.
        mLaunch {
            val resp = LoginSocketApi.getEmailCode(type, email)
            // Either callback may be null and is then skipped; both run on the main thread.
            withContext(Dispatchers.Main) {
                if (resp.ok) {
                    successCallback?.invoke()
                } else {
                    // The server's message is passed on unchanged.
                    errorCallback?.invoke(resp.msg)
                }
            }
        }
    }

    /**
     * The body is empty, so calling this opens nothing.
     */
    override fun goCountrySelectActivity() {
    }
}
