/*
 * Saves a tips message with the localized violation notice into the given message's conversation,
 * passing false as the last flag, and returns the message MessageDataUtils gives back.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.utils.MessageDataUtils

suspend fun sendTopViolationTips(msg: MOMessage): MOMessage {
    return MessageDataUtils.saveTipsNormalMessage(
        msg.conversationId,
        msg.conversationType,
        string(R.string.message_violation_tips),
        false
    )
}
