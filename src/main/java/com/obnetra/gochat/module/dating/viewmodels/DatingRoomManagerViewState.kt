/*
 * Outcomes posted by DatingRoomManagerViewModel: the manager list load and manager operations each
 * have a success case and an error case, and the errors carry a message and code.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.bean.VoiceRoomManagerListReply

sealed class DatingRoomManagerViewState : BaseViewState() {
    class CreateRoomError(val msg: String, val code: Int) : DatingRoomManagerViewState()
    class RoomManagerOperateError(val msg: String, val code: Int) : DatingRoomManagerViewState()

    /**
     * Posted when the manager list reply arrives with data.
     */
    class CreateRoomSuccess(val data: VoiceRoomManagerListReply) : DatingRoomManagerViewState()
    class RoomManagerOperateSuccess(val account: String, val op: Int) : DatingRoomManagerViewState()

}
