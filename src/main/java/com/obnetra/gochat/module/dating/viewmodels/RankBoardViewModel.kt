/*
 * Loads rank-board data from DatingSocketApi and publishes it on two LiveData streams: tab lists
 * go to rankTabViewState and rank entries go to viewState. setParams stores the tab, rank type and
 * country that every page request reads, so it should be called before refreshRank or
 * loadMoreRank. mIndex is the paging cursor: refreshRank resets it to 0, each successful reply
 * overwrites it with nextPos, and loadMoreRank sends the last stored value. A refresh splits off
 * the first three entries as a header, while a load-more page is passed on whole.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.bean.BeanRankTabItem
import com.obnetra.gochat.lib.api.arouter.gcenum.RankTabType
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import com.tencent.mars.xlog.Mloger

class RankBoardViewModel : BaseViewModel() {

    /**
     * Created on first access; it emits Loading, a first page, a further page, or a failure that
     * records whether it came from a refresh.
     */
    val viewState by lazy {
        MutableLiveData<RankBoardViewState>()
    }

    val rankTabViewState by lazy {
        MutableLiveData<RankBoardTabViewState>()
    }

    private var tabType: Int? = null
    private var rankType: Int? = null
    private val pageSize: Int = 20
    /**
     * 0 means the first page; it is replaced by the reply's nextPos on success and left unchanged
     * on failure.
     */
    private var mIndex: Long = 0
    private var countryCode: String? = ""

    fun requestRankTabList(tabType: Int?) {
        launch {
            val httpResp = httpFlow {
                DatingSocketApi.getRankTabList()
            }
            httpResp.next { resp ->
                if (resp.ok && resp.data != null) {
                    // The room tab only shows its own entry; the others show all tabs in a fixed order
                    val data = if (tabType == RankTabType.rank_room.type) {
                        // If items is null, data stays null and is posted as an empty list below.
                        resp.data?.items?.filter { it.tab == tabType }
                    } else {
                        val typeList = listOf(
                            RankTabType.rank_wealthy.type,
                            RankTabType.rank_charm.type,
                            RankTabType.rank_game.type,
                            RankTabType.rank_room.type,
                        )
                        // For each type in typeList order, this keeps only the first matching
                        // item. Types missing from the reply are skipped, so the result can hold
                        // fewer than four tabs.
                        val data = arrayListOf<BeanRankTabItem>()
                        typeList.forEach {
                            resp.data?.items?.firstOrNull { v -> v.tab == it }
                                ?.run {
                                    data.add(this)
                                }
                        }
                        data
                    }
                    rankTabViewState.value = RankBoardTabViewState.RankBoardTabList(data?.toMutableList() ?: mutableListOf())
                } else {
                    rankTabViewState.value = RankBoardTabViewState.RankBoardTabFailed(resp.msg)
                }
            }
        }
    }

    fun setParams(tabType: Int?, rankType: Int?, countryCode: String? = "") {
        Mloger.d("rank params tab:$tabType rankType:$rankType country:$countryCode")
        this.tabType = tabType
        this.rankType = rankType
        this.countryCode = countryCode
    }

    /**
     * mIndex is reset before the request so the first page starts at position 0; isProgress only
     * decides whether Loading is emitted first.
     */
    fun refreshRank(isProgress: Boolean = false) {
        mIndex = 0
        if (isProgress) {
            viewState.value = RankBoardViewState.Loading
        }
        requestRankList()
    }

    fun loadMoreRank() {
        requestRankList(false)
    }

    private fun requestRankList(isRefresh: Boolean = true) {
        // Read here, not on the request's IO thread, where an earlier reply may already have moved it.
        val pos = mIndex.toInt()
        launch {
            val httpResp = httpFlow {
                // A null tab or rank type is sent as 0, and a null country is sent as an empty
                // string.
                DatingSocketApi.getRankItemList(tabType ?: 0, rankType ?: 0, countryCode?: "", pos, pageSize)
            }
            httpResp.next { resp ->
                if (resp.ok && resp.data != null) {
                    resp.data?.run {
                        this@RankBoardViewModel.mIndex = this.nextPos.toLong()
                        val datas = resp.data?.items?.run {
                            this.map {
                                // This mutates the returned items in place with the tabType field
                                // as it is when the reply arrives, not when the request was sent.
                                it.rankTabType = tabType
                                it
                            }
                        } ?: listOf()
                        if (isRefresh) {
                            // The first three entries are shown as the header
                            val headers = datas.take(3)
                            // For example, 10 entries give a header of entries 0 to 2 and items 3
                            // to 9, while 2 entries give a two-entry header and no items.
                            val items = if (datas.size > 3) datas.subList(3, datas.size) else listOf()
                            viewState.value = RankBoardViewState.ReqRankList(
                                headers, items, this.hasNext
                            )
                        } else {
                            viewState.value = RankBoardViewState.ReqRankMoreList(
                                datas, this.hasNext
                            )
                        }
                    }
                } else {
                    viewState.value = RankBoardViewState.ReqRankListFailed(
                        resp.msg, resp.code, isRefresh
                    )
                }
            }
        }
    }

}
