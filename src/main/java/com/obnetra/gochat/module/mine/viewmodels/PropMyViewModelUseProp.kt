/*
 * Sends a request through StoreSocketApi.useProp to switch a product on or off, inside the view
 * model's scope, and turns the reply into a toast and, on success, a view state.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.R
import com.obnetra.gochat.module.mine.http.StoreSocketApi
import kotlinx.coroutines.launch

/**
 * 使用/不使用一个商品
 */
internal fun PropMyViewModel.useProp(productId: Long, use: Boolean, isFree: Boolean) {
    viewModelScope.launch {
        next(httpFlow { StoreSocketApi.useProp(productId, use, isFree) }) {
            if (it.ok) {
                // The success toast appears only when binding. Turning a product off succeeds
                // silently but still posts ReqUsePropSuccess.
                if (use) R.string.mine_store_prop_bind_success.toast()
                viewState.value = PropMyViewState.ReqUsePropSuccess
            } else {
                // On failure the reply's own message is shown, and viewState is left unchanged.
                it.msg.toastShort()
            }
        }
    }
}
