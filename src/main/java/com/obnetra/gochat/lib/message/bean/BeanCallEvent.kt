package com.obnetra.gochat.lib.message.bean

import com.obnetra.gochat.lib.message.model.MOMessageType

/**
 * A tap that asks the open chat to start a call: with whom, voice or video (a call message type),
 * and from which entrance.
 */
data class BeanCallEvent(
    val chatId: Long,
    val type: MOMessageType,
    val callEntranceType: Int = 0
)
