/*
 * Fetches fruit-game info, results, rules and king data and places bets through GamesSocketApi,
 * posting each reply as a FruitViewState on viewState. Each method launches a coroutine, wraps the
 * API call in httpFlow and reads ok, data, msg and code inside next. Only getFruitInfo keeps
 * state, caching the last good info in curFruitInfo.
 */
package com.valtador.game.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.MIO
import com.valtador.game.bean.BeanFruitInfo
import com.valtador.game.http.GamesSocketApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FruitViewModel : StateViewModel<FruitViewState>(){

    /**
     * Set only by a successful getFruitInfo; it stays null until then and is not cleared on a
     * later error.
     */
    var curFruitInfo : BeanFruitInfo? = null

    override val viewState = MutableLiveData<FruitViewState>()

    fun getFruitInfo() {
        viewModelScope.launch {
            val flow = httpFlow { GamesSocketApi.getGameFruitInfo() }
            flow.next {
                if (ok && data != null) {
                    curFruitInfo = data
                    viewState.value = FruitViewState.GetGameFruitInfoSuccess(data!!)
                } else {
                    viewState.value = FruitViewState.GetGameFruitInfoError(msg)
                }
            }
        }
    }


    fun getFruitResult(gameId : Long , endTime: Long) {
        viewModelScope.launch {
            val flow = httpFlow { GamesSocketApi.getGameFruitResult(gameId) }
            flow.next {
                if (ok && data != null) {

                    // A result with fruit 0 and neither lucky flag set is not shown as a result;
                    // endTime is never sent to the server and is only handed back in the state.
                    if (data?.winnerFruit?.fruit == 0
                        && data?.winnerFruit?.lucky1 == false
                        && data?.winnerFruit?.lucky2 == false) {
                        //需要再次获取
                        viewState.value = FruitViewState.ReGetGameFruitResultError(gameId,endTime)
                    } else {
                        viewState.value = FruitViewState.GetGameFruitResultSuccess(data!!)
                    }
                } else {
                    viewState.value = FruitViewState.Error(msg, code)
                }
            }
        }

    }

    fun betFruitCoin(fruit: Int, gameId: Long, coin: Long,roomId : Long) {
        viewModelScope.launch {
            // The server gets coin times 100, while the success state keeps the unscaled value, so
            // a bet of 5 sends 500 and reports 5.
            val flow = httpFlow { GamesSocketApi.betGameFruit(fruit, gameId, coin * 100 ,roomId) }
            flow.next {
                if (ok) {
                    viewState.value = FruitViewState.BetFruitSuccess(fruit, gameId, coin)
                } else if (code == 803) {
                    viewState.value = FruitViewState.ShowRechargeDialog()
                } else {
                    viewState.value = FruitViewState.Error(msg, code)
                }
            }
        }

    }


    fun reqFruitRuleInfo() {
        launch {
            val flow = httpFlow { GamesSocketApi.getGameFruitRuleInfo() }
            flow.next {
                if (ok) {
                    // A failed reply or missing rule posts nothing; otherwise the rule is posted
                    // first, then passed to the image loader on the MIO context.
                    data?.rule?.let {
                        viewState.value = FruitViewState.ReqFruitRuleInfo(it)
                        withContext(MIO) {
                            ImageLoader.default.getUrlDrawableMin(it)
                        }
                    }
                }
            }
        }
    }

    fun reqFruitKingInfo(){
        launch {
            val flow = httpFlow { GamesSocketApi.getFruitGameKingInfo() }
            flow.next {
                if(ok){
                    // Failed replies and null data post nothing.
                    data?.let { viewState.value = FruitViewState.ReqFruitKingInfo(it) }
                }
            }
        }
    }
}
