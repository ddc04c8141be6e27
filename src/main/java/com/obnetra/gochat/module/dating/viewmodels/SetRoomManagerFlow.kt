/*
 * Sends the room manager operation for account in roomId, then hands the reply and the current
 * manager flag to its collector.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

internal suspend fun setRoomManagerFlow(
    roomId: Long,
    resOp: Int,
    account: String,
    model: VoiceRoomPersonalViewModel,
    manager: Boolean
) = httpFlow {
    setRoomManagerHttpBlock(
        roomId, resOp, account
    )
}
    .next { value ->
        setRoomManagerCollector(value, model, manager)
    }
