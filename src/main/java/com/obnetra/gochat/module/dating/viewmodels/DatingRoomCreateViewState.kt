/*
 * Sealed outcomes of room creation: an error with server message and code, or success with the
 * CreateRoomReply.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState
import com.obnetra.gochat.lib.message.bean.CreateRoomReply

sealed class DatingRoomCreateViewState : BaseViewState() {
    class CreateRoomError(val msg: String, val code: Int) : DatingRoomCreateViewState()

    class CreateRoomSuccess(val data: CreateRoomReply) :
        DatingRoomCreateViewState()
}
