/*
 * Shows a ban notice when the server reports the account as banned, and logs the user out once
 * they acknowledge it. On start the activity sets fade transitions, reads the user id and account
 * from its intent, then queries the account status. Only status 11 builds a dialog with the ban
 * time and reason. The dialog's confirm action calls the logout endpoint. On success it clears
 * local login state, signals login screens to finish, and closes this activity.
 */
package com.obnetra.lib.report.ui

import android.transition.Fade
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.report.databinding.ActivityAccountAllBanTipsBinding
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.lib.report.http.ReportSocketApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountAllBanTipsActivity : BaseActivity<ActivityAccountAllBanTipsBinding>() {

    companion object {

        const val PARAMS_USER_ID = "params_user_id"
        const val PARAMS_USER_ACCOUNT = "params_user_account"

    }

    /**
     * Stays 0 when the intent carries no id extra, and userAccount becomes null when its extra is
     * missing.
     */
    private var userId = 0L
    private var userAccount: String? = ""

    override fun initUI() {
        window.apply {
            // All four window transitions fade over 500 ms, so the screen fades both when shown
            // and when covered or returned to.
            enterTransition = Fade().setDuration(500)
            exitTransition = Fade().setDuration(500)
            returnTransition = Fade().setDuration(500)
            reenterTransition = Fade().setDuration(500)
        }

        userId = intent.getLongExtra(PARAMS_USER_ID, 0L)
        userAccount = intent.getStringExtra(PARAMS_USER_ACCOUNT)

        requestData()

    }

    override fun finish() {
        // Set before super.finish so the fade pair replaces the default close animation.
        overridePendingTransition(R.anim.base_anim_fade_in, R.anim.base_anim_fade_out)
        super.finish()
    }

    private fun requestData() {
        mLaunch {
            httpFlow { ReportSocketApi.checkAccountStatus() }
                .next { data ->
                    withContext(Dispatchers.Main) {
                        if (data.ok) {
                            data.data?.apply {
                                // Any other status, or a null data body, shows nothing and leaves
                                // the activity open.
                                if (accountStatus == 11) {
                                    // banTime is treated as epoch milliseconds and formatted to
                                    // the second.
                                    val banTimeStr = TimeUtils.millis2String(banInfo.banTime, "yyyy/MM/dd HH:mm:ss")
                                    val msg =
                                        "${com.obnetra.gochat.lib.report.R.string.appeal_account.string}${com.obnetra.gochat.lib.report.R.string.appeal_already.string} $banTimeStr ${com.obnetra.gochat.lib.report.R.string.appeal_ban_by.string}${banInfo.banReason}"
                                    ConfirmDialog()
                                        .setTitle(com.obnetra.gochat.lib.report.R.string.appeal_your_account_has_ban.string)
                                        .setContent(msg, true)
                                        .setConfirm(R.string.common_i_know.string)
                                        .setClickDismiss(false)
                                        .setConfirmListener {
                                            // When the user is not logged in, confirming starts no
                                            // request and the activity is not finished here.
                                            if (UserInfoUtils.getInstance().isLogin()) {
                                                mLaunch {
                                                    httpFlow { ReportSocketApi.outLogin() }
                                                        .next {
                                                            if (it.ok) {
                                                                UserInfoUtils.getInstance().outLogin()
                                                                // Posts a bare object as a signal to whatever
                                                                // observes the finishOnlyLoginActivity event.
                                                                EventHelper.finishOnlyLoginActivity().postValue(Any())
                                                                this@AccountAllBanTipsActivity.finish()
                                                            } else {
                                                                // A failed logout leaves the user on this screen, so
                                                                // confirming again retries the request.
                                                                ToastUtils.showShort(R.string.network_error.string)
                                                            }
                                                        }
                                                }

                                            }
                                        }
                                        .setOutCancel(false)
                                        .show(this@AccountAllBanTipsActivity)
                                }
                            }
                        } else {
                            // A failed status query shows the server's message instead of the
                            // dialog.
                            data.msg.toastShort()
                        }
                    }
                }
        }
    }

}
