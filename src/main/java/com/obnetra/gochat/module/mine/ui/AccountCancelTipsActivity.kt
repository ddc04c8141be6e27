/*
 * Shows an account-cancellation notice as soon as the screen opens and lets the user either
 * confirm the cancellation or revoke it. Confirming calls the logout API, then signs the user out
 * and closes the screen. Revoking calls the revoke API: on success it marks the cached user as
 * revoked and shows a success dialog that leads to the main screen, and on failure it shows a
 * toast and reopens the choice. The isSuss flag is shared with onDestroy, which signs the user out
 * if neither button's success path set it.
 */
package com.obnetra.gochat.module.mine.ui

import android.transition.Fade
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityAccountCancelTipsBinding
import com.obnetra.gochat.module.mine.http.MineSocketApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 *  账号注销申请提示页：确认注销或撤销注销
 */
class AccountCancelTipsActivity :BaseActivity<ActivityAccountCancelTipsBinding>() {
    /**
     * Stays false until the user confirms, or until a revoke succeeds; onDestroy reads it to
     * decide whether to force a sign-out.
     */
    var isSuss = false
    override fun initUI() {
        // Fade timings of 500 ms match the fade animations that finish applies when the screen
        // closes.
        window.enterTransition = Fade().setDuration(500)
        window.exitTransition = Fade().setDuration(500)
        window.returnTransition = Fade().setDuration(500)
        window.reenterTransition = Fade().setDuration(500)

        showDialog()
    }

    fun showDialog() {
        ConfirmCancelDialog().setTitle(string(R.string.mine_setting_account_cancel_apply))
            .setContent(string(R.string.mine_setting_account_cancel_apply_tips))
            .setConfirm(string(com.obnetra.gochat.lib.common.R.string.common_i_know))
            .setCancel(string(com.obnetra.gochat.lib.common.R.string.common_revoke))
            .setConfirmListener {
                // This is set before the request is sent, so once the user confirms, onDestroy no
                // longer performs its own sign-out.
                isSuss = true
                mLaunch {
                    httpFlow {
                        MineSocketApi.accountLogout()
                    }.next {
                        UserInfoUtils.getInstance().outLogin()
                        finish()
                    }
                }
            }
            .setCancelListener {
                mLaunch {
                   httpFlow {
                        MineSocketApi.cancelAccountCancel(UserInfoUtils.getInstance().userId)
                    }.next {
                           // Only an ok response counts as revoked; any other response goes to the
                           // retry branch below.
                           if (it.ok){
                               isSuss = true
                               UserInfoUtils.getInstance().userInfo?.apply {
                                   // The cached profile is updated here so later reads see the
                                   // revoked state without fetching it again.
                                   revoked = 1
                                   // The success dialog is switched to the main dispatcher because
                                   // it touches the UI.
                                   mLaunch(Dispatchers.Main) {
                                       SingleBtnDialog()
                                           .setTitle(string(com.obnetra.gochat.lib.common.R.string.common_revoke_success))
                                           .setContent(string(R.string.mine_account_has_become_normal))
                                           .setBtnText(string(com.obnetra.gochat.lib.common.R.string.common_i_know))
                                           .isShowCloseIv(false)
                                           .setConfirmCallback {
                                               AroHelper.Main.goMainActivity()
                                               finish()
                                           }.setOutCancel(false).show(this@AccountCancelTipsActivity)
                                   }
                               }
                           }else{
                               toast(this@AccountCancelTipsActivity,string(com.obnetra.gochat.lib.common.R.string.network_error))
                               // The 300 ms wait lets the toast appear before the same dialog is
                               // rebuilt on the main thread, which lets the user choose again.
                               mLaunch(Dispatchers.IO) {
                                   delay(300)
                                   withContext(Dispatchers.Main) {
                                       showDialog()
                                   }
                               }
                           }
                   }
                }
            }.setOutCancel(false).show(this@AccountCancelTipsActivity)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving by any other route, for example a failed revoke followed by back, still signs
        // the user out.
        if (!isSuss){
            UserInfoUtils.getInstance().outLogin()
        }
        // This event is posted on every destroy, whichever path closed the screen.
        EventHelper.finishOnlyLoginActivity().postValue(Any())
    }

    override fun finish() {
        //activity退出动画
        overridePendingTransition(
            com.obnetra.gochat.lib.common.R.anim.base_anim_fade_in,
            com.obnetra.gochat.lib.common.R.anim.base_anim_fade_out
        )
        super.finish()
    }
}
