/*
 * Loads a user's gift wall page by page using a position cursor and publishes each response as a
 * ReqGiftResult on viewState. refreshGiftWall resets the shared pos cursor to 0 before requesting,
 * while loadMoreGiftWall sends whatever cursor the last response left. The isRefresh flag travels
 * into the state so the observer knows whether to replace or append the list.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.bean.GiftGain
import com.obnetra.gochat.module.mine.http.MineSocketApi

class MineGiftWallViewModel : StateViewModel<MineGiftWallViewModel.GiftWallState>() {

    sealed class GiftWallState : BaseViewState() {
        class ReqGiftResult(
            val isSuccess: Boolean,
            val msg: String,
            val code: Int,
            val hasNext: Boolean,
            val giftGainList: List<GiftGain>,
            val total: Int,
            val isRefresh: Boolean
        ) : GiftWallState()
    }

    override val viewState = MutableLiveData<GiftWallState>()

    /**
     * Start position sent with every request, replaced by nextPos from each response that has a
     * body.
     */
    var pos: Long = 0

    fun refreshGiftWall(userId: Long) {
        pos = 0
        reqGiftWall(userId)
    }

    fun loadMoreGiftWall(userId: Long) {
        reqGiftWall(userId, false)
    }

    val PAGE_SIZE = 40

    private fun reqGiftWall(userId: Long,isRefresh : Boolean = true){
        launch {
            val result = httpFlow { MineSocketApi.requestGiftWall(userId, pos, PAGE_SIZE) }

            result.next {
                // With no body the list is empty, total is 0 and hasNext is false, so the observer
                // gets an empty page rather than a crash.
                val list = it.data?.giftGains ?: arrayListOf()
                val total = it.data?.total ?: 0
                // A missing body keeps the current cursor, so a load-more after a failed request
                // retries the same page.
                pos = it.data?.nextPos ?: pos
                // isSuccess needs both the ok flag and a body, so an ok reply with null data still
                // counts as a failure.
                viewState.value = GiftWallState.ReqGiftResult(
                    it.ok && it.data != null,
                    it.msg,
                    it.code,
                    it.data?.hasNext ?: false,
                    list,
                    total,
                    isRefresh
                )
            }
        }
    }

}
