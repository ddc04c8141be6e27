/*
 * Results of a moments list request. Each case keeps the cursor and refresh flag it was issued
 * with, so the list screen can choose to replace or append.
 */
package com.obnetra.gochat.module.moments.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.MomentBean
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class MomentsViewState : BaseViewState() {
    data class RequestMomentsListSuccess(
        val pageIndex: Long,
        val isRefresh: Boolean,
        val moments: List<MomentBean>?,
        val hasNext: Boolean
    ) : MomentsViewState()

    data class RequestMomentsListFailure(
        val pageIndex: Long,
        val isRefresh: Boolean,
        val errorCode: Int,
        val errorMsg: String
    ): MomentsViewState()
}
