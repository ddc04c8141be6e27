/*
 * Pages through fruit game history records via GamesSocketApi, 50 per request, and posts each page
 * or failure to viewState. A refresh resets the cursor to 0 and then requests. A load-more reuses
 * the cursor left by the last successful response, so it needs an earlier refresh to have set it.
 */
package com.valtador.game.viewmodels

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.game.http.GamesSocketApi

class FruitRecordViewModel : StateViewModel<FruitRecordViewState>() {
    override val viewState = MutableLiveData<FruitRecordViewState>()

    /**
     * This is the start position sent with each request. It begins at 0 and is replaced only by
     * nextPos from a successful response, never by a failed one.
     */
    private var mIndex = 0
    private val pageSize = 50

    /**
     * 刷新水果历史记录
     */
    fun refreshFruitRecordList() {
        mIndex = 0
        requestFruitRecordList()
    }

    /**
     * 加载更多水果历史
     */
    fun loadMoreFruitRecordList() {
        requestFruitRecordList(false)
    }

    /**
     * 请求水果历史记录列表,默认刷新
     */
    @SuppressLint("SuspiciousIndentation")
    private fun requestFruitRecordList(isRefresh: Boolean = true) {
        launch {
            val result = httpFlow {
                GamesSocketApi.reqGameFruitRecord(mIndex, pageSize)
            }
            result.next {
            if (it.ok && it.data != null) {
                it.data?.apply {
                    // The cursor moves before the state is posted, so a load-more that follows
                    // this response asks for the next page.
                    mIndex = nextPos.toInt()
                }
                if (isRefresh) {
                    viewState.value =
                        FruitRecordViewState.ReqFruitRecordList(
                            it.data?.items ?: emptyList(),
                            it.data!!.hasNext
                        )
                } else {
                    viewState.value =
                        FruitRecordViewState.ReqFruitRecordMoreList(it.data!!.items ?: emptyList(), it.data!!.hasNext)
                }

            } else {
                // A failure leaves the cursor as it was, so a retry asks for the same page again.
                // isRefresh tells the observer which kind of request failed.
                viewState.value =
                    FruitRecordViewState.ReqFruitRecordListFailed(it.code, it.msg, isRefresh)
            }
        }
        }

    }

}
