/*
 * Loads one page of a family's room list through DatingSocketApi and posts the outcome to
 * viewState as a success or error state. The pos field is the paging cursor shared across calls: a
 * refresh resets it to 0, and a successful reply with hasNext moves it to nextPos, so the next
 * call without refresh asks for the following page.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import kotlinx.coroutines.flow.Flow
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import kotlinx.coroutines.launch

class DatingFamilyRoomViewModel : StateViewModel<DatingFamilyRoomViewState>() {

    /**
     * Start position sent with each request; a reply without a next page leaves it unchanged.
     */
    var pos: Int = 0
    override val viewState: MutableLiveData<DatingFamilyRoomViewState> = MutableLiveData()


    val PAGE_SIZE = 20

    fun getFamilyRoom(familyId: Long, isRefresh: Boolean) {
        if (isRefresh) {
            this.pos = 0
        }
        viewModelScope.launch {
            val bean = httpFlow {
                DatingSocketApi.getFamilyRoom(pos, PAGE_SIZE, familyId)
            }
            next(bean) { data ->
                if (data.ok) {
                    // An ok reply whose data is null posts no state at all.
                    data.data?.let {
                        if (it.hasNext)
                            pos = it.nextPos.toInt()
                        viewState.value = DatingFamilyRoomViewState.GetFamilyRoomSuccess(it, isRefresh)
                    }
                } else {
                    // Negative codes are local network failures
                    if (data.code < 0) {
                        data.msg = StringUtils.getString(R.string.network_error)
                    }
                    viewState.value = DatingFamilyRoomViewState.Error(data.msg, data.code, isRefresh)
                }
            }
        }
    }

    /**
     * Hands the single result of a request flow to block.
     */
    private suspend fun <T> next(flow: Flow<T>, block: suspend (T) -> Unit) {
        flow.next { block(it) }
    }
}
