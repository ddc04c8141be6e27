/*
 * Runs keyword searches through DatingSocketApi for rooms, users or families and publishes each
 * outcome as a DatingSearchViewState on viewState. Each method launches a coroutine, wraps the API
 * call in httpFlow and, in next, sets a success or error state. All three write the same LiveData,
 * so it holds whichever result was set last.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData

import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.http.DatingSocketApi

class DatingSearchViewModel : StateViewModel<DatingSearchViewState>() {
    override val viewState: MutableLiveData<DatingSearchViewState> = MutableLiveData()

    fun searchRoom(keyword: String) {
        launch {
            // The second argument selects the category: 1 here, 2 in searchUser, 3 in
            // searchFamily.
            httpFlow { DatingSocketApi.search(keyword, 1) }.next {
                // An ok response with null data still takes the error branch, passing on its msg
                // and code.
                if (it.ok && it.data != null) {
                    viewState.value = DatingSearchViewState.SearchRoomSuccess(it.data!!)
                } else {
                    viewState.value = DatingSearchViewState.SearchRoomError(it.msg, it.code)
                }
            }
        }
    }

    fun searchUser(keyword: String) {
        launch {
            httpFlow { DatingSocketApi.search(keyword, 2) }.next {
                if (it.ok && it.data != null) {
                    viewState.value = DatingSearchViewState.SearchUserSuccess(it.data!!)
                } else {
                    viewState.value = DatingSearchViewState.SearchUserError(it.msg, it.code)
                }
            }
        }
    }

    /**
     * Family results use their own state types, so observers can tell them apart from room and
     * user results on the shared viewState.
     */
    fun searchFamily(keyword: String) {
        launch {
            httpFlow { DatingSocketApi.search(keyword, 3) }.next {
                if (it.ok && it.data != null) {
                    viewState.value = DatingSearchViewState.SearchFamilySuccess(it.data!!)
                } else {
                    viewState.value = DatingSearchViewState.SearchFamilyError(it.msg, it.code)
                }
            }
        }
    }
}
