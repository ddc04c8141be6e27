/*
 * Sends a renewal request for a custom product through httpFlow and handles the reply in the next
 * block. On success it publishes ReqRenewPropSuccess to viewState and shows a toast; any other
 * failure toasts the server message.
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
import kotlinx.coroutines.withContext

/**
 * Renews a custom product; codes 803 and 807 open the recharge dialog.
 */
suspend fun PropMyViewModel.renewCustomProductFlow(productId: Long, bagId: Long) {
    // The request is built by renewCustomProductRequest and passed to httpFlow as a value, whereas
    // renewPropFlow passes a lambda.
    httpFlow(renewCustomProductRequest(productId, bagId)) next {
        if (it.ok) {
            viewState.value = PropMyViewState.ReqRenewPropSuccess
            toast(R.string.mine_store_renewal_success)
        } else {
            if (it.code == 803 || it.code == 807) {
                // Only the dialog call runs inside withContext(mMain); the viewState write and the
                // toasts in this block do not.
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
