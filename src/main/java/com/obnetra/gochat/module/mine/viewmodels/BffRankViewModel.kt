/*
 * Fetches four BFF rankings: the last-day top, the last-week top, the day rank and the week rank.
 * Each outcome is reported through one LiveData of BffRankViewState. Every method launches a
 * coroutine in viewModelScope, wraps a MineSocketApi call in httpFlow and, in the next block,
 * emits a success state with the reply data when ok is true, otherwise an error state with msg and
 * code. All four write to the same viewState, so an observer sees whichever reply lands last. Only
 * the day and week rank calls also keep their data in rankDay and rankWeek.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.api.arouter.bean.BffRankReply
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MineSocketApi
import kotlinx.coroutines.launch

class BffRankViewModel : StateViewModel<BffRankViewState>() {
    /**
     * Observers can tell replies apart only by the state subclass, because all four methods write
     * to this one field.
     */
    override val viewState = MutableLiveData<BffRankViewState>()

    /**
     * Holds the last non-null day and week rank replies; a later null reply or a failed call
     * leaves the older value in place.
     */
    var rankDay: BffRankReply? = null
    var rankWeek: BffRankReply? = null

    //获取上一天排行榜
    fun getBffRankLastDayTop() {
        viewModelScope.launch {
            httpFlow {
                MineSocketApi.getBffRankLastTop(false)
            } next {
                if (it.ok) {
                    viewState.value = BffRankViewState.GetBffRankLastDaySuccess(it.data)
                } else {
                    viewState.value = BffRankViewState.GetBffRankLastDayError(it.msg, it.code)
                }

            }
        }
    }

    //获取上一周排行榜
    fun getBffRankLastWeekTop() {
        viewModelScope.launch {
            httpFlow {
                MineSocketApi.getBffRankLastTop(true)
            } next {
                if (it.ok) {
                    viewState.value = BffRankViewState.GetBffRankLastWeekSuccess(it.data)
                } else {
                    viewState.value = BffRankViewState.GetBffRankLastWeekError(it.msg, it.code)
                }

            }
        }
    }


    //获取日排行榜 默认取TOP10
    fun getBffRankDay() {
        viewModelScope.launch {
            httpFlow {
                // Passes false for the day list; the 10 matches the TOP10 in the comment above,
                // and getBffRankWeek sends the same arguments with true.
                MineSocketApi.getBffRank(false, 10, 0)
            } next {
                if (it.ok) {
                    if (it.data != null) {
                        rankDay = it.data
                    }
                    // Success is emitted even when data is null, in which case the cache update
                    // above was skipped.
                    viewState.value = BffRankViewState.GetBffRankDaySuccess(it.data)
                } else {
                    viewState.value = BffRankViewState.GetBffRankDayError(it.msg, it.code)
                }

            }
        }
    }

    //获取周排行榜 默认取TOP10
    fun getBffRankWeek() {
        viewModelScope.launch {
            httpFlow {
                MineSocketApi.getBffRank(true, 10, 0)
            } next {
                if (it.ok) {
                    if (it.data != null) {
                        rankWeek = it.data
                    }
                    viewState.value = BffRankViewState.GetBffRankWeekSuccess(it.data)
                } else {
                    viewState.value = BffRankViewState.GetBffRankWeekError(it.msg, it.code)
                }
            }
        }
    }

}
