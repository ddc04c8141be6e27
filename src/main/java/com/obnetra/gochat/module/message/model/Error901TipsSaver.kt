package com.obnetra.gochat.module.message.model

import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.utils.MessageDataUtils

/**
 * Three-argument form; error805TipsSaver passes false as a fourth argument instead.
 */
suspend fun ChatModel.Companion.error901TipsSaver(msg: MOMessage, errorMsg: String): MOMessage {
    return MessageDataUtils.saveTipsNormalMessage(
        msg.conversationId,
        msg.conversationType,
        errorMsg
    )
}
