/*
 * Sealed view states for the MulPk2 history detail: the reply with its start and end times on
 * success, or an error message.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.dating.bean.BeanMulPk2DetailReply

sealed class MulPk2HistoryDetailViewState : BaseViewState() {
    /**
     * startTime and endTime are passed beside the reply, not inside it.
     */
    class ReqMulPk2Detail(val info: BeanMulPk2DetailReply, val startTime: Long, val endTime: Long) : MulPk2HistoryDetailViewState()

    class ReqMulPk2DetailFailed(val errMsg: String) : MulPk2HistoryDetailViewState()
}
