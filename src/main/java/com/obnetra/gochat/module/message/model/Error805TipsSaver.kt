package com.obnetra.gochat.module.message.model

import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.utils.MessageDataUtils

/**
 * Same as error901TipsSaver except false is passed as the fourth argument.
 */
suspend fun ChatModel.Companion.error805TipsSaver(msg: MOMessage, errorMsg: String): MOMessage {
    return MessageDataUtils.saveTipsNormalMessage(
        msg.conversationId,
        msg.conversationType,
        errorMsg,
        false
    )
}
