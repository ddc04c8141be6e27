/*
 * These are the states posted by the fruit record view model: a first page, an appended page, or a
 * failure. Both page states carry hasNext from the server.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.valtador.game.bean.BeanFruitHistory

sealed class FruitRecordViewState : BaseViewState() {
    class ReqFruitRecordList(val users: List<BeanFruitHistory>, val hasNext: Boolean) :
        FruitRecordViewState()

    class ReqFruitRecordMoreList(val list: List<BeanFruitHistory>, val hasNext: Boolean) :
        FruitRecordViewState()

    class ReqFruitRecordListFailed(val code: Int, val errMsg: String, val isRefresh: Boolean) :
        FruitRecordViewState()


}
