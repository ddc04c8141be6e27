/*
 * Looks up an account by id through StoreSocketApi and publishes a successful reply as a
 * ReqSearchResult state on viewState for observers. A reply that is not ok only shows its msg as a
 * short toast and leaves viewState unchanged.
 */
package com.obnetra.gochat.module.mine.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.mine.http.StoreSocketApi

class PropStoreSearchViewModel : StateViewModel<PropStoreSearchViewState>() {

    override val viewState: MutableLiveData<PropStoreSearchViewState> = MutableLiveData()

    //搜索id
    fun searchAccount(accountId: String) {
        launch {
            val userSearchResult = httpFlow { StoreSocketApi.searchAccount(accountId) }
            next(userSearchResult) {
                // Assigning value is LiveData setValue, which must run on the main thread, so this
                // block has to run there.
                if (it.ok)
                    //获取到用户信息
                    viewState.value = PropStoreSearchViewState.ReqSearchResult(it.data)
                else
                    it.msg.toastShort()
            }
        }

    }

}
