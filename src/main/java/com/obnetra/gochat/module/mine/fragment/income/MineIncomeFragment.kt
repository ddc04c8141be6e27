/*
 * Shows the user's wallet figures and sends taps to the credit list, the point mall and withdraw
 * web pages, and the share page. Each resume asks the wallet provider to sync, and every emission
 * of the provider's wallet LiveData makes the view model fetch wallet info again. The view model's
 * state then drives the progress dialog, the four amount fields and error toasts. The isFirst flag
 * is shared between resumes so that only one sync message is ever toasted per fragment instance.
 */
package com.obnetra.gochat.module.mine.fragment.income

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanWallet
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.safeNavigate
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visibleOrGone
import com.obnetra.gochat.lib.common.activity.GoChatWebUrl
import com.obnetra.gochat.lib.common.widget.dialog.ProgressDialog
import com.obnetra.gochat.lib.framework.base.BaseFragment
import com.obnetra.gochat.lib.framework.viewmodel.observe
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.databinding.FragmentMineIncomeBinding
import com.obnetra.gochat.module.mine.utils.MineTrackUtils
import com.obnetra.gochat.module.mine.viewmodels.MineIncomeState
import com.obnetra.gochat.module.mine.viewmodels.MineIncomeViewModel

/**
 * 钱包
 */
class MineIncomeFragment : BaseFragment<FragmentMineIncomeBinding>() {

    private val viewModel by viewModels<MineIncomeViewModel>()

    /**
     * Cleared in the first sync callback and never set back, so later resumes stay silent for this
     * instance.
     */
    private var isFirst: Boolean = true

    override fun initUI() {

        initView()

        //积分明细
        binding.clPointContainer.setOnDebouncedClickListener {
            MineTrackUtils.pointRecordsBtnClick()
            findNavController().safeNavigate(R.id.action_mineIncomeFragment_to_mineCreditListFragment)
        }

        //积分商城
        binding.mineTvIncomeMall.setOnDebouncedClickListener {
            MineTrackUtils.pointMallBtnClick()
            goCreditMall()
        }

        //提现
        binding.mineTvIncomeWithdraw.setOnDebouncedClickListener {
            MineTrackUtils.withdrawBtnClick()
            goWithdraw()
        }

        //分享赚积分
        binding.clPointShareContainer.setOnDebouncedClickListener {
            MineTrackUtils.pointShareBtnClick()
            ProHelper.share.goShareEarnCashPage()
        }

    }

    private fun initView(){
        // Only an explicit false hides withdrawal: a null config or a null flag gives null from
        // the safe calls, and null == true is false, so the button stays shown.
        if (GlobalConfig.instance.config?.withdrawal?.not() == true){
            binding.mineTvIncomeWithdraw.gone()
            binding.mineViewIncomePlaceholder.gone()
        }
        // The share card is shown only outside the audit environment.
        binding.cvSharePoint.visibleOrGone(!GlobalConfig.instance.isAuditEnv)
    }


    private fun loadWalletInfo(walletInfo: BeanWallet) {
        // The wallet strings are shown as given, with no formatting here.
        binding.mineFtvWithdraw.text = walletInfo.newWithdrawAmount
        binding.mineFtvBalance.text = walletInfo.newPoint
        binding.mineFtvShare.text = walletInfo.inviteReward
        binding.mineFtvPending.text = walletInfo.pending
    }

    private fun goWithdraw() {
        val userInfo = UserInfoUtils.instance.getUserInfo()
        // With no cached user, the tap does nothing.
        userInfo ?: return
        AroHelper.Common.goGcWebView(
            GoChatWebUrl.cashOut,
            string(R.string.mine_income_withdraw),
            userInfo
        )
    }

    private fun checkAuthStatus(userInfo: BeanUserInfo): Boolean {
        return userInfo.phoneAuth && userInfo.realAuth && userInfo.idAuth
    }

    private fun goCreditMall() {
        val userInfo = UserInfoUtils.instance.getUserInfo()
        userInfo ?: return
        // The cached user info is passed along with the mall URL and title.
        AroHelper.Common.goGcWebView(
            GoChatWebUrl.pointMallUrl,
            string(R.string.mine_income_mall),
            userInfo
        )
    }

    private fun setWithdrawVisible(isVisible: Boolean) {
        binding.mineFtvWithdraw.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun initOther() {
        super.initOther()
        // Observers are registered here, once per view setup, rather than in onResume, which runs
        // on every return to the screen.
        initObserver()
    }

    override fun onResume() {
        super.onResume()
        // Only the first sync after opening shows its message
        AroHelper.Mine.walletProvider.syncWallet { msg, _ ->
            if (this@MineIncomeFragment.isFirst) {
                this@MineIncomeFragment.isFirst = false
                msg?.toastShort()
            }
        }
    }

    private fun initObserver() {
        // Loading opens the shared progress dialog, and both the success and the failure state
        // close it; any other state is ignored.
        observe(viewModel.viewState) {
            when (it) {
                is MineIncomeState.ReqWalletInfo -> {
                    ProgressDialog.instance.dismiss()
                    loadWalletInfo(it.walletInfo)
                }

                is MineIncomeState.Loading -> {
                    ProgressDialog.instance.show(context)
                }

                is MineIncomeState.ReqWalletInfoFailed -> {
                    ProgressDialog.instance.dismiss()
                    it.errMsg.toastShort()
                }

                else -> {}
            }
        }
        // The emitted value is not read: every emission only starts a fresh fetch through the view
        // model. The observer is tied to this fragment's lifecycle.
        AroHelper.Mine.walletProvider.getWalletLiveData().observe(this) {
            // This fetch's result comes back through viewState above, which updates the amount
            // fields.
            viewModel.getWalletInfo()
        }
    }

}
