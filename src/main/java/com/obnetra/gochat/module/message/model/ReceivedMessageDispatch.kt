/*
 * Feeds received messages, in list order, into the chat model's channel, skipping each one whose
 * conversation id differs from MessageUtils.nowChatId when it is checked.
 */
package com.obnetra.gochat.module.message.model

import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MessageUtils
import com.tencent.mars.xlog.Mloger

suspend fun dispatchReceivedMessages(
    messages: List<MOMessage>,
    model: ChatModel
) {
    Mloger.D("消息通道Channel  接收到消息")
    // An empty list sends nothing and only logs.
    messages.forEach { msg ->
        Mloger.D("消息通道Channel  接收到消息  ${msg.conversationId}    ${MessageUtils.nowChatId}")
        // Skips messages outside the current chat
        if (msg.conversationId != MessageUtils.nowChatId) return@forEach
        model.channel.send(msg)
    }
}
