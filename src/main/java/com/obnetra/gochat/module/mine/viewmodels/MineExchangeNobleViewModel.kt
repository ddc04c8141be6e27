/*
 * Requests from MineSocketApi the VIP entries available for a target level and the exchange of
 * chosen entries toward that level, then posts each outcome to one LiveData as a
 * MineExchangeNobleViewState. Both requests run in launch through httpFlow and next. A reply is a
 * success only when ok is true and data is non-null; otherwise its msg becomes an error state.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.http.MineSocketApi

/**
 * description:我的等级折抵
 */
class MineExchangeNobleViewModel : StateViewModel<MineExchangeNobleViewState>() {

    private val _viewState = MutableLiveData<MineExchangeNobleViewState>()

    override val viewState: MutableLiveData<MineExchangeNobleViewState>
        get() = _viewState

    /**
     * Holds nextPos from the latest successful list reply; it starts at 0 and is left unchanged
     * when a request fails.
     */
    private var pos: Int = 0

    var curExchangeVip: Int = 0


    fun getCanExchangeVipList(targetVip: Int) {
        launch {
            httpFlow { MineSocketApi.getUnActiveVipList(0, 100, targetVip) }.next { result ->
                if (result.ok && result.data != null) {
                    pos = result.data!!.nextPos
                    _viewState.value =
                        MineExchangeNobleViewState.GetUnCanExchangeVipListSuccess(result.data!!, targetVip)
                } else {
                    _viewState.value = MineExchangeNobleViewState.GetUnCanExchangeVipListError(result.msg)
                }
            }
        }
    }

    fun exchangeTip(targetVip:Int,ids: ArrayList<Long>, userCur: Boolean) {
        // Set before the request starts, so it keeps the requested level even when the exchange
        // then fails.
        curExchangeVip = targetVip
        launch {
            httpFlow { MineSocketApi.exchangeVip(targetVip, ids, userCur) }.next { result ->
                if (result.ok&&result.data!=null) {
                    _viewState.value =
                        MineExchangeNobleViewState.ExchangeVipSuccess(result.data!!,targetVip)
                } else {
                    _viewState.value = MineExchangeNobleViewState.ExchangeVipError(result.msg)
                }
            }
        }
    }
}
