/*
 * Saves the updated message through the chat manager on the caller's dispatcher, then refreshes it
 * in the chat list on the main dispatcher.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun refreshQAMessage(moMessage: MOMessage, model: ChatViewModel) {
    MessageClient.instance.chatManager().updateMessage(moMessage)
    withContext(Dispatchers.Main){
        model.chatModel.refreshMOMessage(moMessage)
    }
}
