/*
 * Outcome of a visit-list request: a page of VisitBean items, or a failure code and message.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanPage
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.VisitBean

sealed class VisitState : BaseViewState() {
    /**
     * The page may be null.
     */
    class ReqVisitSuccess(val data: BeanPage<VisitBean>?) : VisitState()
    class ReqVisitFailure(val code: Int, val msg: String): VisitState()
}
