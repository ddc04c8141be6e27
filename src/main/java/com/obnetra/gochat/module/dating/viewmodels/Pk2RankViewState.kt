/*
 * Describes each state a PK ranking screen can report. It is a sealed hierarchy under
 * BaseViewState, so a when over it can cover every case: loading, a ranking result, a failed
 * request and a further batch of items. Each state only stores its constructor values and returns
 * them through getters.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.dating.bean.BeanPkRankItem

sealed class Pk2RankViewState : BaseViewState() {

    object Loading : Pk2RankViewState()

    /**
     * Keeps the top-three entries apart from the rest and adds an optional self entry. The getters
     * return the very mutable lists passed in, not copies.
     */
    class ReqRankList(
        private val top3List: MutableList<BeanPkRankItem>,
        private val list: MutableList<BeanPkRankItem>,
        private val self: BeanPkRankItem?,
        private val hasNext: Boolean
    ) : Pk2RankViewState() {
        fun getTop3List(): MutableList<BeanPkRankItem> {
            return top3List
        }

        fun getList(): MutableList<BeanPkRankItem> {
            return list
        }

        fun getSelf(): BeanPkRankItem? {
            return self
        }

        fun getHasNext(): Boolean {
            return hasNext
        }
    }

    /**
     * The state does nothing with the isRefresh flag beyond returning it, so one failure type
     * serves both kinds of request.
     */
    class ReqRankListFailed(private val errMsg: String, private val code: Int, private val isRefresh: Boolean) : Pk2RankViewState() {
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
     * Carries only the extra items and hasNext, with no top-three or self fields.
     */
    class ReqRankMoreList(
        private val list: MutableList<BeanPkRankItem>,
        private val hasNext: Boolean
    ) : Pk2RankViewState() {

        fun getHasNext(): Boolean {
            return hasNext
        }

        fun getList(): MutableList<BeanPkRankItem> {
            return list
        }

    }

}
