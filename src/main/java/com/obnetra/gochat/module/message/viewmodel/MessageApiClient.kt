package com.obnetra.gochat.module.message.viewmodel

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.https.ChatSocketApi
import com.obnetra.im.sdk.model.MOConversationType

/**
 * Message requests that are built first and run with select().
 */
object MessageApiClient {

    class Request<T>(private val block: suspend () -> BeanResult<T>) {
        suspend fun select(): BeanResult<T> = block()
    }

    /**
     * Recalls one of the user's messages; the receiver is read from the stored message.
     */
    fun messageRecall(msgId: Long): Request<Any> = Request {
        val message = MessageClient.getInstance().chatManager().getMessage(0L, MOConversationType.SingleChat, msgId)
        ChatSocketApi.recallMessage(message?.to ?: 0L, msgId)
    }
}
