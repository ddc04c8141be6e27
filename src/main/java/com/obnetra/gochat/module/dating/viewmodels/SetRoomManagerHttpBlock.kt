/*
 * Wraps the socket API call that performs a room manager operation on an account.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.module.dating.http.DatingSocketApi

internal suspend fun setRoomManagerHttpBlock(
    roomId: Long,
    resOp: Int,
    account: String
) = run {
    DatingSocketApi.roomManagerOperate(roomId, resOp, account)
}
