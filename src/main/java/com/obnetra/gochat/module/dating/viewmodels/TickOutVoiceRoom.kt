package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

// Sends the kick request, then hands the reply to the result handler.
suspend fun tickOutVoiceRoom(userId: Long, block: Boolean, model: VoiceRoomPersonalViewModel) {
    httpFlow {
        tickOutHttpBlock(userId, block)
    }.next {
        // userId and block are passed on again because the result handler needs them together with
        // model.
        tickOutCollector(it, userId, model, block)
    }
}
