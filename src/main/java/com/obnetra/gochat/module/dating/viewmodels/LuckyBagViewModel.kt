/*
 * Sends three lucky-bag requests through DatingSocketApi in coroutines: create, fetch receive
 * detail and receive. Each response becomes a LuckyBagViewState set on one shared LiveData. The
 * calls are independent, so whichever response is handled last sets the current state.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.http.DatingSocketApi

class LuckyBagViewModel : StateViewModel<LuckyBagViewState>() {

    /**
     * All three operations write here, so observers tell results apart by the LuckyBagViewState
     * subtype.
     */
    override val viewState: MutableLiveData<LuckyBagViewState> = MutableLiveData()


    fun createLuckyBag(type:Int,roomId:Long ,coinNum:Long ,num:Int) {
        launch {
            httpFlow {
                DatingSocketApi.createLuckyBag(type,roomId,coinNum,num)
            }.next {
                if (it.ok) {
                    // Success carries no payload, and the ok flag alone picks the branch.
                    viewState.value = LuckyBagViewState.CreateLuckyBagSuccess()
                } else {
                    viewState.value = LuckyBagViewState.CreateLuckyBagError(it.msg,it.code)
                }
            }
        }
    }

    fun requestLuckyBagReceiveDetail(bagId: Long) {
        launch {
            httpFlow {
                DatingSocketApi.requestLuckyBagReceiveDetail(bagId)
            }.next {
                if (it.ok) {
                    // An ok response with null data posts nothing, so observers get neither
                    // success nor error.
                    it.data?.let {
                        viewState.value = LuckyBagViewState.RequestLuckyBagReceiveDetailSuccess(it)
                    }
                } else {
                    viewState.value = LuckyBagViewState.RequestLuckyBagReceiveDetailError(it.msg,it.code)
                }
            }
        }
    }

    fun receiveLuckyBag(bagId: Long) {
        launch {
            httpFlow {
                DatingSocketApi.receiveLuckyBag(bagId)
            }.next {
                if (it.ok) {
                    // Same rule as the detail request: an ok response with null data leaves the
                    // state unchanged.
                    it.data?.let {
                        viewState.value = LuckyBagViewState.ReceiveLuckyBagSuccess(it)
                    }
                } else {
                    viewState.value = LuckyBagViewState.ReceiveLuckyBagError(it.msg,it.code)
                }
            }
        }
    }

}
