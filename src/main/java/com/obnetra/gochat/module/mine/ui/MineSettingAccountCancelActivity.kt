/*
 * Account cancellation screen. It shows the user's points and coin balances as rows with
 * shortcuts, and keeps the confirm button disabled until a privacy checkbox is ticked. Confirming
 * asks SettingAccountCancelViewModel to cancel the account. initUI loads the wallet, wires the
 * buttons and starts observing the view model. Later resumes reload the wallet. On success the
 * user is logged out, told by a dialog, sent to login and all other activities are finished.
 */
package com.obnetra.gochat.module.mine.ui

import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.GoChatUtlis
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.dialog.SingleBtnDialog
import com.obnetra.gochat.lib.framework.base.BaseActivity
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.ActivityAccountCancelBinding
import com.obnetra.gochat.module.mine.utils.WalletUtils
import com.obnetra.gochat.module.mine.viewmodels.SettingAccountCancelState
import com.obnetra.gochat.module.mine.viewmodels.SettingAccountCancelViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.obnetra.gochat.lib.common.R as CommonR

@Route(path = "/i_mine/account_cancel")
class MineSettingAccountCancelActivity : BaseActivity<ActivityAccountCancelBinding>() {

    private val viewModel: SettingAccountCancelViewModel by viewModels()
    /**
     * Mirrors the privacy checkbox; it starts false, matching the unchecked drawable and the
     * disabled confirm button set in initBtn.
     */
    private var isCheckPrivacy = false
    /**
     * 是否是首次进入页面
     */
    private var isFirstEnter: Boolean = true

    override fun onResume() {
        super.onResume()
        // initUI already requests the wallet, so the first resume is skipped and only later
        // resumes reload it.
        if (isFirstEnter) {
            isFirstEnter = false
        } else {
            //从后台切回来刷新
            requestData()
        }

    }

    override fun initUI() {
        requestData()
        initBtn()
        initObserver()
    }

    private fun requestData() {
        // The success callback posts to the main handler before touching views. The failure
        // callback is empty, so on failure both rows keep whatever state they had.
        WalletUtils.instance.syncWallet(
            { wallet ->
                ThreadUtils.getMainHandler().post {
                    if (wallet != null) {
                        val point: String? = wallet.newPoint
                        // The points row shows only when newPoint is non-null, non-empty, not "0"
                        // and the app is not in the audit environment; "0" or null hides it.
                        if (point?.isNotEmpty() == true && wallet.newPoint != "0" && !GlobalConfig.getInstance().isAuditEnv)
                            with(binding) {
                                rlPoint.visible()
                                rlPoint.setOnDebouncedClickListener {
                                    AroHelper.Mine.goMyIncomePage()
                                }
                                tvPoint.text = wallet.newPoint
                            }
                        else {
                            with(binding) {
                                rlPoint.gone()
                            }

                        }

                        // A coin balance of 0 hides the coin row. Any other value is formatted by
                        // toWalletDoubleStr(coin, true), and tapping the row opens the main
                        // message tab and closes this screen.
                        if (wallet.coin==0L)
                            with(binding) {
                                rlCoin.gone()
                            }
                        else
                            with(binding) {
                                rlCoin.visible()
                                rlCoin.setOnDebouncedClickListener {
                                    AroHelper.Main.goMainTabToMessage()
                                    finish()
                                }
                                tvCoin.text =
                                    GoChatUtlis.toWalletDoubleStr(
                                        wallet.coin,
                                        true
                                    )
                            }
                    } else {
                        // With no wallet both balance rows are hidden.
                        with(binding) {
                            rlPoint.gone()
                            rlCoin.gone()
                        }
                    }
                }
            },
            { _, _ -> })
    }

    private fun initBtn() {
        // 隐私协议
        binding.ivCheckPrivacy.background =
            getDrawable(CommonR.drawable.login_ic_protocol_uncheck)
        // Each tap flips isCheckPrivacy, swaps the checkbox drawable and enables or disables
        // confirm to match.
        binding.vCheckPrivacy.setOnClickListener {
            if (isCheckPrivacy) {
                isCheckPrivacy = false
                binding.ivCheckPrivacy.background =
                    getDrawable(CommonR.drawable.login_ic_protocol_uncheck)
                switchBtnStyle(false)
            } else {
                isCheckPrivacy = true
                binding.ivCheckPrivacy.background =
                    getDrawable(CommonR.drawable.login_ic_protocol_check)
                switchBtnStyle(true)
            }
        }
        // Sets the initial disabled state so the button agrees with the unchecked box before any
        // tap.
        switchBtnStyle(false)
        binding.tvConfirm.setOnDebouncedClickListener {
            viewModel.accountCancel()
        }

    }

    private fun initObserver() {
        // The success branch sets revoked to 2 on the cached user info and logs out before showing
        // the dialog.
        viewModel.viewState.observe(this) { state ->
            when (state) {

                is SettingAccountCancelState.AccountCancelSuccess -> {
                    UserInfoUtils.getInstance().userInfo?.revoked=2
                    UserInfoUtils.getInstance().outLogin()

                    // The dialog has no close icon and does not cancel on outside touch, so the
                    // user can leave it only through the confirm button.
                    SingleBtnDialog()
                        .setTitle(string(R.string.mine_setting_account_cancel_apply))
                        .setContent(string(R.string.mine_setting_account_cancel_apply_tips))
                        .setBtnText(
                            string(CommonR.string.common_i_know)
                        )
                        .isShowCloseIv(false)
                        .setConfirmCallback {
                            UserInfoUtils.getInstance().outLogin()

                            AroHelper.Login.goLogin()
                            mLaunch {
                                // The 200 ms delay lets the login screen opened by goLogin become
                                // the newest activity before all the others are finished on the
                                // main thread.
                                delay(200)
                                withContext(mMain) {
                                    ActivityUtils.finishAllActivitiesExceptNewest()
                                }
                            }

                        }
                        .setOutCancel(false)
                        .show(this)

                    // Disables confirm again after a successful request; isCheckPrivacy is left
                    // unchanged.
                    switchBtnStyle(false)
                }

                is SettingAccountCancelState.SettingAccountError -> {
                    // On failure only the error message is toasted; the button and checkbox keep
                    // their state, so the user can retry.
                    toast(state.errMsg)
                }
            }
        }
    }

    /**
     * Confirm is enabled exactly when check is true.
     */
    private fun switchBtnStyle(check: Boolean) {
        if (check) {
            binding.tvConfirm.isEnabled = true
        } else {
            binding.tvConfirm.isEnabled = false
        }
    }

}
