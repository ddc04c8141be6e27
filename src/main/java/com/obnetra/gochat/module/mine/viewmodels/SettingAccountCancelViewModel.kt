/*
 * Sends an account cancellation request and reports the result through viewState. On failure with
 * a negative code, the response message is replaced by a localized network-error text before the
 * error state is emitted.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.mine.http.MineSocketApi

class SettingAccountCancelViewModel : StateViewModel<SettingAccountCancelState>() {

    override val viewState: MutableLiveData<SettingAccountCancelState> = MutableLiveData<SettingAccountCancelState>()

    fun accountCancel() {
        launch {
            httpFlow {
                MineSocketApi.accountCancel()
            }.next {
                if (ok) {
                    viewState.value = SettingAccountCancelState.AccountCancelSuccess()
                } else {
                    // A negative code means the request itself failed
                    if (code < 0) {
                        // This overwrites msg on the result object itself, so the error state
                        // built on the next line carries this text instead of the original
                        // message.
                        this.msg = string(R.string.network_error)
                    }
                    viewState.value = SettingAccountCancelState.SettingAccountError(msg, code)
                }
            }
        }
    }
}
