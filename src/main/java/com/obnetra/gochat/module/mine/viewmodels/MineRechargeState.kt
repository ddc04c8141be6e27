/*
 * Lists the outcomes a recharge-screen view model can report: coin-record pages, product lists,
 * their failures and a payload-free Loading marker, all in one sealed hierarchy so a when over it
 * can be exhaustive.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.chad.library.adapter.base.entity.node.BaseNode
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.BeanCoinRecord
import com.obnetra.gochat.module.mine.bean.BeanMultiItemData

sealed class MineRechargeState : BaseViewState() {
    /**
     * ReqCoinMoreRecords and ReqCoinRecords have identical fields, so only the subclass type tells
     * them apart.
     */
    class ReqCoinMoreRecords(
        val records: List<BeanMultiItemData<BeanCoinRecord>>, val hasNext: Boolean
    ) : MineRechargeState()

    class ReqCoinRecords(
        val records: List<BeanMultiItemData<BeanCoinRecord>>, val hasNext: Boolean
    ) : MineRechargeState()

    class ReqCoinRecordsFailed(
        val errMsg: String, val code: Int, val isRefresh: Boolean
    ) : MineRechargeState()

    class ReqRechargeInfoFailed(
        val errMsg: String, val code: Int, val isPayCheck: Boolean
    ) : MineRechargeState()

    class ReqRechargeList(
        val products: List<BaseNode>, val payCheck: Boolean
    ) : MineRechargeState()

    object Loading : MineRechargeState()
}
