/*
 * Logs the message id for the channel push, then passes the message to insertMOMessage to add it
 * to the list.
 */
package com.obnetra.gochat.module.message.model

import com.obnetra.gochat.lib.message.model.MOMessage
import com.tencent.mars.xlog.Mloger

fun ChatModel.pushMessageToUiOne(moMessage: MOMessage) {
    Mloger.D("消息通道Channel 推送消息到界面   ${moMessage.msgId}")
    insertMOMessage(moMessage)
}
