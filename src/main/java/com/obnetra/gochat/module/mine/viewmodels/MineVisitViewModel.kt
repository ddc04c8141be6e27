/*
 * Fetches visit history one page at a time and posts each result to viewState as a VisitState; the
 * mine flag is passed through to the request unchanged.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MineSocketApi

class MineVisitViewModel : StateViewModel<VisitState>() {

    override val viewState = MutableLiveData<VisitState>()

    private val PAGE_SIZE = 20
    /**
     * Paging cursor sent with every request; it starts at 0 and changes only on a successful
     * reply, so a failed call can be retried for the same page.
     */
    private var nextPos = 0L

    fun getVisitHistory(
        mine: Boolean
    ) {
        launch {
            httpFlow {
                MineSocketApi.VisitHistory.getVisitHistory(nextPos, PAGE_SIZE, mine)
            }.next {
                if (it.ok) {
                    // A successful reply with no data resets the cursor to 0, so the next call
                    // starts from the first page again.
                    nextPos = it.data?.nextPos ?: 0
                    viewState.value = VisitState.ReqVisitSuccess(it.data)
                } else {
                    viewState.value = VisitState.ReqVisitFailure(it.code, it.msg)
                }
            }
        }
    }
}
