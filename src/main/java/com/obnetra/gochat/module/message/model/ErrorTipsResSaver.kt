/*
 * Saves a tips message into msg's conversation, with the message_violation_tips resource as its
 * text and false as the fourth argument, and returns the saved message.
 */
package com.obnetra.gochat.module.message.model

import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.utils.MessageDataUtils

suspend fun ChatModel.Companion.errorTipsResSaver(msg: MOMessage): MOMessage {
    return MessageDataUtils.saveTipsNormalMessage(
        msg.conversationId,
        msg.conversationType,
        string(com.obnetra.gochat.module.message.R.string.message_violation_tips),
        false
    )
}
