/*
 * Backs the dating room's PK screens by loading bag gifts for the gift picker and by sending
 * create, info, end, history and history-detail requests through DatingSocketApi. Each request
 * runs in a coroutine. Its reply becomes a DatingPkViewState posted to viewState, or an Error
 * carrying the reply's msg when the reply is not ok. Bag gifts go to bagTabLiveData instead.
 * getPkInfo keeps the latest reply in pkData, and getPkHistory keeps a paging cursor between
 * calls, so history pages follow on from the last refresh.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanPkCreateParams
import com.obnetra.gochat.lib.api.arouter.bean.GiftBagGift
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftStatus
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.dating.bean.VoiceRoomPkInfoReply
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DatingPkViewModel : StateViewModel<DatingPkViewState>() {

    override val viewState = MutableLiveData<DatingPkViewState>()
    /**
     * Receives only the gifts of bags whose type id is 1, already filtered and sorted by getGift.
     */
    val bagTabLiveData = MutableLiveData<List<GiftInfo>>()
    /**
     * Paging cursor that starts at 0 and is replaced by each reply's nextPos; isRefresh resets
     * it to 0.
     */
    private var historyPos = 0L
    /**
     * Set only by an ok getPkInfo reply that has data, so a failed request leaves the previous
     * value in place.
     */
    var pkData: VoiceRoomPkInfoReply? = null

    fun getGift() {
        mLaunch {
            httpFlow {
                AroHelper.Mine.giftProvider.getBagGiftList(2)
            }.next {
                withContext(mMain) {
                    it.data?.bagGift?.apply {
                        // Replace each bag gift with the full gift info, keeping its rank, count and bag id
                        map { gift ->
                            gift.gifts = gift.gifts?.map { info ->
                                AroHelper.Mine.giftProvider.gifts[info?.id]?.copy(rank = info?.rank ?: 0)?.also { copy ->
                                    copy.bagNum = info?.bagNum
                                    // Every filled gift also records the id of the bag it came
                                    // from.
                                    copy.bagId = gift.bagType.id
                                }
                            }?.filterNotNull()?.filter { it.status == GiftStatus.gs_normal.status }
                                ?.sortedWith(compareBy<GiftInfo> { it.rank }.thenByDescending { it.updateTime })
                                ?: mutableListOf()
                        }
                        sortedWith(compareBy<GiftBagGift> { it.bagType.rank }.thenBy { it.bagType.id })
                    }
                    // If no bag has type id 1, or the reply has no data, an empty list is still
                    // posted.
                    val tabList = mutableListOf<GiftInfo>()
                    it.data?.bagGift?.forEach { bag ->
                        if (bag.bagType.id == 1L) bag.gifts?.let { list -> tabList.addAll(list) }
                    }
                    bagTabLiveData.value = tabList
                }
            }
        }
    }

    fun createPk(params: BeanPkCreateParams) {
        // timeLimitType 0 or 5 sends timeLimit 2, and every other type sends 1.
        val timeLimit = if (params.timeLimitType != 0 && params.timeLimitType != 5) 1 else 2
        // As a worked example, type 3 sends timeLimit 1 with duration 30, while type 5 sends
        // timeLimit 2 with duration 0.
        val duration = when (params.timeLimitType) {
            1 -> 5
            2 -> 10
            3 -> 30
            4 -> 60
            else -> 0
        }
        // Room ids are taken from params.data in order, and a null data sends an empty list.
        val famRoomIdList: ArrayList<Long> = ArrayList()
        params.data?.let {
            for (item in it) {
                famRoomIdList.add(item.id)
            }
        }
        viewModelScope.launch {
            httpFlow {
                // params.selectGift must be set before calling, because the !! throws when it is
                // null.
                DatingSocketApi.createPk(
                    params.roomId,
                    params.selectGift!!.id,
                    famRoomIdList, params.title, timeLimit, duration
                )
            }.next {
                if (it.ok) {
                    viewState.value = DatingPkViewState.CreatePkSuccess()
                } else viewState.value = DatingPkViewState.Error(it.msg)
            }
        }
    }

    fun getPkInfo(roomId: Long, pkId: Long) {
        viewModelScope.launch {
            httpFlow {
                DatingSocketApi.getPkInfo(roomId, pkId)
            }.next {
                if (it.ok) {
                    // An ok reply whose data is null posts no state at all.
                    it.data?.let { data ->
                        pkData = data
                        viewState.value = DatingPkViewState.GetPkInfoSuccess(data)
                    }
                } else viewState.value = DatingPkViewState.Error(it.msg)
            }
        }
    }

    fun endPk(roomId: Long, pkId: Long) {
        viewModelScope.launch {
            httpFlow {
                DatingSocketApi.endPk(roomId, pkId)
            }.next {
                if (it.ok) {
                    viewState.value = DatingPkViewState.EndPkSuccess()
                } else viewState.value = DatingPkViewState.Error(it.msg)
            }
        }
    }

    fun getPkHistory(roomId: Long, isRefresh: Boolean) {
        // The reset happens before launch, so a refresh request always asks from position 0.
        if (isRefresh) historyPos = 0L
        viewModelScope.launch {
            httpFlow {
                // Requests pages of 10 starting at the stored cursor.
                DatingSocketApi.getPkHistory(historyPos, 10L, roomId)
            }.next {
                if (it.ok) {
                    it.data?.let { data ->
                        historyPos = data.nextPos
                        // isRefresh is passed through with hasNext so the observer can tell a
                        // first page from a following one.
                        viewState.value = DatingPkViewState.GetPkHistorySuccess(data, data.hasNext, isRefresh)
                    }
                } else viewState.value = DatingPkViewState.Error(it.msg)
            }
        }
    }

    fun getPkHistoryDetail(pkId: Long) {
        viewModelScope.launch {
            httpFlow {
                DatingSocketApi.getPkHistoryDetail(pkId)
            }.next {
                if (it.ok) {
                    // As with getPkInfo, an ok reply with null data posts nothing.
                    it.data?.let { data ->
                        viewState.value = DatingPkViewState.GetPkHistoryDetailSuccess(data)
                    }
                } else viewState.value = DatingPkViewState.Error(it.msg)
            }
        }
    }
}
