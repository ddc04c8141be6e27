/*
 * Loads a paged list of requests from the message socket API and sends operations on single
 * requests, publishing each outcome as a RequestState on viewState. Refresh resets the cursor
 * mIndex to zero, while load-more continues from the nextPos saved by the previous successful
 * page. Retries are routed through a shared flow and delayed before they trigger a refresh.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.message.http.MessageSocketApi
import com.obnetra.gochat.module.message.utils.chat.RequestManager
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.onEach

class RequestViewModel : StateViewModel<RequestState>() {

    override val viewState = MutableLiveData<RequestState>()

    private val reqFlow = MutableSharedFlow<Int>()

    init {
        launch {
            // conflate keeps at most one waiting value while the 300 ms delay runs, so three quick
            // retries give two refreshes rather than three.
            reqFlow.conflate().onEach {
                //延时300毫秒间隔
                delay(300)
            }.collectLatest {
                Mloger.W("rec data " + it)
                refreshRequest()
            }
        }
    }


    /**
     * Cursor passed to reqRequestList; zero asks for the first page.
     */
    internal var mIndex: Long = 0

    fun refreshRequest() {
        mIndex = 0L
        requestList()
    }

    fun loadMoreRequest() {
        requestList(false)
    }

    fun retryRefreshRequest() {
        launch {
            reqFlow.emit(1)
        }
    }

    /**
     * isRefresh picks ReqRequestList or ReqRequestMoreList on success, and is passed into
     * ReqRequestListFailed so the failure can be matched to the right kind of load.
     */
    private fun requestList(isRefresh: Boolean = true) {
        launch {
            httpFlow {
                MessageSocketApi.reqRequestList(mIndex)
            }.next {
                if (it.ok && it.data != null) {
                    // The saved nextPos becomes the cursor for the next loadMoreRequest call.
                    mIndex = it.data?.nextPos!!
                    if (isRefresh) {
                        viewState.value = RequestState.ReqRequestList(
                            it.data?.items ?: emptyList(), it.data!!.hasNext
                        )
                    } else {
                        viewState.value = RequestState.ReqRequestMoreList(
                            it.data?.items ?: emptyList(), it.data!!.hasNext
                        )
                    }
                } else {
                    viewState.value = RequestState.ReqRequestListFailed(it.msg, it.code, isRefresh)
                }
            }
        }
    }


    fun operateApply(
        id: Long,
        roomId: Long,
        userId: Long,
        type: Int,
        op: Int
    ) {
        launch {
            httpFlow {
                ProHelper.message.reqRequestApply(
                    id,
                    roomId,
                    userId,
                    type,
                    op
                )
            }.next {
                // With code 401 the request count is synced, and with code 200 the id is reported
                // as a success. Any response that is not ok still shows its message, so ok false
                // with code 401 both syncs and shows a toast.
                if (it.ok || it.code > 0) {
                    if (it.code == 401) {
                        RequestManager.getInstance().syncServiceRequestCount()
                    }
                    if (it.code == 200)
                        viewState.value = RequestState.ReqOperateSuccess(id)
                }
                if (!it.ok) {
                    it.msg.toastShort()
                }
            }
        }
    }

}
