/*
 * Builds the message screen's conversation list from conversations stored locally, attaching
 * contact info from an in-memory cache that is filled from the contact manager on a miss.
 * getConversations sorts by time, moves stuck conversations first, pulls the customer-service
 * conversation out and re-inserts it at the top only for non-customer users, then posts the list
 * to the LiveData. getCanDeleteConversation filters the last posted list. The contact cache is
 * shared between getConversations and the clearCacheContact overloads, which evict entries so the
 * next load refetches them.
 */
package com.obnetra.gochat.module.message.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.TimeUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.app.BuglyHelper
import com.obnetra.gochat.lib.base.app.BuglyReportError
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.module.message.bean.BeanConversationWrapper
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger

/**
 * 会话界面 Model
 */
class ConversationModel {
    /**
     * Contacts are matched by user.id against conversationId, so a conversation's id is treated as
     * the peer user's id.
     */
    private val _conversationList = mutableListOf<BeanConversationWrapper>()
    private val _contactInfoList = mutableListOf<BeanContactInfo>()

    /**
     * Starts with the empty backing list; each load posts a new list rather than changing this
     * one.
     */
    private val _conversationListLiveData =
        MutableLiveData<List<BeanConversationWrapper>>(_conversationList)
    val conversationListLiveData: LiveData<List<BeanConversationWrapper>> =
        _conversationListLiveData

    suspend fun getConversations(
        refreshConversationId: Long? = null,
        refreshConversationType: MOConversationType? = null
    ) {
        var totalUnRead = 0
        val conversations =
            MessageClient.instance.chatManager().getAllConversationFromLocal()
        val localList = conversations.sortedByDescending {
            it.timestamp
        }.map {
            totalUnRead += it.unReadMessageCount
            var beanContactInfo: BeanContactInfo? = null
            // 需要刷新的会话，重新获取联系人信息
            if (refreshConversationId != null && it.conversationId == refreshConversationId && it.conversationType == refreshConversationType) {
                beanContactInfo = MessageClient.instance.contactManager().getContactById(it.conversationId)
                // 刷新缓存
                beanContactInfo?.let {
                    // Removing before adding keeps one cache entry per user id; if the fetch
                    // returns null, the old cached entry stays.
                    _contactInfoList.removeAll { c ->
                        c.user.id == it.user.id
                    }
                    _contactInfoList.add(it)
                }
            } else {
                beanContactInfo =
                    _contactInfoList.firstOrNull { contact -> contact.user.id == it.conversationId }
                if (beanContactInfo == null) {
                    // An id of 0 is only reported; the lookup below still runs with it.
                    if (it.conversationId == 0L) {
                        BuglyHelper.d(
                            "[refreshConversationId]" + refreshConversationId + " [refreshConversationType]" + refreshConversationType + " [conversationId]" + it.conversationId + " [conversationType]" + it.conversationType + " [msg]" +it.lastMessage?.msg
                        )
                        Mloger.printErrStackTrace(
                            BuglyReportError(
                                msg = "getConversations [isAppDebug]${AppUtils.isAppDebug()} 获取服务端用户信息 userId 为 0"
                            )
                            , "getConversations [isAppDebug]${AppUtils.isAppDebug()} 获取服务端用户信息 userId 为 0"
                        )
                    }
                    val contact = MessageClient.instance.contactManager().getContactById(it.conversationId)
                    // A null result is not cached, so the same contact is fetched again on the
                    // next load.
                    contact?.let { c ->
                        _contactInfoList.add(c)
                    }
                    beanContactInfo = contact
                }
            }


            val conversation = it.copy()
            BeanConversationWrapper(
                conversation = conversation,
                type = 1, beanContactInfo = beanContactInfo,
                isStick = beanContactInfo?.stick ?: false
            )
        }.toMutableList()

        // The sort is stable, so stuck conversations come first and each group keeps its
        // newest-first order: A (stuck, old), B (new), C (stuck, newer) becomes C, A, B.
        localList.sortByDescending {
            it.isStick
        }

        var hasCustomer: BeanConversationWrapper? =
            localList.firstOrNull { it.conversation?.conversationId == GlobalConfig.instance.customer?.id }
        // The customer conversation is always removed; for a customer user it is not added back.
        localList.removeAll { it.conversation?.conversationId == GlobalConfig.instance.customer?.id }

        if (!UserInfoUtils.instance.isCustomer() &&
            hasCustomer != null
        ) {
            localList.add(0, hasCustomer)
        }
        // postValue applies later on the main thread, so getCanDeleteConversation sees the old
        // list until then.
        _conversationListLiveData.postValue(
            localList
        )
    }

    /**
     * 获取满足删除条件额会话列表
     */
    fun getCanDeleteConversation(): List<BeanConversationWrapper> {
        // Dates are compared as "yyyy-MM-dd" strings built from server time.
        val currentDateTime = TimeUtils.millis2String(MTimeUtils.serverMillis, "yyyy-MM-dd")
        // Deletable when type is 1, intimacy is below the configured threshold (no contact counts
        // as 0), and either nothing is unread or both the last message and the conversation
        // timestamps fall on a day other than today. Example: 3 unread, last message yesterday,
        // conversation timestamp today gives not deletable.
        return _conversationListLiveData.value?.filter {
            (it.conversation?.unReadMessageCount == 0 ||
                    TimeUtils.millis2String(
                        (it.conversation?.lastMessage?.timestamp ?: 0L),
                        "yyyy-MM-dd"
                    ) != currentDateTime &&
                    TimeUtils.millis2String(
                        it.conversation?.timestamp ?: 0L, "yyyy-MM-dd"
                    ) != currentDateTime
                    ) &&
                    it.type == 1 && (it.beanContactInfo?.intimacy ?: 0) < GlobalConfig.instance.intimacy
        } ?: emptyList()
    }

    /**
     * Returns true only if at least one cached entry was removed.
     */
    fun clearCacheContact(contactId: Long): Boolean {
        return _contactInfoList.removeAll {
            it.user.id == contactId
        }
    }

    fun clearCacheContact(contactIds: List<Long>): Boolean {
        return _contactInfoList.removeAll {
            contactIds.contains(it.user.id)
        }
    }

    fun release() {

    }

    companion object {
        const val CONVERSATION_PLAZA = -6767L
    }

}
