/*
 * Serves wallet data and recharge prompts to other modules. Syncing, the current wallet and its
 * LiveData all come from the shared WalletUtils instance. Recharge requests that carry an error
 * code turn the code into a coin type. They then show a RechargeDialog, or, when a container id is
 * given, place a RechargeFragment there through FragmentHelper.
 */
package com.obnetra.gochat.module.mine.provider

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.obnetra.gochat.lib.api.arouter.bean.BeanWallet
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.api.arouter.provider.IWalletProvider
import com.obnetra.gochat.lib.common.utils.FragmentHelper
import com.obnetra.gochat.module.mine.ui.dialog.RechargeDialog
import com.obnetra.gochat.module.mine.ui.dialog.RechargeFragment
import com.obnetra.gochat.module.mine.utils.WalletUtils
import com.tencent.mars.xlog.Mloger

@Route(path = "/i_mine/wallet")
class WalletProvider : IWalletProvider {
    override fun init(context: Context?) {

    }

    override fun syncWallet(success: ((BeanWallet?) -> Unit)?, fail: ((String?, Int?) -> Unit)?) {
        WalletUtils.instance.syncWallet(success, fail)
    }

    override fun getWalletInfo(): BeanWallet? {
        // Returns whatever WalletUtils holds in mWallet, which may be null.
        return WalletUtils.instance.mWallet
    }

    override fun getWalletLiveData(): MutableLiveData<BeanWallet?> {
        return WalletUtils.instance.walletLiveData
    }

    override fun showRechargeDialog(
        context: Context,
        frontSource: RechargeDialogSource,
        type: Int,
        paySuccess: (() -> Unit)?
    ) {
        // Any Throwable from building or showing the dialog is only logged, so the caller gets no
        // error and paySuccess never runs.
        try {
            RechargeDialog().setPaySuccess { paySuccess?.invoke() }.setCoinType(type)
                .setPrePageSource(frontSource).show(context)
        } catch (e: Throwable) {
            Mloger.d("Recharge Dialog Failure " + e.message)
        }
    }

    override fun showRechargeWithCodeDialog(
        context: Context,
        frontSource: RechargeDialogSource,
        code: Int,
        paySuccess: (() -> Unit)?
    ) {
        var type: Int
        when (code) {
            // Code 803 gives coin type 1; any other code, such as 807, gives 0.
            803 -> type = 1
            else -> {
                type = 0
            }
        }
        showRechargeDialog(context, frontSource, type, paySuccess)
    }

    override fun showRechargeWithCodeDialog(
        activity: FragmentActivity,
        id: Int?,
        frontSource: RechargeDialogSource,
        code: Int,
        paySuccess: (() -> Unit)?
    ) {
        // A null id falls back to the Context overload, so the recharge opens as a dialog instead
        // of a fragment.
        id ?: return showRechargeWithCodeDialog(activity, frontSource, code, paySuccess)
        FragmentHelper(activity, id).show(
            RechargeFragment().setCoinType(if (code == 803) 1 else 0).setPrePageSource(frontSource)
        )
    }
}
