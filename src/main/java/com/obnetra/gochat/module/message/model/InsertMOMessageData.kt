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
                // Every item added in one call gets the timestamp of the last message already in
                // the list, not of earlier items in the batch; null when that list is empty.
                baseMessageItem.hasTime = baseMessageItem.hasTimeAfter(model._messageList.lastOrNull()?.imMessage?.timestamp)
                messageList.add(baseMessageItem)
            }
        }
    }

    return messageList
}
