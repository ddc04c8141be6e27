/*
 * Prepares an outgoing message and starts the sender that matches its type. The message is stamped
 * as the current user's, and the save flag may be cleared. A chat event is reported, and then an
 * ISend is chosen. Enqueueing into MessageQueueTask is registered as that sender's end job before
 * startMake is called.
 */
package com.obnetra.gochat.lib.message

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.chat.queue.MessageQueueTask
import com.obnetra.gochat.lib.message.chat.send.FileSend
import com.obnetra.gochat.lib.message.chat.send.ISend
import com.obnetra.gochat.lib.message.chat.send.ImageSend
import com.obnetra.gochat.lib.message.chat.send.SendConf
import com.obnetra.gochat.lib.message.chat.send.TextSend
import com.obnetra.gochat.lib.message.chat.send.VideoSend
import com.obnetra.gochat.lib.message.chat.send.VoiceSend
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.utils.MConfigManager

suspend fun sendMessageTask(msg: MOMessage, config: SendConf, manager: MOChatManager) {
    msg.msg.msg.senderId = MConfigManager.userName
    msg.msg.msg.isSelf = true

    // The save flag is turned off only for customer conversations where the current user is a
    // customer. This changes the shared config object, so the queued task built later sees the
    // same value.
    if (msg.conversationType == MOConversationType.Customer){
        val isCustomer = UserInfoUtils.instance.isCustomer
        if (isCustomer){
            config.save = false
        }
    }
    manager.reportChatEvent(msg)
    // Any type not listed here, text included, is handled by TextSend.
    val send: ISend = when (msg.msgType) {
        MOMessageType.IMAGE -> {
            ImageSend(msg, manager, config)
        }
        MOMessageType.VIDEO -> {
            VideoSend(msg, manager, config)
        }
        MOMessageType.VOICE -> {
            VoiceSend(msg, manager, config)
        }
        MOMessageType.FILE -> {
            FileSend(msg, manager, config)
        }
        else -> {
            TextSend(msg, manager, config)
        }
    }
    // The queue step is handed over before startMake, so it is in place before the sender begins
    // its work.
    send.endJob {
        val msgTask = MessageQueueTask.MsgTask(msg, manager, config)
        MessageQueueTask.addFunc(msgTask)
    }
    send.startMake()
}
