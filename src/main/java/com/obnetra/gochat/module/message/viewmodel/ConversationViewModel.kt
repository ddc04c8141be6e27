package com.obnetra.gochat.module.message.viewmodel

import androidx.lifecycle.LiveData
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.module.message.bean.BeanConversationWrapper
import com.obnetra.gochat.module.message.model.ConversationModel
import com.obnetra.gochat.module.message.model.MOMessageListenerImpl
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConversationViewModel(private val conversationModel : ConversationModel = ConversationModel()) : BaseViewModel(), MOMessageListenerImpl.IReceiveListener {

    /**
     * Serializes conversation fetches so refreshes fired from message callbacks and UI actions
     * never run concurrently against the model.
     */
    private val conversationMutex : Mutex = Mutex()
    private var isRequestFamily : Boolean = true

    /**
     * The listener set is static, so this registration must be undone in release(), or the
     * ViewModel stays reachable after it is cleared.
     */
    init {
        MOMessageListenerImpl.sReceiveListener.add(this)
    }

    val conversationListLiveData : LiveData<List<BeanConversationWrapper>> =
        conversationModel.conversationListLiveData

    fun release() {
        MOMessageListenerImpl.sReceiveListener.remove(this)
        conversationModel.release()
    }

    override fun onCleared() {
        super.onCleared()
        release()
    }

    fun getConversations(conversationId: Long? = null, conversationType: MOConversationType? = null) {
        launch(Dispatchers.IO) {
            conversationMutex.withLock {
                getConversationsInternal(conversationId, conversationType)
            }
        }
    }

    /**
     * Takes no lock itself, so callers are expected to hold conversationMutex. Mutex is not
     * reentrant, so calling this through getConversations() from inside the lock would queue a
     * second fetch instead.
     */
    suspend fun getConversationsInternal(conversationId: Long? = null,
                                         conversationType: MOConversationType? = null) {
        conversationModel.getConversations(conversationId, conversationType)
    }

    override fun onMessageReceived(message: List<MOMessage>, isOffline: Boolean) {
        getConversations()
    }

    override fun onMessageRecall(message: MOMessage) {
        getConversations()
    }

    override fun onMessageRead(conversationId: Long, conversationType: Int, time: Long) {
        super.onMessageRead(conversationId, conversationType, time)
        getConversations()
    }

    fun deleteConversation(conversationId: Long, conversationType: MOConversationType) {
        launch(Dispatchers.IO) {
            MessageClient.getInstance().chatManager()
                .deleteConversationLocal(conversationId, conversationType, true)
            // 删除关联的联系人信息
            conversationModel.clearCacheContact(conversationId)
            getConversations()

            EventHelper.refreshMsgBadgeEvent.postValue(0)
        }

    }

    fun setRequestFamilyInfo() {
        launch(Dispatchers.IO) {
            // The flag is set and the fetch runs under one lock hold, so no other fetch runs
            // between them.
            conversationMutex.withLock {
                isRequestFamily = true
                getConversationsInternal()
            }
        }
    }

    fun clearAllUnread() {
        launch(Dispatchers.IO) {
            MessageClient.getInstance().chatManager().markAllConversationAsRead()
            getConversations()
            EventHelper.refreshMsgBadgeEvent.postValue(0)
        }
    }

    fun deleteAllConversation() {
        launch(Dispatchers.Main) {
            // The list is read on Main, and only the deletion runs on IO.
            val list = conversationModel.getCanDeleteConversation().mapNotNull { bean -> bean.conversation }
            withContext(Dispatchers.IO) {
                MessageClient.getInstance().chatManager().deleteConversation(list)
                conversationModel.clearCacheContact(list.map { conversation -> conversation.conversationId })
            }
            // This runs after withContext returns, so the refresh sees the conversations already
            // deleted.
            getConversations()

            EventHelper.refreshMsgBadgeEvent.postValue(0)
        }
    }
}
