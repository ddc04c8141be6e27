/*
 * Fetches a voice room's manager list and runs manager operations through DatingSocketApi, each
 * wrapped in httpFlow on viewModelScope, then posts the outcome to viewState as a
 * DatingRoomManagerViewState. Each call launches its own coroutine, so overlapping calls reach
 * observers in whatever order they finish.
 */
package com.obnetra.gochat.module.dating.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.framework.viewmodel.StateViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import kotlinx.coroutines.launch

class DatingRoomManagerViewModel : StateViewModel<DatingRoomManagerViewState>() {
    override val viewState = MutableLiveData<DatingRoomManagerViewState>()

    fun getRoomManagerList(roomId: Long) {
        viewModelScope.launch {
            val flow = httpFlow {
                DatingSocketApi.getRoomManagerList(roomId)

            }
            flow.next {
                if (this.ok){
                    // A successful reply with null data posts nothing, so observers see no state
                    // change.
                    data?.let {
                        viewState.value = DatingRoomManagerViewState.CreateRoomSuccess(it)

                    }
                }else{
                    // A negative code swaps the message for the localized network error text,
                    // while zero or positive codes keep the reply's own msg.
                    if (this.code < 0) this.msg = StringUtils.getString(R.string.network_error)
                    viewState.value = DatingRoomManagerViewState.CreateRoomError(this.msg, this.code)

                }
            }
        }

    }

    fun roomManagerOperate(roomId: Long, op: Int, account: String) {
        viewModelScope.launch {
            val flow = httpFlow {
                DatingSocketApi.roomManagerOperate(roomId,op,account)
            }
            flow.next {
                if (this.ok){
                    // Echoes account and op back so the observer can tell which operation on which
                    // user succeeded.
                    viewState.value = DatingRoomManagerViewState.RoomManagerOperateSuccess(account,op)

                }else{
                    if (this.code < 0) this.msg = StringUtils.getString(R.string.network_error)
                    viewState.value = DatingRoomManagerViewState.RoomManagerOperateError(this.msg, this.code)

                }
            }
        }
    }

}
