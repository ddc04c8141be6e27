/*
 * Saves the recalled message through the chat manager, then updates the last message of its
 * conversation, so the update sees the saved change.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage

internal fun ChatViewModel.updateRecalledMessage(message: MOMessage) {
    MessageClient.getInstance().chatManager().updateMessage(message)
    MessageClient.getInstance().chatManager().updateConversationLastMessage(
        message.conversationId,
        message.conversationType
    )
}
