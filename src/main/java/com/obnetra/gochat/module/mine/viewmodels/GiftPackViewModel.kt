/*
 * Fetches the gift pack list and buys packs through StoreSocketApi, posting each outcome to
 * viewState as a GiftPackViewState. Each method runs its request inside launch with httpFlow, and
 * next uses the response's ok flag to pick a success or failure state, passing along its msg.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.mine.bean.BeanGiftPackInfo
import com.obnetra.gochat.module.mine.http.StoreSocketApi

class GiftPackViewModel : StateViewModel<GiftPackViewState>() {

    override val viewState: MutableLiveData<GiftPackViewState> = MutableLiveData()

    fun requestGiftPackList(){
        launch {
            httpFlow { StoreSocketApi.getGiftPackList() }.next {
                if (it.ok){
                    // A missing data or items leaves the list empty, so an ok response still posts
                    // a list state.
                    var list: List<BeanGiftPackInfo> = emptyList()
                    val data = it.data?.let {
                        it.items
                    }
                    data?.let {
                        list = it
                    }
                    // Right-to-left layouts get the order reversed, e.g. packs A, B, C are posted
                    // as C, B, A.
                    if (LanguageHelper.isRtl()) {
                        list = list.reversed()
                    }
                    viewState.value = GiftPackViewState.ReqGiftPackList(list)
                }else{
                    viewState.value = GiftPackViewState.ReqGiftPackFailed(it.msg)
                }
            }
        }
    }

    fun buyGiftPack(packId: Long){
        // Loading is posted before the request starts and stays until a purchase state replaces
        // it.
        viewState.value = GiftPackViewState.Loading
        launch {
            httpFlow { StoreSocketApi.buyGiftPack(packId) }.next {
                if (it.ok){
                    viewState.value = GiftPackViewState.BuyGiftPackSuccess
                }else{
                    viewState.value = GiftPackViewState.BuyGiftPackFailed(it.msg,it.code)
                }
            }
        }
    }
}
