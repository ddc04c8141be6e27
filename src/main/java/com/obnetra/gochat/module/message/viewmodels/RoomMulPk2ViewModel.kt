/*
 * Sends the call to end a RoomMulPk2 for a room and pk id, then posts the outcome to state. The
 * response's ok flag picks which RoomMulPk2State is posted.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.module.message.http.MessageSocketApi

class RoomMulPk2ViewModel : BaseViewModel() {

    val state = MutableLiveData<RoomMulPk2State>()

    fun endRoomMulPk2(roomId: Long, pkId: Long) {
        launch {
            next(
                httpFlow {
                    MessageSocketApi.endRoomMulPk2(roomId, pkId)
                }
            ) {
                // Each call creates a new state object, so observers see every result.
                if (it.ok) {
                    state.value = RoomMulPk2State.EndRoomMulPk2Success()
                } else {
                    state.value = RoomMulPk2State.EndRoomMulPk2Error(it.msg, it.code)
                }
            }
        }
    }


}
