/*
 * States the family moment view model emits: a first page, an appended page, or a failure that
 * records which action failed.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class MomentFamilyViewState : BaseViewState() {

    class ReqFamilyMomentList(val blockList: List<MomentBean>, val hasNext: Boolean) :
        MomentFamilyViewState()

    class ReqMoreFamilyMomentList(val blockList: List<MomentBean>, val hasNext: Boolean) :
        MomentFamilyViewState()

    /**
     * isRefresh is true when the failed request was a refresh rather than a load-more.
     */
    class ReqFamilyMomentListFailed(val errMsg: String, val code: Int, val isRefresh: Boolean) :
        MomentFamilyViewState()
}
