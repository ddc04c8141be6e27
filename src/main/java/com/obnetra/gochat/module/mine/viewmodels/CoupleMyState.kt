/*
 * View states for a paged couple list and the user's own couple entry. The first page arrives as
 * ReqCoupleList and later pages as ReqCoupleMoreList, both with hasNext, while failures carry
 * isRefresh to tell which load failed.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class CoupleMyState  : BaseViewState(){

    object Loading : CoupleMyState()

    object CoupleNoneState : CoupleMyState()

    object CoupleRemoveSuccess : CoupleMyState()

    class ReqCoupleListFailed(val errMsg: String, val code: Int, val isRefresh: Boolean) : CoupleMyState()

    class ReqCoupleList(val list: MutableList<CoupleRankLastTopItem>, val hasNext: Boolean) : CoupleMyState()

    class ReqCoupleMoreList(val list: MutableList<CoupleRankLastTopItem>, val hasNext: Boolean) : CoupleMyState()

    class CoupleMyInfo(val coupler: CoupleRankLastTopItem?) : CoupleMyState()

}
