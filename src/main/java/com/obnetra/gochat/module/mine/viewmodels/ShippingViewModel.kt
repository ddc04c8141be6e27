/*
 * Loads a cursor-paged list of shipping users and a banner list, and posts each outcome to
 * viewState. Refresh and load-more share one request that sends mIndex with a page size of 20.
 * Each successful reply replaces mIndex with the reply's nextPos, so load-more continues from the
 * last page received.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MineSocketApi

class ShippingViewModel : StateViewModel<ShippingViewState>() {

    override val viewState: MutableLiveData<ShippingViewState> = MutableLiveData()

    val pageSize = 20
    /**
     * Example: a refresh sends (0, 20), and a reply with nextPos 20 makes the next load-more send
     * (20, 20).
     */
    var mIndex = 0L

    fun refreshShipping() {
        mIndex = 0L
        getShippingList()
    }

    fun loadMoreShipping() {
        getShippingList(false)
    }

    /**
     * isRefresh picks ReqShippingList or ReqShippingMoreList on success and is copied into the
     * failure state.
     */
    private fun getShippingList(isRefresh: Boolean = true) {
        launch {
            httpFlow {
                MineSocketApi.reqShippingList(mIndex, pageSize)
            }.next { result ->
                if (result.ok && result.data != null) {
                    result.data?.let { data ->
                        mIndex = data.nextPos
                        if (isRefresh) {
                            viewState.value = ShippingViewState.ReqShippingList(result.data?.items ?: emptyList(), data.hasNext)
                        } else {
                            viewState.value = ShippingViewState.ReqShippingMoreList(result.data?.items ?: emptyList(), data.hasNext)
                        }
                    }
                } else {
                    // Also reached when ok is true but data is null, and mIndex then stays
                    // unchanged.
                    viewState.value = ShippingViewState.ReqShippingListFailed(result.msg, result.code, isRefresh)
                }
            }
        }
    }

    fun getBannerShippingList() {
        launch {
            httpFlow {
                MineSocketApi.reqBannerShippingList()
            }.next { result ->
                if (result.ok && result.data != null) {
                    result.data?.let {
                        viewState.value = ShippingViewState.ReqBannerShippingSuccess(result.data!!)
                    }
                } else {
                    viewState.value = ShippingViewState.ReqBannerShippingError(result.msg)
                }
            }
        }
    }
}
