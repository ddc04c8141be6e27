/*
 * Implements the appeal provider: it shows account-ban prompts, checks the cached ban status and
 * opens the appeal screen. isAccountAllBanWithDialog reads the cached user's status through
 * UserInfoUtils. On status 11 it calls showAccountAllBanDialog. That method stores a login flag
 * and checks the network, then either opens a tips screen (logged out) or asks the server for the
 * account status and shows a confirm dialog (logged in). The dialog's button sends the user to
 * login and closes older screens. goAppealActivity packs the id, source type and account into a
 * bundle, and isAccountPartBan checks status 12, with an optional toast.
 */
package com.obnetra.lib.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.provider.IAppealProvider
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.lib.report.http.ReportSocketApi
import com.obnetra.lib.report.ui.AccountAllBanTipsActivity
import com.obnetra.lib.report.ui.AppealActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * The route annotation registers this class under this path, so callers get it through an ARouter
 * provider lookup instead of constructing it.
 */
@Route(path = "/i_report//appeal_provider")
class AppealProviderImpl : IAppealProvider {

    /**
     * Left empty because each method reads what it needs from the UserInfoUtils singleton when it
     * is called.
     */
    override fun init(context: Context?) {

    }

    /**
     * 封号提醒弹窗
     * userId 用户id 被封号
     * userAccount 用户账号 被封账号
     * hasLogin 是否登录 true 已经登陆 false 未登陆
     */
    override fun showAccountAllBanDialog(
        context: Context,
        userId: Long,
        userAccount: String,
        hasLogin: Boolean
    ) {
        // The flag is saved before the network check, so it is recorded even when the method
        // returns early while offline.
        UserInfoUtils.getInstance()
            .saveReceiveAllBanWhenLogin(!hasLogin)

        // With no connection, neither the tips screen nor the status request happens; only a toast
        // appears.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.network_error)
            return
        }
        if (!hasLogin) {// 未登录
            val intent = Intent()
            intent.setClass(context, AccountAllBanTipsActivity::class.java)
            // These extra keys are plain string literals, so the receiving screen must read them
            // with exactly the same strings.
            intent.putExtra("params_user_id", userId)
            intent.putExtra("params_user_account", userAccount)
            context.startActivity(intent)
        } else {// 已登录
            // The logged-in branch does not trust the cached status. It asks the server, and the
            // dialog depends only on the response.
            mLaunch {
                httpFlow {
                    ReportSocketApi.checkAccountStatus()
                }.next {
                    // Switching to Main makes the dialog and toast run on the UI thread, whatever
                    // thread the next callback uses.
                    withContext(Dispatchers.Main) {
                        if (it.ok) {
                            val checkAccountStatus = it.data
                            // If data is null or the status is anything other than 11, nothing is
                            // shown: no dialog and no toast.
                            if (checkAccountStatus?.accountStatus == 11) { // 全封
                                // banTime is in epoch milliseconds and is formatted with this
                                // pattern in the device's default time zone.
                                val banTime = TimeUtils.millis2String(
                                    checkAccountStatus.banInfo.banTime,
                                    "yyyy/MM/dd HH:mm:ss"
                                )
                                // There is no space between the ban-by text and banReason, so any
                                // separator must come from the string resource itself.
                                val content = (string(com.obnetra.gochat.lib.report.R.string.appeal_account)
                                        + string(com.obnetra.gochat.lib.report.R.string.appeal_already) + " " + banTime + " " + string(com.obnetra.gochat.lib.report.R.string.appeal_ban_by) + checkAccountStatus.banInfo.banReason)

                                ConfirmDialog().setTitle(string(com.obnetra.gochat.lib.report.R.string.appeal_your_account_has_ban))
                                    .setContent(content, true)
                                    .setConfirm(
                                        string(com.obnetra.gochat.lib.common.R.string.common_i_know)
                                    )
                                    .setClickDismiss(false)
                                    .setConfirmListener {
                                        // Login is checked again on confirm because the state can
                                        // change while the dialog stays open; if already logged
                                        // out, the button goes straight to the login screen.
                                        if (UserInfoUtils.getInstance().isLogin) {
                                            // The local session is cleared and login is opened
                                            // only inside the callback passed to accountLoginOut.
                                            ProHelper.mine.accountLoginOut {
                                                UserInfoUtils.getInstance().outLogin()
                                                AroHelper.Login.goLogin()
                                                // The 300 ms wait gives the login screen time to
                                                // become the newest activity before all others are
                                                // finished on the main thread. Without it, the old
                                                // stack might remain instead.
                                                mLaunch(Dispatchers.IO) {
                                                    delay(300)
                                                    withContext(Dispatchers.Main) {
                                                        ActivityUtils.finishAllActivitiesExceptNewest()
                                                    }
                                                }
                                            }
                                        } else {
                                            AroHelper.Login.goLogin()
                                            mLaunch(Dispatchers.IO) {
                                                delay(300)
                                                withContext(Dispatchers.Main) {
                                                    ActivityUtils.finishAllActivitiesExceptNewest()
                                                }
                                            }
                                        }
                                    }
                                    .setOutCancel(false)
                                    .show(context)
                            }
                        } else {
                            it.msg.toastShort()
                        }
                    }
                }
            }
        }
    }

    /**
     * The id and fromType go in under keys chosen by AroHelper, and the account goes under
     * USER_ACCOUNT. AppealActivity has to read the bundle with the same keys.
     */
    override fun goAppealActivity(id: Long, account: String, context: Context, fromType: Int) {
        val intent = Intent(
            context,
            AppealActivity::class.java
        )
        val bundle = Bundle()
        AroHelper.withId(bundle, id)
        AroHelper.withData(bundle, fromType)
        bundle.putString(USER_ACCOUNT, account)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    companion object {
        const val USER_ACCOUNT = "user_account"
    }


    override fun isAccountAllBan(): Boolean {
        // A null userInfo returns false. Otherwise the result is true only for status 11.
        return if (UserInfoUtils.getInstance().userInfo == null) false else UserInfoUtils.getInstance().userInfo!!.status == 11 //封禁
    }

    override fun isAccountAllBanWithDialog(context: Context, hasLogin: Boolean): Boolean {
        if (isAccountAllBan()) {
            // The non-null assertion relies on isAccountAllBan having seen a non-null userInfo
            // just before this line.
            val userInfo = UserInfoUtils.getInstance().userInfo!!
            // True is returned once the dialog is requested, even if nothing appears because the
            // device is offline or the server reports another status.
            showAccountAllBanDialog(
                context,
                userInfo.id, userInfo.account, hasLogin
            )
            return true
        }
        return false
    }

    override fun isAccountPartBan(showToast: Boolean): Boolean {
        // No cached user means no ban is reported and no toast is shown.
        if (UserInfoUtils.getInstance().userInfo == null) return false

        // Status 12 returns true whether or not the toast is shown.
        if (UserInfoUtils.getInstance().userInfo!!.status == 12) {
            if (showToast) {
                ToastUtils.showShort(R.string.part_ban_tips)
            }
            return true
        }
        return false
    }

}
