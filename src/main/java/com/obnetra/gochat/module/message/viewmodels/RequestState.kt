/*
 * Sealed results for loading request records and operating on one. The list states carry records
 * plus a hasNext flag, and the failure state adds message, code and isRefresh.
 */
package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.bean.BeanRequestInfo

sealed class RequestState : BaseViewState() {

    class ReqOperateSuccess(val id: Long) : RequestState()


    class ReqRequestList(
        val list: List<BeanRequestInfo>,
        val hasNext: Boolean
    ) : RequestState()

    class ReqRequestMoreList(
        val list: List<BeanRequestInfo>,
        val hasNext: Boolean
    ) : RequestState()

    class ReqRequestListFailed(val errMsg: String, val code: Int,val isRefresh:Boolean) : RequestState()

}
