/*
 * Loads pages of media messages for one conversation around an anchor timestamp on the IO
 * dispatcher, then posts each page with its direction through a read-only LiveData. The first page
 * runs two queries one after the other: media after the anchor, then media before it. Observers
 * therefore get two LoadMediaList states in that order. Later pages are requested with a new
 * anchor time and direction.
 */
package com.obnetra.gochat.module.message.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.viewstates.ChatMediaDetailViewState
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatMediaDetailViewModel: BaseViewModel() {

    companion object {
        /**
         * This count is requested from both chat-manager queries on each load.
         */
        const val IMG_SIZE = 20
    }

    // 聊天图片查看状态
    private val _chatMediaStateLiveData = MutableLiveData<ChatMediaDetailViewState>()

    // 聊天图片查看状态（只读）
    val chatMediaStateLiveData: LiveData<ChatMediaDetailViewState> get() = _chatMediaStateLiveData

    fun nextChatMediaByTime(
        chatId: Long,
        chatType: MOConversationType,
        sendTime: Long,
        before: Boolean
    ) {
        launch(Dispatchers.IO) {
            nextChatMediaByTimeInternal(
                chatId, chatType, sendTime, before
            )
        }
    }

    /**
     * Shared by the public entry points so that they run the same query and publishing logic.
     */
    private suspend fun nextChatMediaByTimeInternal(
        chatId: Long,
        chatType: MOConversationType,
        sendTime: Long,
        before: Boolean
    ) {
        // 通过时间筛选之前或之后的 20 条图片
        val list = if (before) {
            // Only the earlier-media list is reversed; the later-media list is posted as the query
            // returns it.
            MessageClient.getInstance().chatManager()
                .getMediaMessageBefore(chatId, chatType, sendTime, IMG_SIZE).reversed()
        } else {
            MessageClient.getInstance().chatManager()
                .getMediaMessageAfter(chatId, chatType, sendTime, IMG_SIZE)
        }

        // LiveData.value may only be set on the main thread, so the result is handed back from the
        // IO dispatcher.
        withContext(Dispatchers.Main) {
            // The before flag travels with the list so the observer can tell which side of the
            // anchor the page belongs to.
            _chatMediaStateLiveData.value = ChatMediaDetailViewState.LoadMediaList(list, before)
        }
    }

    fun getChatMediaFirstPage(imMessage: MOMessage) {
        // Both queries share one coroutine and the same timestamp, so the after page is always
        // posted before the before page.
        launch(Dispatchers.IO) {
            // 首先加载查看图片之后的 20 张图片
            nextChatMediaByTimeInternal(
                imMessage.conversationId,
                imMessage.conversationType,
                imMessage.timestamp,
                false
            )

            // 然后加载查看图片之前的 20 张图片
            nextChatMediaByTimeInternal(
                imMessage.conversationId,
                imMessage.conversationType,
                imMessage.timestamp,
                true
            )
        }
    }
}
