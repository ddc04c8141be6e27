/*
 * Sealed outcome of endRoomMulPk2: success, or an error holding the returned message and code.
 */
package com.obnetra.gochat.module.message.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.BaseViewState

sealed class RoomMulPk2State : BaseViewState() {
    class EndRoomMulPk2Success : RoomMulPk2State()
    class EndRoomMulPk2Error(val msg: String, val code: Int) : RoomMulPk2State()
}
