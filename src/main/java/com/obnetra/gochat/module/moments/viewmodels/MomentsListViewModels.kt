/*
 * Loads moments in pages of 20 through a socket request and publishes each outcome as a
 * MomentsViewState on viewState. A refresh asks from position 0 and also refreshes
 * totalCountLiveData; a non-refresh call asks from the stored pageIndex cursor. After each
 * successful response the cursor is replaced by the server's nextPos, so calls must run in order
 * for paging to stay consistent. Items with unsupported content types are dropped before the list
 * is published.
 */
package com.obnetra.gochat.module.moments.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.moments.http.MomentsSocketApi
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.launch

class MomentsListViewModels : BaseViewModel() {
    /**
     * Paging cursor sent as "pos"; it only changes on success, when it is set from the response.
     */
    var pageIndex = 0L
    var viewState = MutableLiveData<MomentsViewState>()
    var totalCountLiveData = MutableLiveData<Long>(0)

    fun requestMomentList(listOp: Int, isRefresh: Boolean, targetId: Long = 0) {
        viewModelScope.launch {
            httpFlow {
                val req = hashMapOf<String, Any>(
                    "pos" to (if (isRefresh) 0L else pageIndex),
                    "size" to 20L
                )

                // A targetId of 0 sends no "targetId" key at all.
                if (targetId != 0L) {
                    req["targetId"] = targetId
                }
                MomentsSocketApi.requestRecomdList(listOp, req)
            } next {
                if (ok && data != null) {
                    if (isRefresh) {
                        totalCountLiveData.value = data?.total ?: 0L
                    }
                    data?.let { page ->
                        viewState.value = MomentsViewState.RequestMomentsListSuccess(
                            pageIndex,
                            isRefresh,
                            page.items?.filter { MomentContentType.isSupportType(it.contentType) },
                            page.hasNext
                        )
                        // Set after the state is emitted, so the state carries the cursor from
                        // before this response, including on refresh.
                        pageIndex = page.nextPos
                    }

                } else {
                    // The cursor is left unchanged here, so the next non-refresh call asks again
                    // from the same position.
                    viewState.value = MomentsViewState.RequestMomentsListFailure(
                        pageIndex, isRefresh, code, msg
                    )
                    Mloger.D("错误 $msg")
                }
            }
        }
    }


}
