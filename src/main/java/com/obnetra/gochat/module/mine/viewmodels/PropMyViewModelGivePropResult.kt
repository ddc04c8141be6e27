/*
 * Reacts to a give-prop result: on success it sets viewState to ReqRenewPropSuccess and shows a
 * fixed sent message, and on failure it toasts the result's msg.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.mine.R

internal fun PropMyViewModel.handleGivePropResult(result: BeanResult<Any?>) {
    if (result.ok) {
        viewState.value = PropMyViewState.ReqRenewPropSuccess
        toast(R.string.mine_store_prop_send_success)
    } else {
        result.msg.toastShort()
    }
}
