/*
 * Asks the server to recall a message, identified by its recipient and message id, and returns the
 * result unchanged.
 */
package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.https.ChatSocketApi
import com.obnetra.gochat.lib.message.model.MOMessage

internal suspend fun ChatViewModel.requestRecallMessage(message: MOMessage): BeanResult<Any> {
    return ChatSocketApi.recallMessage(message.to, message.msgId)
}
