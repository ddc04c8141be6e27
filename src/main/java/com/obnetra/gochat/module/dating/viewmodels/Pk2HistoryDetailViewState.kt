/*
 * Sealed view states for the Pk2 history detail request. Success holds the detail reply, and
 * failure holds only an error message with no code.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.dating.bean.BeanPk2HistoryDetailReply

sealed class Pk2HistoryDetailViewState : BaseViewState() {
    class ReqPk2Detail(val info: BeanPk2HistoryDetailReply) : Pk2HistoryDetailViewState()

    class ReqPk2DetailFailed(val errMsg: String) : Pk2HistoryDetailViewState()
}
