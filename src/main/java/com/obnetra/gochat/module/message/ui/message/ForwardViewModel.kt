/*
 * Builds outgoing chat messages that copy an existing message, or a forwarded share payload, into
 * a target conversation, and hands each one to the MessageClient chat manager together with
 * ChatModel. The first forward overload rebuilds a fresh message from a received MOMessage
 * according to its msgType. The other overloads take share beans, create the matching message
 * type, replace its content with the bean's fields serialized to JSON, and send it. No state is
 * kept between calls, and each send fetches the chat manager again.
 */
package com.obnetra.gochat.module.message.ui.message

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardDatingRoom
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardImage
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVideo
import com.obnetra.gochat.lib.api.arouter.bean.BeanForwardVoiceRoom
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.message.MOChatManager
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.chat.model.MOReplyMessageBody
import com.obnetra.gochat.lib.message.chat.model.MOTextMessageBody
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.module.message.model.ChatModel
import com.obnetra.im.sdk.core.bean.MOMsgDatingActShare
import com.obnetra.im.sdk.core.bean.MOMsgDatingInvite
import com.obnetra.im.sdk.core.bean.MOMsgImage
import com.obnetra.im.sdk.core.bean.MOMsgText
import com.obnetra.im.sdk.core.bean.MOMsgVideo
import com.obnetra.im.sdk.core.bean.MOMsgVoiceInvite
import com.obnetra.im.sdk.model.MOConversationType

class ForwardViewModel : BaseViewModel() {

    fun forward(
        moMessage: MOMessage,
        targetId: Long,
        targetConversationType: MOConversationType
    ) {
        // Each handled branch assigns this. Branches that reject their input return before the
        // send step, so the send step only sees a value that a branch built.
        var message: MOMessage? = null
        when (moMessage.msgType) {
            // A reply is forwarded as plain text. Only the text parsed from the body's
            // replyContent JSON goes into the new message, and the rest of the reply body is
            // dropped.
            MOMessageType.REPLY -> {
                val msgBody = moMessage.body
                // If msgType says REPLY but the body is not a reply body, the call returns without
                // sending anything.
                if (msgBody !is MOReplyMessageBody) {
                    return
                }
                // 获取被回复的消息内容
                val replyContent = msgBody.replyContent
                val gson = Gson()
                // Empty replyContent, and JSON that fails to parse, both give null instead of
                // throwing. The parse error is only printed.
                val replyData: MOMsgText? = if (!TextUtils.isEmpty(replyContent)) {
                    try {
                        gson.fromJson<MOMsgText>(replyContent, object : TypeToken<MOMsgText>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // A null parse result and a null text both become the empty string, so the single
                // emptiness check below covers every failure case.
                val replyText: String = replyData?.text.orEmpty()
                if (replyText.isEmpty()) return // 过滤空消息
                message = MOMessage.createTextSendMessage(
                    targetId,
                    targetConversationType,
                    replyText
                )
            }
            // Text is resent unchanged. A non-text body, an empty text or a null text ends the
            // call without sending.
            MOMessageType.TEXT -> {
                val msgBody = moMessage.body
                if (msgBody !is MOTextMessageBody) {
                    return
                }
                if (msgBody?.text?.isEmpty() == true) return // 过滤空消息

                message =
                    msgBody?.text?.let {
                        MOMessage.createTextSendMessage(
                            targetId,
                            targetConversationType,
                            it
                        )
                    } ?: return
            }
            // The message is created with an empty path, and the source message's content string
            // is then copied over as is. No local file is involved.
            MOMessageType.IMAGE -> {
                message =
                    MOMessage.createImageSendMessage(targetId, targetConversationType, "")
                message.content = moMessage.content
            }
            // Same approach as images: an empty path and 0 go to the factory, and the source
            // content string is reused verbatim.
            MOMessageType.VIDEO -> {
                message =
                    MOMessage.createVideoSendMessage(targetId, targetConversationType, "", 0)
                message.content = moMessage.content
            }
            // The activity-share content string is passed straight through to the factory without
            // being parsed.
            MOMessageType.DATING_ACT_SHARE -> {
                message =
                    MOMessage.createDatingActShareMessage(
                        targetId, targetConversationType,
                        moMessage.content
                    )
            }
            else -> {
            }
        }

        val chatManager: MOChatManager = MessageClient.getInstance().chatManager()
        // Unsupported types and empty replies leave nothing to send
        chatManager.sendMessage(message ?: return, ChatModel)
    }

    /**
     * Forwards an image described by a bean rather than by an existing message.
     */
    fun forward(
        beanForwardImage: BeanForwardImage,
        targetId: Long,
        targetConversationType: MOConversationType
    ) {
        // 在这里处理统一转发的图片消息逻辑
        val msgBody =
            MOMsgImage(
                beanForwardImage.url, beanForwardImage.width, beanForwardImage.height
            )
        val sendMessage =
            MOMessage.createImageSendMessage(targetId, targetConversationType, "")
        // The url, width and height reach the recipient only through this assignment, because the
        // factory was given an empty path.
        sendMessage.content = msgBody.toJson()
        MessageClient.getInstance().chatManager().sendMessage(sendMessage, ChatModel)
    }

    /**
     * Forwards a video bean. Url, cover, width, height, size and duration are serialized as
     * MOMsgVideo and overwrite the content of a message created with an empty path and 0.
     */
    fun forward(
        beanForwardVideo: BeanForwardVideo,
        targetId: Long,
        targetConversationType: MOConversationType
    ) {
        // 在这里处理统一转发的视频消息逻辑
        val msgBody =
            MOMsgVideo(
                beanForwardVideo.url, beanForwardVideo.cover, beanForwardVideo.width,
                beanForwardVideo.height, beanForwardVideo.size, beanForwardVideo.duration
            )
        val sendMessage =
            MOMessage.createVideoSendMessage(targetId, targetConversationType, "", 0)
        sendMessage.content = msgBody.toJson()
        MessageClient.getInstance().chatManager().sendMessage(sendMessage, ChatModel)
    }

    /**
     * Room id, avatar and name go to the factory. The same three fields, serialized as
     * MOMsgVoiceInvite, then replace the message content.
     */
    fun forward(
        beanForwardVoiceRoom: BeanForwardVoiceRoom,
        targetId: Long,
        targetConversationType: MOConversationType
    ) {
        val sendMessage = MOMessage.createVoiceInviteSendMessage(
            targetId,
            targetConversationType,
            beanForwardVoiceRoom.roomId,
            beanForwardVoiceRoom.avatar,
            beanForwardVoiceRoom.name
        )


        val content = MOMsgVoiceInvite(
            beanForwardVoiceRoom.roomId,
            beanForwardVoiceRoom.avatar,
            beanForwardVoiceRoom.name
        )
        sendMessage.content = content.toJson()
        MessageClient.getInstance().chatManager().sendMessage(sendMessage, ChatModel)
    }

    /**
     * Works like the voice-room overload but adds mode and token. The fields are passed to the
     * factory and also serialized as MOMsgDatingInvite into content.
     */
    fun forward(beanForwardDatingRoom: BeanForwardDatingRoom, targetId: Long, targetConversationType: MOConversationType) {
        val sendMessage = MOMessage.createDatingInviteSendMessage(
            targetId,
            targetConversationType,
            beanForwardDatingRoom.roomId,
            beanForwardDatingRoom.avatar,
            beanForwardDatingRoom.name,
            beanForwardDatingRoom.mode, beanForwardDatingRoom.token
        )
        sendMessage.content = MOMsgDatingInvite(
            beanForwardDatingRoom.roomId,
            beanForwardDatingRoom.avatar,
            beanForwardDatingRoom.name,
            beanForwardDatingRoom.mode, beanForwardDatingRoom.token
        ).toJson()
        MessageClient.getInstance().chatManager().sendMessage(sendMessage, ChatModel)
    }

    /**
     * Sends one separate activity-share message to each id in targetIds, all with the same
     * conversation type. An empty list sends nothing. params is wrapped and serialized again for
     * every target.
     */
    fun forward(params: String, targetIds: List<Long>, targetConversationType: MOConversationType) {
        targetIds.forEach {
            val sendMessage = MOMessage.createDatingActShareMessage(
                it,
                targetConversationType,
                MOMsgDatingActShare(params).toJson()
            )
            MessageClient.getInstance().chatManager().sendMessage(sendMessage, ChatModel)
        }
    }
}
