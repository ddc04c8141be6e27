/*
 * Drives a paged PK ranking list and its prize/rule configuration, publishing list results through
 * viewState and config results through prizeViewState plus two StateFlows. setParams should run
 * before refreshRank, since the stored rank type, time type and month flag feed every list
 * request. mIndex is the shared paging cursor: a refresh resets it to 0, each successful response
 * moves it to the server's nextPos, and loadMoreRank continues from there. reqPkConfig is
 * independent of the list requests and updates the rule text, the daily-rank flag and the prize
 * state together on success.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.http.DatingSocketApi

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class Pk2RankViewModel : StateViewModel<Pk2RankViewState>() {

    /**
     * Receives Loading, ReqRankList for refreshes, ReqRankMoreList for appended pages, or
     * ReqRankListFailed.
     */
    override val viewState = MutableLiveData<Pk2RankViewState>()

    val prizeViewState: MutableLiveData<PkRankPrizeViewState> by lazy {
        MutableLiveData()
    }

    private val _ruleStateFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val ruleStateFlow = _ruleStateFlow.asStateFlow()
    fun getRuleStateFlow(): StateFlow<String> = ruleStateFlow
    /**
     * Starts as null so collectors can tell "config not loaded yet" from a real false.
     */
    private val _showDailyRankFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    private val showDailyRankFLow = _showDailyRankFlow.asStateFlow()
    fun getShowDailyRankFLow(): StateFlow<Boolean?> = showDailyRankFLow
    /**
     * Left null until setParams, in which case requests send 0 for both types.
     */
    private var timeType: Int? = null
    private var rankType: Int? = null
    private var mIsMonthRank: Boolean = false
    private val pageSize = 20
    /**
     * Start position of the next page, taken from the server rather than computed from pageSize.
     */
    private var mIndex: Long = 0

    fun setParams(type: Int?, rank: Int?, isMonthRank: Boolean) {
        timeType = type
        rankType = rank
        mIsMonthRank = isMonthRank
    }

    fun refreshRank(isLoading: Boolean = false) {
        // Resetting first makes the refresh request start from position 0.
        mIndex = 0
        if (isLoading) {
            viewState.value = Pk2RankViewState.Loading
        }
        requestRankList()
    }

    fun loadMoreRank() {
        requestRankList(false)
    }

    // A refresh splits the first three entries off as the top list.
    private fun requestRankList(isRefresh: Boolean = true) {
        // Captured before launching, so the request uses the cursor as it was at call time.
        val index = mIndex.toInt()
        launch {
            val startFlow = httpFlow {
                DatingSocketApi.reqPk2RankItemList(
                    rankType ?: 0,
                    timeType ?: 0,
                    mIsMonthRank,
                    index,
                    pageSize
                )
            }
            startFlow.next { loadedData ->
                if (loadedData.ok && loadedData.data != null) {
                    loadedData.data?.apply {
                        // On both refresh and load-more, the next page starts where the server
                        // says.
                        mIndex = nextPos
                        val items = items ?: emptyList()
                        if (isRefresh) {
                            // For example, 5 items give 3 tops and 2 regular entries, while 2
                            // items give 2 tops and an empty regular list.
                            val topPkRankSize =
                                items.size.coerceAtMost(3)

                            val tops =
                                items.take(topPkRankSize)

                            val mItems =
                                if (items.size > topPkRankSize) items.subList(
                                    topPkRankSize,
                                    items.size
                                ) else emptyList()

                            // Only a refresh carries the caller's own entry, self.
                            viewState.value = Pk2RankViewState.ReqRankList(
                                tops.toMutableList(),
                                mItems.toMutableList(),
                                loadedData.data?.self,
                                hasNext
                            )
                        } else {
                            viewState.value =
                                Pk2RankViewState.ReqRankMoreList(items.toMutableList(), hasNext)
                        }
                    }
                } else {
                    // isRefresh lets the view tell a failed refresh from a failed page load;
                    // mIndex is left unchanged.
                    viewState.value = Pk2RankViewState.ReqRankListFailed(
                        loadedData.msg,
                        loadedData.code, isRefresh
                    )
                }
            }
        }
    }

    fun reqPkConfig(
        isLoading: Boolean = false,
        showDailyRankBlock: ((show: Boolean) -> Unit)? = null
    ) {
        if (isLoading) prizeViewState.value = PkRankPrizeViewState.Loading
        launch {
            val startFlow = httpFlow {
                DatingSocketApi.reqPk2RankConfig(UserInfoUtils.getInstance().userId)
            }
            startFlow.next { loadData ->
                if (loadData.ok) {
                    // A StateFlow ignores a value equal to its current one, so an unchanged rule
                    // does not notify collectors again.
                    _ruleStateFlow.emit(loadData.data?.rule ?: "")
                    // The callback runs before the flow is updated; a missing data field counts as
                    // false.
                    showDailyRankBlock?.invoke(loadData.data?.needShowDailyRank ?: false)
                    _showDailyRankFlow.emit(loadData.data?.needShowDailyRank ?: false)
                    prizeViewState.value = PkRankPrizeViewState.ReqRankPrizeList(loadData.data)
                } else {
                    // On failure, the rule and daily-rank flows keep their previous values.
                    prizeViewState.value =
                        PkRankPrizeViewState.ReqRankPrizeFailed(loadData.msg)
                }
            }
        }
    }
}
