/*
 * Declares the ARouter service for wallet state and recharge dialogs. Wallet data is read as a
 * nullable snapshot or observed through LiveData, and it is refreshed by syncWallet with optional
 * callbacks.
 */
package com.obnetra.gochat.lib.api.arouter.provider

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.facade.template.IProvider
import com.obnetra.gochat.lib.api.arouter.bean.BeanWallet
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource

interface IWalletProvider : IProvider {
    fun getWalletLiveData(): LiveData<BeanWallet?>
    fun getWalletInfo(): BeanWallet?
    fun syncWallet(success: ((BeanWallet?) -> Unit)? = null, fail: ((String?, Int?) -> Unit)? = null)
    fun showRechargeDialog(context: Context, frontSource: RechargeDialogSource, type: Int = 0, paySuccess: (() -> Unit)? = null)

    /**
     * code defaults to 807 when omitted. The FragmentActivity overload also takes a nullable id.
     */
    fun showRechargeWithCodeDialog(context: Context, source: RechargeDialogSource, code: Int = 807, paySuccess: (() -> Unit)? = null)

    fun showRechargeWithCodeDialog(activity: FragmentActivity, id: Int?, frontSource: RechargeDialogSource, code: Int = 807, paySuccess: (() -> Unit)? = null)

}
