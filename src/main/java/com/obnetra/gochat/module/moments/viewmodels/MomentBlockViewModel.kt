/*
 * Loads the list of blocked moments page by page, and blocks or unblocks a single moment,
 * reporting each outcome through viewState. Paging keeps a cursor in mIndex.
 * refreshBlockMomentList resets it to zero, and each successful reply moves it to the server's
 * nextPos. Both list calls share getBlockMomentList and differ only in which state it emits. A
 * successful block change also posts an app-wide event.
 */
package com.obnetra.gochat.module.moments.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.EventBlockMoment
import com.obnetra.gochat.lib.api.arouter.gcenum.MomentContentType
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.moments.R
import com.obnetra.gochat.module.moments.http.MomentsSocketApi
import com.obnetra.gochat.module.moments.viewmodels.MomentBlockViewState.ReqBlockContentList
import com.obnetra.gochat.module.moments.viewmodels.MomentBlockViewState.ReqBlockListFailed
import com.obnetra.gochat.module.moments.viewmodels.MomentBlockViewState.ReqMoreBlockContentList
import com.obnetra.gochat.module.moments.viewmodels.MomentBlockViewState.ReqSetBlockTips

class MomentBlockViewModel : StateViewModel<MomentBlockViewState>() {

    /**
     * Server paging cursor: 0 asks for the first page, and later values come from the previous
     * reply's nextPos.
     */
    private var mIndex: Long = 0L

    override val viewState: MutableLiveData<MomentBlockViewState> = MutableLiveData()

    private val pageSize = 20


    fun refreshBlockMomentList() {
        mIndex = 0
        getBlockMomentList()
    }

    fun loadMoreBlockMomentList() {
        // Leaves mIndex as it is, so the request starts from the cursor left by the last
        // successful reply.
        getBlockMomentList(false)
    }
    /**
     *刷新和下拉
     */
    private fun getBlockMomentList(isRefresh: Boolean = true) {
        launch {
            httpFlow { MomentsSocketApi.requestMomentBlockList(mIndex, pageSize) }
                .next {
                    // A failed reply or a missing body leaves mIndex unchanged, so a retried
                    // load-more asks for the same page.
                    if (it.ok && it.data != null) {
                        it.data?.let { blockMoments ->
                            mIndex = blockMoments.nextPos
                            // Items with an unsupported content type are dropped, so a page can
                            // hold fewer than pageSize entries while hasNext is still true.
                            val list =
                                it.data?.items?.filter { data ->
                                    MomentContentType.isSupportType(
                                        data.moment.contentType
                                    )
                                } ?: emptyList()
                            if (isRefresh) {
                                viewState.value = ReqBlockContentList(list, blockMoments.hasNext)
                            } else {
                                viewState.value =
                                    ReqMoreBlockContentList(
                                        list,
                                        blockMoments.hasNext
                                    )
                            }
                        }
                    } else {
                        // isRefresh lets the view tell a failed refresh from a failed page load.
                        viewState.value = ReqBlockListFailed(it.msg, it.code, isRefresh)
                    }
                }
        }
    }

    /**
     *屏蔽或取消屏蔽动态
     */
    fun setMomentBlock(targetId: Long, isUnblock: Boolean) {
        launch {
            httpFlow {
                MomentsSocketApi.blockMoment(
                    targetId,
                    isUnblock
                )
            }.next {
                val tips = if (it.ok) {
                    // The event's flag is the new blocked state: true after blocking, false after
                    // unblocking.
                    EventHelper.blockMomentEvent.postValue(EventBlockMoment(targetId, !isUnblock))
                    if (isUnblock) string(R.string.moment_cancel_pingbi_success) else string(R.string.moment_pingbi_success)
                } else {
                    // On failure the server's message becomes the tip, and no event is posted.
                    it.msg
                }
                viewState.value = ReqSetBlockTips(tips)
            }
        }
    }
}
