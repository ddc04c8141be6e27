/*
 * Buys a store prop through StoreSocketApi inside mLaunch and sorts the result three ways. Success
 * hands the give flag to the caller's callback. Codes 803 and 807 open the wallet provider's
 * recharge dialog over the top activity. Any other failure shows the server message as a toast.
 */
package com.obnetra.gochat.module.mine.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.api.arouter.provider.IStoreProvider
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.http.StoreSocketApi
import kotlinx.coroutines.withContext

@Route(path = "/i_mine/store")
class StoreProvider : IStoreProvider {

    override fun init(context: Context?) {

    }

    override fun propBuy(
        productId: Long,
        targetId: Long,
        give: Boolean,
        successCallback: (Boolean) -> Unit
    ) {
        mLaunch {
            val response = httpFlow { StoreSocketApi.busyProp(productId, targetId, give) }
            response.next {
                if (ok) {
                    // The callback runs only on success and gets give back, so one handler can
                    // tell a gift from a purchase for oneself.
                    successCallback(give)
                } else {
                    // 803 / 807: not enough balance, offer a recharge
                    if (code == 803 || code == 807) {
                        // The dialog call is wrapped in withContext(mMain); the wallet provider
                        // then maps 803 to coin type 1 and 807 to type 0.
                        withContext(mMain) {
                            AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(
                                ActivityUtils.getTopActivity(),
                                RechargeDialogSource.rds_prop_store,
                                code
                            )
                        }
                    } else {
                        // For every other failure code the callback is never called.
                        msg.toastShort()
                    }
                }
            }
        }
    }
}
