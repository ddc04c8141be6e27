/*
 * Deletes one message on the server first, and only on an ok response removes it from the chat
 * model and from local storage; otherwise it shows the server's message as a toast.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.https.ChatSocketApi
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.toast

import kotlinx.coroutines.Dispatchers

/**
 * 删除消息
 */
fun ChatViewModel.deleteMessage(message: MOMessage) {
    //删除服务器的
    launch {
        httpFlow {
            ChatSocketApi.deleteSingleChatMessage(
                message.to,
                message.msgId
            )
        }.next { msgResponse ->
            if (msgResponse.ok) {
                chatModel.removeMessage(message)
                // The local row is deleted before the conversation's last message is recomputed,
                // so the deleted message cannot remain as the preview.
                launch(Dispatchers.IO) {
                    MessageClient.instance.chatManager()
                        .delMessageById(
                            message.conversationId, message.conversationType, message.msgId
                        )
                    MessageClient.instance
                        .chatManager()
                        .updateConversationLastMessage(
                            message.conversationId, message.conversationType
                        )
                }
            } else {
                msgResponse.msg.toast()
            }
            // Runs after both the success and the failure branch, so the progress dialog is
            // cleared either way.
            progressDialogState.value = false
        }
    }
}
