/*
 * Drives the user's own couple screen: it pages a couple list from MineSocketApi, removes the
 * current couple and sends couple invites. Every outcome is published as a CoupleMyState on the
 * single LiveData that viewState exposes. refreshCouple resets the paging cursor mIndex to zero,
 * and each successful page replaces it with the server's nextPos, so loadMoreCouple continues from
 * the last page received.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankLastTopItem
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.http.MineSocketApi
import kotlinx.coroutines.delay

class CoupleMyViewModel : StateViewModel<CoupleMyState>() {

    private val state = MutableLiveData<CoupleMyState>()

    override val viewState: MutableLiveData<CoupleMyState> get() {
        return state
    }

    /**
     * Server paging cursor. A failed request leaves it unchanged, so a retried load-more asks for
     * the same page again.
     */
    private var mIndex = 0L

    private val pageSize: Int = 20

    /**
     * For example, refreshCouple(300) emits Loading, waits 300 ms, then requests 20 items from
     * position 0. With the default of 0, no Loading state is emitted.
     */
    fun refreshCouple(delayTime: Long = 0) {
        mIndex = 0
        if (delayTime > 0) {
            viewState.value = CoupleMyState.Loading
        }
        getCoupleList(true, delayTime)
    }

    fun loadMoreCouple() {
        getCoupleList(false)
    }

    private fun getCoupleList(isRefresh: Boolean = true, delayTime: Long = 0) {
        launch {
            delay(delayTime)
            httpFlow {
                MineSocketApi.coupleMyList(mIndex, pageSize)
            }.next({
                if (!it.ok || it.data == null) {
                    viewState.value =
                        CoupleMyState.ReqCoupleListFailed(it.msg, it.code, isRefresh)
                    return@next
                }
                val realData = it.data ?: return@next
                val resultList = realData.list ?: emptyList()
                val hasNext = realData.hasNext
                mIndex = realData.nextPos
                if (isRefresh) {
                    // postValue is dispatched later on the main thread, so observers get
                    // ReqCoupleList first and CoupleMyInfo after it, and neither value overwrites
                    // the other.
                    refreshMyCouple(
                        it.data?.myCouple
                    )
                    viewState.value = CoupleMyState.ReqCoupleList(resultList.toMutableList(), hasNext)
                } else {
                    viewState.value = CoupleMyState.ReqCoupleMoreList(resultList.toMutableList(), hasNext)
                }
            })
        }
    }

    fun removeCP() {
        launch {

            httpFlow {
                MineSocketApi.removeMyCouple()
            }.next({
                // A failed removal only shows the server message. No state is emitted, so the
                // screen keeps its current state.
                if (!it.ok) {
                    it.msg.toastShort()
                    return@next
                }
                EventHelper.coupleRemoveEvent().postValue(null)
                viewState.value = CoupleMyState.CoupleRemoveSuccess
            })
        }
    }

    fun sendCPInvite(userId: Long) {

        ProHelper.getMessage().sendCoupleInviteMessage(userId)
    }

    /**
     * 更新我的情侣信息
     */
    fun refreshMyCouple(coupler: CoupleRankLastTopItem?) {
        state.postValue(CoupleMyState.CoupleMyInfo(coupler))
    }

    fun setCoupleNoneState() {
        viewState.value = CoupleMyState.CoupleNoneState
    }

}
