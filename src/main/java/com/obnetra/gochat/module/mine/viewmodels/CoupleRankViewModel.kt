/*
 * Loads couple-ranking data for day and week periods, the previous period's top entries and the
 * reward configuration, each through its own method that launches a coroutine in viewModelScope.
 * Every request is wrapped in httpFlow and consumed with next, and the callback turns the result
 * into a success or error CoupleRankViewState on viewState. The day and week rank loaders also
 * cache the latest non-null reply and send the data out through MineEventHelper. Reward items are
 * filled in with prop details before their success state is emitted, so observers see the
 * completed fields.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankReply
import com.obnetra.gochat.lib.api.arouter.bean.CoupleRankRewardsItem
import com.obnetra.gochat.lib.base.utils.displayName
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MineSocketApi
import com.obnetra.gochat.module.mine.utils.MineEventHelper
import kotlinx.coroutines.launch

class CoupleRankViewModel : StateViewModel<CoupleRankViewState>() {

    override val viewState = MutableLiveData<CoupleRankViewState>()

    /**
     * Passes false to the same API call that the weekly variant below calls with true.
     */
    fun getCoupleRankLastDayTop() {
        viewModelScope.launch{
            next(httpFlow { MineSocketApi.getCoupleRankLastTop(false) }){ result ->
                if(result.ok) viewState.value = CoupleRankViewState.GetCoupleRankLastDaySuccess(result.data)
                else viewState.value = CoupleRankViewState.GetCoupleRankLastDayError(result.msg,result.code)
            }
        }
    }

    fun getCoupleRankLastWeekTop() {
        viewModelScope.launch{
            next(httpFlow { MineSocketApi.getCoupleRankLastTop(true) }){ result ->
                if(result.ok) viewState.value = CoupleRankViewState.GetCoupleRankLastWeekSuccess(result.data)
                else viewState.value = CoupleRankViewState.GetCoupleRankLastWeekError(result.msg,result.code)
            }
        }
    }

    /**
     * Holds the last non-null daily reply; a successful response with null data keeps the older
     * value rather than clearing it.
     */
    var rankDay: CoupleRankReply? = null
    fun getCoupleRankDay() {
        viewModelScope.launch{
            next(httpFlow { MineSocketApi.getCoupleRank(false, 10, 0) }){ result ->
                if(result.ok) {
                    if(result.data!=null) rankDay = result.data
                    viewState.value = CoupleRankViewState.GetCoupleRankDaySuccess(result.data)
                }
                else viewState.value = CoupleRankViewState.GetCoupleRankDayError(result.msg,result.code)

                // Runs after both branches, so on an error the observers of this event still
                // receive whatever data the failed result carries, possibly null.
                MineEventHelper.showMyCoupleRankDay().postValue(result.data)
            }
        }
    }

    /**
     * Weekly counterpart of rankDay, updated under the same non-null rule.
     */
    var rankWeek: CoupleRankReply? = null
    fun getCoupleRankWeek() {
        viewModelScope.launch{
            next(httpFlow { MineSocketApi.getCoupleRank(true, 10, 0) }){ result ->
                if(result.ok) {
                    if(result.data!=null) rankWeek = result.data
                    viewState.value = CoupleRankViewState.GetCoupleRankWeekSuccess(result.data)
                }
                else viewState.value = CoupleRankViewState.GetCoupleRankWeekError(result.msg,result.code)

                MineEventHelper.showMyCoupleRankWeek().postValue(result.data)
            }
        }
    }

    /**
     * Each of the six reward lists is optional, and the safe call skips a null list. Items are
     * changed in place before the success state is posted, so the emitted data already holds the
     * prop fields.
     */
    fun getCoupleRankRewards() {
        viewModelScope.launch{
            next(httpFlow { MineSocketApi.getCoupleRankConfig() }){ result ->
                if(result.ok) {
                    result.data?.cpFirst?.forEach {
                        loadItemIcon(it)
                    }
                    result.data?.cpSecond?.forEach {
                        loadItemIcon(it)
                    }
                    result.data?.cpThird?.forEach {
                        loadItemIcon(it)
                    }
                    result.data?.bffFirst?.forEach {
                        loadItemIcon(it)
                    }
                    result.data?.bffSecond?.forEach {
                        loadItemIcon(it)
                    }
                    result.data?.bffThird?.forEach {
                        loadItemIcon(it)
                    }
                    viewState.value = CoupleRankViewState.GetCoupleRankRewardsSuccess(result.data)
                }
                else viewState.value = CoupleRankViewState.GetCoupleRankRewardsError(result.msg,result.code)
            }
        }
    }

    /**
     * Only items with rewardType 3 are looked up by itemId in ProHelper.prop. If the type differs
     * or no prop info is found, the item's display fields keep their existing values.
     */
    private fun loadItemIcon(data: CoupleRankRewardsItem) {
        if(data.rewardType==3) {
            val info = ProHelper.prop.getPropInfo(data.itemId)
            if(info != null) {
                data.proIcon = info.pic
                data.proName = info.displayName
                data.proType = info.type2
                data.resourceSrc = info.resourceSrc
                data.leftTop = info.leftTop
                data.rightTop = info.rightTop
                data.leftBottom = info.leftBottom
                data.rightBottom = info.rightBottom
                data.bubbleColor = info.bubbleColor
            }
        }
    }
}
