/*
 * Describes the states of a PK history record screen as a sealed hierarchy under BaseViewState, so
 * a when over it must handle each one. The states are loading, a list of BeanPk2HistoryReply
 * items, a failure, and a further list. Every state just holds its constructor values behind
 * getters.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.dating.bean.BeanPk2HistoryReply

sealed class Pk2RecordViewState : BaseViewState() {

    object Loading : Pk2RecordViewState()

    /**
     * The list is stored by reference, so changes made through getList show up for anyone holding
     * this state.
     */
    class ReqList(
        private val list: MutableList<BeanPk2HistoryReply>,
        private val hasNext: Boolean
    ) : Pk2RecordViewState() {

        fun getHasNext(): Boolean {
            return hasNext
        }

        fun getList(): MutableList<BeanPk2HistoryReply> {
            return list
        }

    }

    /**
     * The isRefresh flag is stored and returned unchanged, so the receiver decides how the two
     * kinds of failure differ.
     */
    class ReqListFailed(private val errMsg: String, private val code: Int, private val isRefresh: Boolean) : Pk2RecordViewState() {
        fun getCode(): Int {
            return code
        }

        fun getErrMsg(): String {
            return errMsg
        }

        fun isRefresh(): Boolean {
            return isRefresh
        }
    }

    /**
     * Has the same shape as ReqList, but is a separate type so a when can treat appended items
     * apart from a fresh list.
     */
    class ReqMoreList(
        private val list: MutableList<BeanPk2HistoryReply>,
        private val hasNext: Boolean
    ) : Pk2RecordViewState() {

        fun getHasNext(): Boolean {
            return hasNext
        }

        fun getList(): MutableList<BeanPk2HistoryReply> {
            return list
        }

    }

}
