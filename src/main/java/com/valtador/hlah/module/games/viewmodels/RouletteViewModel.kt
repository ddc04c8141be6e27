/*
 * Drives a roulette game screen by calling the games HTTP API. Each public method launches a
 * coroutine, wraps one GamesHttpApi call in httpFlow and collects it with next. Each response then
 * becomes a RouletteViewState on viewState, a short toast or a wallet sync. The methods share only
 * viewState, so the screen observes that LiveData and can call them in any order.
 */
package com.valtador.hlah.module.games.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.toastShort
import com.valtador.hlah.module.games.http.GamesHttpApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RouletteViewModel :
    StateViewModel<RouletteViewState>() {
    override val viewState: MutableLiveData<RouletteViewState> = MutableLiveData()

    fun betArea(gameId: Long, betArea: Int, coin: Long, roomId: Long) {
        launch {
            val httpFlow = httpFlow {
                // The coin amount is multiplied by 100 before sending, so a bet of 5 is sent as
                // 500.
                GamesHttpApi.betChips(betArea, gameId, coin * 100, roomId)
            }
            next(httpFlow) { res ->
                val ok = res.ok
                val code = res.code
                val msg = res.msg
                if (!ok) {
                    // Failure code 803 shows the recharge dialog instead of the server message;
                    // any other failure only toasts msg.
                    if (code == 803) {
                        viewState.value = RouletteViewState.ShowRechargeDialog
                    } else {
                        msg.toastShort()
                    }
                } else {
                    // A successful bet posts no view state; it only asks the wallet provider to
                    // sync.
                    AroHelper.Mine.walletProvider.syncWallet()
                }
            }
        }
    }

    fun getGameRule() {
        launch {
            val httpFlow = httpFlow {
                GamesHttpApi.getRouletteGameRule()
            }
            next(httpFlow) { res ->
                val ok = res.ok
                val code = res.code
                val msg = res.msg
                val rouletteRuleInfo = res.data
                // State is posted only when the call succeeds and the rule is neither null nor
                // empty; otherwise nothing is shown, not even a toast.
                if (ok && !rouletteRuleInfo?.rule.isNullOrEmpty()) {
                    rouletteRuleInfo?.let {
                        viewState.value =
                            RouletteViewState.ReqRouletteRuleInfo(
                                it.rule
                            )
                    }
                    // Preload the rule image off the main thread
                    withContext(MIO) {
                        ImageLoader.getDefault().getUrlDrawableMin(rouletteRuleInfo?.rule)
                    }
                }
            }
        }
    }

    fun getGameInfo(gameId: Long = 0, delayTime: Long = 0) {
        launch {
            val httpFlow = httpFlow {
                // The wait runs inside the flow before the request, so a delayTime of 2000 waits
                // two seconds and then fetches; zero or a negative value fetches at once.
                if (delayTime > 0) {
                    delay(delayTime)
                }
                GamesHttpApi.getRouletteGameInfo(gameId)
            }
            next(httpFlow) { res ->
                val ok = res.ok
                val msg = res.msg
                val rouletteInfo = res.data
                if (ok) {
                    // A successful response with null data posts nothing, while a failed call
                    // posts ReqRouletteInfoFailed carrying the server message.
                    if (rouletteInfo != null) {
                        viewState.value = RouletteViewState.ReqRouletteInfo(rouletteInfo)
                    }
                } else {
                    viewState.value = RouletteViewState.ReqRouletteInfoFailed(msg)
                }
            }
        }
    }

    fun getGameResult(gameId: Long, endTime: Long) {
        launch {
            val httpFlow = httpFlow {
                GamesHttpApi.getRouletteGameResult(gameId)
            }
            next(httpFlow) { res ->
                val ok = res.ok
                val msg = res.msg
                val result = res.data
                // Only a successful call with data posts ReqRouletteResult; a failed call or null
                // data just toasts msg and posts no state.
                if (ok && result != null) {
                    result.let {
                        viewState.value = RouletteViewState.ReqRouletteResult(it)
                    }
                } else msg.toastShort()
            }
        }
    }
}
