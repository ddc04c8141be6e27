/*
 * Declares the sealed states an observer of income data can receive: a loading marker,
 * point-record pages, wallet info and withdrawal detail, each with a failure state carrying a
 * message and code.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanWallet
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.mine.bean.BeanMultiItemData
import com.obnetra.gochat.module.mine.bean.BeanPointRecord
import com.obnetra.gochat.module.mine.bean.WithdrawalsDetailReply

sealed class MineIncomeState : BaseViewState() {

    /**
     * A single object, so every Loading emission is the same instance.
     */
    object Loading : MineIncomeState()

    /**
     * Has the same fields as ReqCreditRecords; the separate type tells an appended page from a
     * first page.
     */
    class ReqCreditMoreRecords (
        val records : List<BeanMultiItemData<BeanPointRecord>>,
        val hasNext : Boolean
    ) : MineIncomeState()

    class ReqCreditRecords(
        val records: List<BeanMultiItemData<BeanPointRecord>>,
        val hasNext: Boolean
    ) : MineIncomeState()

    /**
     * One failure type serves both first and later pages, and isRefresh says which request failed.
     */
    class ReqCreditRecordsFailed(
        val errMsg: String,
        val code: Int,
        val isRefresh: Boolean
    ) : MineIncomeState()

    class ReqWalletInfo(
        val walletInfo: BeanWallet
    ) : MineIncomeState()

    class ReqWalletInfoFailed(
        val errMsg: String,
        val code: Int
    ) : MineIncomeState()

    class ReqWithdrawalsDetailSuccess(
        val reply: WithdrawalsDetailReply
    ) : MineIncomeState()

    class ReqWithdrawalsDetailFailure(
        val errMsg: String,
        val code: Int
    ) : MineIncomeState()

}
