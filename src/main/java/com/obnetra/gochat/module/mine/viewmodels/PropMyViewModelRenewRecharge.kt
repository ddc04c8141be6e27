/*
 * Opens the wallet provider's recharge dialog on the activity currently on top, tags it with the
 * prop-store source and passes result.code along; no PropMyViewModel receiver is needed.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.gcenum.RechargeDialogSource
import com.obnetra.gochat.lib.framework.https.BeanResult

internal fun handleRenewCustomProductRecharge(result: BeanResult<Any?>) {
    AroHelper.Mine.walletProvider.showRechargeWithCodeDialog(
            ActivityUtils.getTopActivity(), RechargeDialogSource.rds_prop_store,
            result.code
    )
}
