package com.obnetra.gochat.module.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.module.message.bean.BeanCallRecordsWrapper
import com.obnetra.im.sdk.model.MOConversationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The call records of the Message tab: call messages of every single chat, newest first, read
 * page by page from the local database, each with the other person's contact.
 */
class CallRecordsViewModel : BaseViewModel() {

    val callRecordsLiveData = MutableLiveData<MutableList<BeanCallRecordsWrapper>>()

    private val mRecords = mutableListOf<BeanCallRecordsWrapper>()
    private var mLoading = false
    /** Loads and deletes take turns, so a load still running cannot post a record deleted after it started. */
    private val mLock = Mutex()

    /**
     * Loads the next page (older than the last record shown), or the first page again when reset.
     */
    fun queryRecordsMsg(isReset: Boolean = false) {
        if (mLoading && !isReset) return
        mLoading = true
        launch(Dispatchers.IO) {
            mLock.withLock {
                try {
                    val before = if (isReset) System.currentTimeMillis() + DAY else mRecords.lastOrNull()?.imMessage?.timestamp
                        ?: (System.currentTimeMillis() + DAY)
                    val messages = MessageClient.getInstance().chatManager().getMessagesByConversationAndMsgTypes(
                        MOConversationType.SingleChat, CALL_TYPES, before, PAGE_SIZE, false
                    )
                    val contactManager = MessageClient.getInstance().contactManager()
                    val page = messages.map {
                        BeanCallRecordsWrapper(it, contactManager.getContactById(it.conversationId, false))
                    }
                    val list = if (isReset) page.toMutableList() else (mRecords + page).toMutableList()
                    mRecords.clear()
                    mRecords.addAll(list)
                    callRecordsLiveData.postValue(list)
                } finally {
                    mLoading = false
                }
            }
        }
    }

    /** Deletes one record (its call message) from the database and the list. */
    fun removeMsg(record: BeanCallRecordsWrapper) {
        launch(Dispatchers.IO) {
            mLock.withLock {
                val message = record.imMessage
                MessageClient.getInstance().chatManager().delMessageById(message.conversationId, message.conversationType, message.msgId)
                mRecords.removeAll { it.imMessage.msgId == message.msgId }
                callRecordsLiveData.postValue(mRecords.toMutableList())
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val DAY = 24 * 60 * 60 * 1000L
        private val CALL_TYPES = listOf(
            MOMessageType.CALLVOICE.type, MOMessageType.CALLVIDEO.type,
            MOMessageType.CALLVOICE_ENERGY.type, MOMessageType.CALLVIDEO_ENERGY.type
        )
    }
}
