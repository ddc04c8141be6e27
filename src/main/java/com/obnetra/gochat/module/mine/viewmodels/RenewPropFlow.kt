/*
 * Renews a prop by calling StoreSocketApi.busyProp with the product and target ids inside
 * httpFlow, then handles the reply the same way as renewCustomProductFlow. Success emits
 * ReqRenewPropSuccess and a toast, codes 803 and 807 open the wallet recharge dialog on the top
 * activity, and any other failure toasts the message.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.http.StoreSocketApi
import kotlinx.coroutines.withContext

suspend fun PropMyViewModel.renewPropFlow(productId: Long, targetId: Long) {
    httpFlow {
        // The two boolean arguments are fixed, false then true, for every renewal made here.
        StoreSocketApi.busyProp(productId, targetId, false, true)
    } next {
        if (it.ok) {
            viewState.value = PropMyViewState.ReqRenewPropSuccess
            toast(R.string.mine_store_renewal_success)
        } else {
            if (it.code == 803 || it.code == 807) {
                withContext(mMain) {
                    AroHelper.Mine.getWalletProvider().showRechargeWithCodeDialog(
                        ActivityUtils.getTopActivity(),
                        RechargeDialogSource.rds_prop_store,
                        it.code
                    )
                }
            } else {
                it.msg.toastShort()
            }
        }
    }
}
