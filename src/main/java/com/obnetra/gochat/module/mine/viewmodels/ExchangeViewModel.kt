/*
 * Loads exchange info and submits exchanges through StoreSocketApi; each call launches a coroutine
 * that runs the request in httpFlow and, on an ok response with data, sets a matching
 * ExchangeViewState on viewState.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.http.StoreSocketApi

class ExchangeViewModel : StateViewModel<ExchangeViewState>() {

    override val viewState = MutableLiveData<ExchangeViewState>()

    fun requestExchangeInfo() {
        launch{
            httpFlow{ StoreSocketApi.getExchangeInfo() }.next{
                // A response that is not ok or has no data leaves the state unchanged and shows
                // nothing, unlike exchangeCoins.
                if(it.ok && it.data != null){
                    viewState.value = ExchangeViewState.ReqDiamondBalance(it.data!!)
                }
            }
        }
    }

    fun exchangeCoins(diamond:String) {
        launch{
            httpFlow{ StoreSocketApi.exchangeCoin(diamond) }.next{
                if(it.ok && it.data != null){
                    viewState.value = ExchangeViewState.ExchangeDiamondSuccess(it.data!!)
                    // The wallet sync runs only after the success state has been set.
                    AroHelper.Mine.walletProvider.syncWallet()
                }else{
                    // A failed exchange sets no state and only toasts the server message.
                    it.msg.toastShort()
                }
            }
        }

    }

}
