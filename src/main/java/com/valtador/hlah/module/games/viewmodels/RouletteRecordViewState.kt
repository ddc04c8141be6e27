/*
 * Sealed set of results the roulette record screen observes: a first page, an appended page, or a
 * failure whose isRefresh tells which of the two requests failed.
 */
package com.valtador.hlah.module.games.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.hlah.module.games.bean.BeanRouletteHistoryItem

sealed class RouletteRecordViewState : BaseViewState() {

    class ReqBetRecordList(val users: List<BeanRouletteHistoryItem>, val hasNext: Boolean) :
        RouletteRecordViewState()

    class ReqBetRecordListFailed(val code: Int, val errMsg: String, val isRefresh: Boolean) :
        RouletteRecordViewState()

    class ReqBetRecordMoreList(val list: List<BeanRouletteHistoryItem>, val hasNext: Boolean) :
        RouletteRecordViewState()


}
