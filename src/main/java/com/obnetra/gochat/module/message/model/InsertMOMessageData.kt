package com.obnetra.gochat.module.message.model

import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.utils.ChatUtils
import com.tencent.mars.xlog.Mloger

suspend fun insertMOMessageData(
    messages: List<MOMessage>,
    model: ChatModel
): List<BaseMessageItem> {
    Mloger.D("================处理消息 $messages")
    val messageList = mutableListOf<BaseMessageItem>()
    messages.forEach { msg ->
        if (model.checkBelongThisChat(msg)) {
            val baseMessageItem = ChatUtils.createMessageItem(msg.clone())
            // Only messages not yet in the chat list are added
            if (model._messageList.find { it.imMessage.msgId == msg.msgId } == null) {
                // Each item added in one call is compared with the previous item in the batch,
                // or with the last message already in the list; null when both are empty.
                baseMessageItem.hasTime = baseMessageItem.hasTimeAfter(
                    messageList.lastOrNull()?.imMessage?.timestamp
                        ?: model._messageList.lastOrNull()?.imMessage?.timestamp
                )
                messageList.add(baseMessageItem)
            }
        }
    }

    return messageList
}
