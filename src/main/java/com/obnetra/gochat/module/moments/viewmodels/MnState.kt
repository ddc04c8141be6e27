/*
 * Outcomes of a moment-notification request, each marked with whether it came from a refresh or
 * from loading another page.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.MomentNotifyItem
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class MnState : BaseViewState() {
    class ReqNoticationSuccess(val isRefresh: Boolean,
                               val datas: List<MomentNotifyItem>,
                               val hasNext: Boolean) : MnState()

    /**
     * Carries the server's error code and message.
     */
    class ReqNoticationFailure(val isRefresh: Boolean, val code: Int, val msg: String) : MnState()
}
