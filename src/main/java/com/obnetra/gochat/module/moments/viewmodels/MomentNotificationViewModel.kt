/*
 * Pages through moment notifications with a cursor kept between calls, and publishes each page or
 * failure as an MnState.
 */
package com.obnetra.gochat.module.moments.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.moments.http.MomentsSocketApi

class MomentNotificationViewModel : StateViewModel<MnState>() {

    /**
     * This is the server cursor for the next page. It is reset to 0 on refresh and replaced by
     * nextPos after each successful reply.
     */
    private var mIndex: Long = 0L

    private val pageSize = 20

    override val viewState: MutableLiveData<MnState> = MutableLiveData()

    /**
     * 分页请求动态消息通知，刷新时从第一页开始
     */
    fun requestNotification(isRefresh: Boolean) {
        if (isRefresh) {
            mIndex = 0
        }
        launch {
            httpFlow { MomentsSocketApi.requestNotification(mIndex, pageSize) }.next {
                val page = it.data
                // On failure the cursor keeps its value, so the next call asks for the same page
                // again. Missing items become an empty list.
                if (it.ok && page != null) {
                    mIndex = page.nextPos
                    viewState.value =
                        MnState.ReqNoticationSuccess(isRefresh, page.items ?: emptyList(), page.hasNext)
                } else {
                    viewState.value = MnState.ReqNoticationFailure(isRefresh, it.code, it.msg)
                }
            }
        }
    }

    /**
     * 清除关注动态的小红点；结果不需要处理
     */
    fun clearMomentFollowRedDot() {
        // The empty next block discards the reply.
        launch {
            httpFlow { MomentsSocketApi.clearMomentFollowRedDot() }.next { }
        }
    }
}
