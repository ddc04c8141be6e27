/*
 * Marks a conversation's unread messages as read. Group chats first publish their unread
 * @-mentions. Single chats with non-official users update the read time, pick one unread MP4 gift
 * to show, and mark each unread incoming message read. All other chats mark their messages read in
 * one call. Every path then marks the conversation read, updates its last message and posts a
 * conversation-list refresh.
 */
package com.obnetra.gochat.module.message.viewmodel

import android.text.TextUtils
import com.google.gson.Gson
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftFormat
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.obnetra.im.sdk.model.MOConversationType

internal suspend fun ChatViewModel.markUnread(conversationType: MOConversationType, chatId: Long) {
    val chatManager = MessageClient.getInstance().chatManager()

    //判断是否有人@自己的未读消息
    if (conversationType == MOConversationType.GroupChat) {
        val allAtMeList = chatModel.getAllAtMeListInUnread()
        messageAtListState.postValue(allAtMeList)
    }

    // Group chats and official accounts take the bulk path, which uses chatModel's own chatId and
    // type rather than the parameters.
    if (conversationType != MOConversationType.SingleChat || GlobalConfig.getInstance()
            .isOfficial(chatId)
    ) {
        MessageClient.getInstance().chatManager()
            .markMessageRead(chatModel.chatId, chatModel.conversationType)
    } else {
        MessageClient.getInstance().chatManager().updateFromReadTime(chatId, conversationType)
        val fromList = chatManager.getFromUnreadMessage(chatId, conversationType)
        /**
         * 优先处理动画礼物
         */
        fromList.reversed().firstOrNull { msg ->
            /**
             * 礼物反序列化
             */
            if (msg.msgType == MOMessageType.GIFT) {
                val content = msg.content
                // Empty content or malformed JSON gives null, so that message is skipped instead
                // of stopping the search.
                val giftExt: MOMsgGift? = if (!TextUtils.isEmpty(content)) {
                    try {
                        Gson().fromJson<MOMsgGift>(content, MsgGiftTypeToken().type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                giftExt?.gift?.format == GiftFormat.gf_mp4.value
            } else {
                false
            }
        }.also {
            // Because the list is reversed, this is the newest unread MP4 gift, or null when there
            // is none; showGift is called with null as well.
            showGift(it)
        }
        if (fromList.isNotEmpty()) {
            markRead(fromList)
        }
    }

    MessageClient.getInstance().chatManager().markConversationAsRead(chatId, conversationType)
    MessageClient.getInstance().chatManager().updateConversationLastMessage(chatId, conversationType)
    MessageEventHelper.refreshConversationEvent.postValue(null)
}
