/*
 * Declares the chat screen's sending actions: generic, text, reply and mention messages, voice,
 * video and image, voice and RTC invites, red packets, two games, couple and relationship invites,
 * plus resend, recall and deleting all messages.
 */
package com.obnetra.gochat.module.message.model

import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.core.bean.MOMsgRelationshipInvite

interface ISendMessage {
    fun sendMessage(msg: MOMessage)

    //删除所有聊天信息
    fun deleteAllMessage()

    fun sendAt(target: String, userId: String, spanAll: String)

    //发送语音
    fun sendVoice(duration: Long, filePath: String)

    //发送语音邀请
    fun sendVoiceInvite(roomId: Long, avatar: String, name: String)

    //发送红包
    fun sendRed(msgId: Long, redId: Long, attach: String, status: Int)

    //发送文本
    fun sendText(text: String, type: Int)

    //发送回复消息
    fun sendReply(txt: String, replyTarget: MOMessage, userId: String)

    //重发消息
    fun resend(messageItem: BaseMessageItem)

    fun recallMessage(messageItem: BaseMessageItem)

    //发送视频消息
    fun sendVideo(videoPath: String, duration: Int)

    //发送图片
    fun sendImage(path: String)

    //发送猜拳
    fun sendCaiquan()

    //发送骰子
    fun sendTouzi()

    fun sendRTCInvite(callType: Int)

    /**
     * Unlike sendRelationship, this also takes a callback that the implementation is handed along
     * with the invite.
     */
    fun sendCouple(chatId: Long,couple: MOMsgCoupleInvite, onFinishRequest:()->Unit )

    fun sendRelationship(chatId: Long,relationship: MOMsgRelationshipInvite)
}
