package com.obnetra.gochat.lib.message.utils

import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger

/**
 * Process-wide state kept in an object with no synchronization. Each setter simply overwrites the
 * last value.
 */
object MessageUtils {

    private var nowChatId: Long? = null

    private var nowChatType: MOConversationType? = null

    private var isInNowChat = false

    private var isInNowConversation = false

    private var isInNowCustomer = false

    /**
     * Passing null clears the current chat id.
     */
    fun setNowChatId(chatId: Long?) {
        nowChatId = chatId
        Mloger.d("当前会话Id  $chatId")
    }

    fun getNowChatId(): Long? {
        return this.nowChatId
    }

    /**
     * Passing null clears the current chat type.
     */
    fun setNowChatType(chatType: MOConversationType?) {
        nowChatType = chatType
        Mloger.d("当前会话类型  $chatType")
    }

    fun getNowChatType(): MOConversationType? {
        return this.nowChatType
    }

    fun setInNowChat(isInNowChat: Boolean) {
        Mloger.D("====================isInNowChat  $isInNowChat   ")
        this.isInNowChat = isInNowChat
    }

    fun isInNowChat(): Boolean {
        return this.isInNowChat
    }

    fun setInNowConversation(isInNowConversation: Boolean) {
        this.isInNowConversation = isInNowConversation
    }

    fun isInNowConversation(): Boolean {
        return this.isInNowConversation
    }

    fun setInNowCustomer(isInNowCustomer: Boolean) {
        this.isInNowCustomer = isInNowCustomer
    }

    fun isInNowCustomer(): Boolean {
        return this.isInNowCustomer
    }
}
