/*
 * Declares the actions a chat screen exposes to its input and message widgets: sending text,
 * replies, audio, images and invites, opening games, calls and rooms, and scrolling to the bottom.
 * Widgets call these methods, the implementing screen decides how each is carried out, and
 * isCanSend answers whether sending is allowed.
 */
package com.obnetra.gochat.module.message.widgets.chat

import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.bean.BeanGame
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.core.bean.MOMsgRelationshipInvite

/**
 * The receiptType default of 0 on sendText belongs to this interface, so implementations inherit
 * it and Kotlin forbids them from declaring their own default. sendCouple takes an onFinishRequest
 * callback alongside the invite.
 */
interface ChatView {

    /**
     * 发送语音邀请
     */
    fun sendVoiceInv()

    /**
     * cp 邀请
     */
    fun sendCouple(chatId: Long, couple: MOMsgCoupleInvite, onFinishRequest: () -> Unit)

    /**
     * 关系邀请
     */
    fun sendRelationship(chatId: Long, relationship: MOMsgRelationshipInvite)

    /**
     * 红包选择
     */
    fun sendRed()

    /**
     * 语音通话邀请操作
     */
    fun sendRTCInvite(callType: Int)

    /**
     * 常用语 设置
     */
    fun sendPhrase()

    /**
     * 发起通话
     */
    fun sendCall()

    /**
     * 贵族、发送
     */
    fun sendNobles()

    /**
     * 守护 发送
     */
    fun sendGuard()

    /**
     * 礼物赠送、发送
     */
    fun sendGift()

    /**
     * 跳转到语音房
     */
    fun goVoiceRoom(roomId: Long)

    /**
     * 跳转到相亲房
     */
    fun goDatingRoom(roomId: Long, roomType: Int, token: String)

    /**
     * 打开 拍照
     */
    fun openCamera()

    /**
     * 选择本地图片
     */
    fun selectImage()

    /**
     * 打开小游戏
     */
    fun sendGameLocal(type: Int)

    /**
     * h5小游戏
     */
    fun sendGameH5(game: BeanGame)

    /**
     * 发送回复消息
     */
    fun sendReply(text: String, repMsg: MOMessage)

    /**
     * 发送文本信息
     */
    fun sendText(text: String, receiptType: Int = 0)

    /**
     * 是否可以发送
     */
    fun isCanSend(): Boolean

    /**
     * 滑动到最底部
     */
    fun performScrollToBottom()

    /**
     * 发送音频
     */
    fun sendAudio(duration: Long, filePath: String)


}
