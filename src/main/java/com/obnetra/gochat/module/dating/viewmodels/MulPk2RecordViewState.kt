/*
 * Sealed view states for a paged MulPk2 history list: loading, refresh and load-more results that
 * each carry hasNext, and an error. The error's isRefresh flag tells which kind of load failed.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.module.dating.bean.BeanMulPk2HistoryItem

sealed class MulPk2RecordViewState : BaseViewState() {

    /**
     * This is an object because loading carries no data.
     */
    object Loading : MulPk2RecordViewState()

    class LoadMoreSuccess(val list: List<BeanMulPk2HistoryItem>, val hasNext: Boolean) :
        MulPk2RecordViewState()

    class RefreshSuccess(val list: List<BeanMulPk2HistoryItem>, val hasNext: Boolean) :
        MulPk2RecordViewState()

    class Error(val msg: String, val isRefresh: Boolean) : MulPk2RecordViewState()

}
