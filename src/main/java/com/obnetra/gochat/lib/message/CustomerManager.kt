package com.obnetra.gochat.lib.message

import com.obnetra.gochat.lib.api.arouter.bean.BeanCmStealthReply
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.bean.BeanCustomerConversation
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.https.ContactSocketApi
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger

/**
 * The inbox of a customer-service account: the users assigned to it (from the server), whether
 * each was taken on, their unread counts and last messages. Customer messages of such an account
 * are kept here instead of in the conversation list.
 */
class CustomerManager private constructor() {

    private val mConversations = mutableListOf<BeanCustomerConversation>()

    /** Unread messages over the whole inbox */
    val allUnReadCount: Int
        get() = synchronized(mConversations) { mConversations.sumOf { it.unread } }

    /**
     * Reloads the inbox from the server and returns a copy of it. On failure the cached inbox is
     * returned.
     */
    suspend fun getConversation(): MutableList<BeanCustomerConversation> {
        syncServiceNotAccessContact(notify = false)   // the caller shows the list itself; an event would reload it again
        return synchronized(mConversations) { mConversations.toMutableList() }
    }

    /**
     * Loads the assigned users of a customer-service account; other users have none. With [notify], the open inbox is told.
     */
    suspend fun syncServiceNotAccessContact(notify: Boolean = true) {
        if (!UserInfoUtils.instance.isCustomer) return
        val result = ContactSocketApi.getNotAccessContact()
        if (!result.ok) {
            Mloger.d("syncServiceNotAccessContact failed ${result.code} ${result.msg}")
            return
        }
        val items = result.data?.items ?: emptyList()
        synchronized(mConversations) {
            val old = mConversations.associateBy { it.user.id }
            mConversations.clear()
            items.forEach { contact ->
                val msg = contact.msg?.let { MsgModelUtils.getMessageByReceiver(it) }
                    ?: old[contact.user.id]?.msg
                mConversations.add(BeanCustomerConversation(contact.user, contact.accept, contact.unread, msg))
            }
        }
        if (notify) MessageEventHelper.customerMessageEvent().postValue(Any())
    }

    /**
     * Takes the user on; the user's row is marked accepted when the server agrees.
     */
    suspend fun accessContact(id: Long): BeanResult<Any> {
        val result = ContactSocketApi.accessContact(id)
        if (result.ok) {
            synchronized(mConversations) {
                mConversations.firstOrNull { it.user.id == id }?.accept = true
            }
        }
        return result
    }

    /**
     * Turns the account's hidden state over; the reply holds the new state.
     */
    suspend fun setHideEntryStatus(): BeanResult<BeanCmStealthReply> {
        return ContactSocketApi.customerHideEntry()
    }

    /**
     * Records a customer message as the last of its row; a message from the user adds one unread.
     */
    fun addLastMessage(msg: MOMessage) {
        if (msg.conversationType != MOConversationType.Customer) return
        synchronized(mConversations) {
            val conversation = mConversations.firstOrNull { it.user.id == msg.conversationId } ?: return@synchronized
            val last = conversation.msg
            if (last == null || last.timestamp <= msg.timestamp) {
                conversation.msg = msg
            }
            if (!msg.isSender) conversation.unread++
        }
        MessageEventHelper.customerMessageEvent().postValue(msg)
    }

    /**
     * Clears the unread count of the user's row, here and on the server.
     */
    fun markConversationAsRead(conversationId: Long) {
        synchronized(mConversations) {
            mConversations.firstOrNull { it.user.id == conversationId }?.unread = 0
        }
        mLaunch {
            ContactSocketApi.markCustomerRead(conversationId, MOConversationType.Customer, emptyList(), true)
        }
        MessageEventHelper.customerMessageEvent().postValue(conversationId)
    }

    /**
     * The conversation with the user was closed on the server: the row is no longer taken on.
     */
    fun disCustomer(chatId: Long) {
        synchronized(mConversations) {
            mConversations.firstOrNull { it.user.id == chatId }?.accept = false
        }
        MessageEventHelper.customerMessageEvent().postValue(chatId)
    }

    /**
     * Another account took the user on, so the row leaves this inbox.
     */
    fun removeContactAccessStatus(userId: Long) {
        synchronized(mConversations) {
            mConversations.removeAll { it.user.id == userId }
        }
        MessageEventHelper.customerMessageEvent().postValue(userId)
    }

    fun clearCache() {
        synchronized(mConversations) {
            mConversations.clear()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: CustomerManager by lazy { CustomerManager() }
    }
}
