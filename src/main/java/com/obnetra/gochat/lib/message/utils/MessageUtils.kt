/*
 * Holds process-wide state about which chat the user is in: the current chat id and conversation
 * type, plus three flags. Each value has set and get functions. The id, type and in-chat flag also
 * have property forms with distinct JVM names, so the property accessors do not clash with the
 * functions. Only the set functions for id, type and in-chat log the change.
 */
package com.obnetra.gochat.lib.message.utils

import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger

object MessageUtils {

    private var mNowChatId: Long? = null

    private var mNowChatType: MOConversationType? = null

    private var mIsInNowChat = false

    /**
     * The conversation and customer flags have only function accessors and no property form.
     */
    private var isInNowConversation = false

    private var isInNowCustomer = false

    /**
     * Passing null clears the current chat id.
     */
    // Property forms of the accessors below, for callers that read them as properties.
    var nowChatId: Long?
        @JvmName("nowChatIdProperty") get() = mNowChatId
        /**
         * Property setters write the field directly and, unlike setNowChatId, log nothing.
         */
        @JvmName("setNowChatIdProperty") set(value) {
            mNowChatId = value
        }

    var nowChatType: MOConversationType?
        @JvmName("nowChatTypeProperty") get() = mNowChatType
        @JvmName("setNowChatTypeProperty") set(value) {
            mNowChatType = value
        }

    var isInNowChat: Boolean
        @JvmName("isInNowChatProperty") get() = mIsInNowChat
        @JvmName("setInNowChatProperty") set(value) {
            mIsInNowChat = value
        }

    fun setNowChatId(chatId: Long?) {
        mNowChatId = chatId
        Mloger.d("当前会话Id  $chatId")
    }

    fun getNowChatId(): Long? {
        return this.mNowChatId
    }

    fun setNowChatType(chatType: MOConversationType?) {
        mNowChatType = chatType
        Mloger.d("当前会话类型  $chatType")
    }

    fun getNowChatType(): MOConversationType? {
        return this.mNowChatType
    }

    fun setInNowChat(isInNowChat: Boolean) {
        Mloger.D("====================isInNowChat  $isInNowChat   ")
        this.mIsInNowChat = isInNowChat
    }

    fun isInNowChat(): Boolean {
        return this.mIsInNowChat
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
