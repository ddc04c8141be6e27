package com.obnetra.gochat.lib.message

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.base.http.ReportApi
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.chat.model.MOBase
import com.obnetra.gochat.lib.message.chat.send.SendConf
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.core.chat.MOTConversation
import com.obnetra.gochat.lib.message.core.chat.MOTMessage
import com.obnetra.gochat.lib.message.core.db.MIMRoomDatabase
import com.obnetra.gochat.lib.message.core.db.MODBConversation
import com.obnetra.gochat.lib.message.core.db.MODBMessage
import com.obnetra.gochat.lib.message.core.db.MODBMessageRequest
import com.obnetra.gochat.lib.message.core.db.config.SearchMsgConfig
import com.obnetra.gochat.lib.message.core.db.dao.ChatDao
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.https.ChatSocketApi
import com.obnetra.gochat.lib.message.https.ContactSocketApi
import com.obnetra.gochat.lib.message.https.OfflineSocketApi
import com.obnetra.gochat.lib.message.listener.MOSendMessageListener
import com.obnetra.gochat.lib.message.model.MOConversation
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.message.utils.replyText
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.core.bean.BeanConversation
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.constants.OpCons
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.im.sdk.exceptions.MOErrorException
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MOEnums
import com.obnetra.im.sdk.model.MOExtData
import com.tencent.mars.xlog.Mloger
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Keeps an in-memory list of conversations mirrored against the Room DB through ChatDao. Cache
 * reads and writes lock on mConversations.
 */
class MOChatManager(val messageClient: MessageClient) : MOBase() {

    /**
     * Resolved on every access. When the DB is not open, each DAO call below is skipped through ?.
     * and the callers fall back to 0, null or an empty list.
     */
    private val mChatDao: ChatDao?
        get() {
            return MIMRoomDatabase.DB?.chatDao()
        }

    private val mConversations = mutableListOf<MOTConversation>()
    private val needSyncConversation = mutableListOf<MOTConversation>()
    val lock = Any()

    /**
     * Returns a copy, so callers can iterate without holding the lock.
     */
    @Synchronized
    private fun getMOConversations(): List<MOConversation> {
        synchronized(mConversations) {
            return mConversations.map { it.moConversation }.toMutableList()
        }
    }

    /**
     * 根据会话ID获取会话对象
     *
     * @param conversationId   会话ID
     * @param conversationType 会话类型
     */
    fun getConversationById(
        conversationId: Long, conversationType: MOConversationType
    ): MOConversation? {
        return getSDKConversationById(conversationId, conversationType)?.moConversation
    }

    /**
     * 根据会话ID获取会话对象
     *
     * @param conversationId   会话ID
     * @param conversationType 会话类型
     */
    @Synchronized
    private fun getSDKConversationById(
        conversationId: Long, conversationType: MOConversationType
    ): MOTConversation? {
        return getSDKConversationById(conversationId, conversationType.type)
    }

    /**
     * 根据会话ID获取会话对象
     *
     * @param conversationId   会话ID
     * @param conversationType 会话类型
     */
    @Synchronized
    private fun getSDKConversationById(
        conversationId: Long, conversationType: Int
    ): MOTConversation? {
        return synchronized(mConversations) {
            // Matches on id and type together, so the same id under two types gives two separate
            // conversations.
            return mConversations.find { it.conversationId == conversationId && it.conversationType.type == conversationType } //不为null的话，就直接返回缓存对象
        }
    }

    @Synchronized
    private fun updateSDKConversationAll(conversation: List<MOTConversation>) {
        synchronized(mConversations) {
            mConversations.clear()
            mConversations.addAll(conversation)
        }
    }

    @Synchronized
    private fun addSDKConversation(conversation: MOTConversation) {
        synchronized(mConversations) {
            mConversations.add(conversation)
        }
    }

    /**
     * Forces a reload from the DB even when the cache is non-empty.
     */
    suspend fun refreshAllConversationFromLocal() {
        Mloger.D("refreshAllConversationFromLocal getAllConversationFromLocal")
        getAllConversationFromLocal(ignoreCache = true)
    }

    /**
     * 获取本地会话列表
     */
    suspend fun getAllConversationFromLocal(ignoreCache: Boolean = false): List<MOConversation> {
        // Holding lock makes concurrent callers wait for one rebuild. An empty cache is never
        // returned from the cache path; it always triggers a DB query.
        synchronized(lock) {
            if (!ignoreCache) {
                val moConversations = getMOConversations()
                if (moConversations.isNotEmpty()) {
                    return moConversations
                }
            }
            // With no DB, the cache is left as it was and its current contents are returned.
            val conversations = mChatDao?.queryConversation()
            conversations?.map {
                val conversation = MOTConversation(it)
                // One extra query per conversation to attach its last message.
                mChatDao?.queryMessageWithLast(it.conversationId, it.conversationType)?.let { msg ->
                    conversation.lastMessage = MOMessage(MOTMessage(msg))
                }
                conversation
            }?.also {
                updateSDKConversationAll(it)
            }
            return getMOConversations()
        }
    }

    /**
     * 获取群聊离线会话
     */
    suspend fun getGroupOfflineConversation(): MutableList<BeanConversation>? {
        val data = suspendCancellableCoroutine<BeanSocketResult<JsonElement>> { continuation ->
            val methodName = Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(OpCons.Conversation.GROUP_OFFLINE, null, null, null, null, null, methodName) { result ->
                continuation.resume(result)
            }
            task.needAuth = true
            task.urgent = true
            SocketProxy.sendTask(task)
        }
        // A server failure is raised as MOErrorException carrying the server's code and msg.
        if (data.isSuss) {
            return data.data as MutableList<BeanConversation>?
        } else {
            throw MOErrorException(data.code, data.msg)
        }
    }

    /**
     * 获取单聊离线会话
     */
    suspend fun getOfflineConversation(lastTime: Long): List<com.obnetra.gochat.lib.message.bean.BeanConversation>? {
        val data = OfflineSocketApi.getConversationList(lastTime)
        if (data.ok) {
            return data.data?.items
        } else {
            throw MOErrorException(data.code, data.msg)
        }
    }

    /**
     * 删除单聊离线会话
     */
    suspend fun delSingleOfflineConversation(conversationId: Long) {
        val data = suspendCancellableCoroutine<BeanSocketResult<JsonElement>> { continuation ->
            val methodName = Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(OpCons.Conversation.DEL_SINGLE_OFFLINE, hashMapOf("to" to conversationId), null, null, null, null, methodName) { result ->
                continuation.resume(result)
            }
            task.needAuth = true
            task.urgent = true
            SocketProxy.sendTask(task)
        }
        if (data.isSuss) {
            return
        } else {
            return
        }
    }

    /**
     * 从服务器端获取会话列表
     */
    suspend fun getAllConversationFromServer(): List<MOConversation> {
        // Pages start at 1 and stop at the first page shorter than size. With 65 conversations the
        // pages hold 30, 30 and 5, and the sync runs once, after the third page, with all 65. With
        // exactly 60, a third request returns 0 items, and that empty page triggers the sync.
        val conversations: MutableList<BeanConversation> = mutableListOf()
        val size = 30
        var page = 0
        do {
            page++
            val conversation: List<BeanConversation> = getConversationFromServer(page, size)
            conversations.addAll(conversation)
            // The sync runs only once, on the short last page, with everything gathered so far. If
            // any page request throws, the exception propagates and no sync happens.
            if (conversation.size < size) {
                syncConversationFromServerToLocal(conversations)
            }
        } while (conversation.size == size)
        // Returns the cache after syncing, not the raw server list.
        return getMOConversations()
    }

    /**
     * 从服务端获取会话列表数据
     */
    private suspend fun getConversationFromServer(pageIndex: Int, pageSize: Int): List<BeanConversation> {
        val data = suspendCancellableCoroutine<BeanSocketResult<JsonElement>> { continuation ->
            val methodName = Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(
                OpCons.Conversation.LIST,
                hashMapOf("page" to pageIndex, "size" to pageSize),
                null, null, null, null, methodName
            ) { result ->
                continuation.resume(result)
            }
            task.needAuth = true
            task.urgent = true
            SocketProxy.sendTask(task)
        }
        if (data.isSuss) {
            // A null payload counts as an empty page, which ends the paging loop.
            return (data.data as List<BeanConversation>?) ?: emptyList()
        } else {
            throw MOErrorException(data.code, data.msg)
        }
    }

    /**
     * 同步会话数据
     */
    private suspend fun syncConversationFromServerToLocal(datas: List<BeanConversation>) {
        Mloger.D("syncConversationFromServerToLocal getAllConversationFromLocal")
        // The cache is loaded from the DB first. Otherwise an empty cache would leave no local
        // conversations to compare, so nothing would be deleted and every cloud conversation would
        // look new.
        if (mConversations.isEmpty()) {
            getAllConversationFromLocal()
        }
        // Any exception during the sync is logged and swallowed. Deletions and inserts made before
        // it remain.
        try {
            //处理原有的数据
            val mDeleteConversations = mutableListOf<MOTConversation>()
            // The loop iterates a copy because deleteConversationLocal, called below, removes
            // entries from mConversations.
            val conversationListCopy = CopyOnWriteArrayList(mConversations)
            for (conversation in conversationListCopy) {
                val conversationInCloud = datas.firstOrNull {
                    conversation.conversationId == it.conversationId && conversation.conversationType.type == it.conversationType
                }
                // A local conversation absent from the cloud list is deleted together with its
                // messages.
                if (conversationInCloud == null) {
                    //本地会话在云端没有，需要删除本地会话
                    mDeleteConversations.add(conversation)
                } else {//本地存在会话，更新会话最后一条消息
                    val msg = conversationInCloud.msg
                    val receiver: BeanReceiver? = if (msg != null && !msg.isJsonNull) {
                        try {
                            // An unparseable msg is treated as having no last message; the
                            // conversation is kept.
                            Gson().fromJson<BeanReceiver>(msg, object : TypeToken<BeanReceiver>() {}.type)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    } else {
                        null
                    }
                    if (receiver != null) {//表明最后一条消息不为空
                        // Only a timestamp difference triggers a fetch. The message is saved only
                        // when its id is non-zero and no row with that id exists, deleted rows
                        // included.
                        if (receiver.timestamp != conversation.timestamp) {
                            //有差异
                            if (receiver.msgId != 0L) {// 并且消息ID不为空
                                //判断消息是否已经加载到本地
                                if (checkMessageIsHav(
                                        conversation.conversationId, conversation.conversationType, receiver.msgId
                                    ) == 0
                                ) { // 表明不存在，保存消息到本地
                                    saveMessage(
                                        MsgModelUtils.getMessageByReceiver(receiver).msg.msg
                                    )
                                    // The last message is recomputed from the DB rather than taken
                                    // from the receiver.
                                    updateConversationLastMessage(conversation.conversationId, conversation.conversationType)
                                }
                            }
                        }
                    }
                }
            }
            for (conversation in mDeleteConversations) {
                deleteConversationLocal(conversation.conversationId, conversation.conversationType, true)
            }

            //新增会话，保存消息
            val messageList = mutableListOf<BeanReceiver>()

            // This lookup runs after the deletions above, so only cloud conversations not already
            // cached are inserted.
            val insertDBConversation = datas.filter { conversationInCloud ->
                getSDKConversationById(conversationInCloud.conversationId, conversationInCloud.conversationType) == null
            }.map { conversationInCloud ->
                val msg = conversationInCloud.msg
                val receiver: BeanReceiver? = if (msg != null && !msg.isJsonNull) {
                    try {
                        Gson().fromJson<BeanReceiver>(msg, object : TypeToken<BeanReceiver>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                if (receiver != null) {
                    messageList.add(receiver)
                }
                // The timestamp comes from the cloud last message, or 0 when there is none. isSync
                // true marks rows created from the server list.
                MODBConversation(
                    conversationId = conversationInCloud.conversationId,
                    conversationType = conversationInCloud.conversationType,
                    timestamp = receiver?.timestamp ?: 0,
                    isSync = true
                )
            }
            //转成MOTConversation预热一下
            insertDBConversation.map {
                MOTConversation(it)
            }.apply {
                // Conversations are added to the cache before the DB insert and before the
                // messages below are saved. saveMessage looks up the cache, so it then updates
                // these entries instead of inserting a second conversation for each.
                mConversations.addAll(this)
            }
            //插入数据库
            mChatDao?.insertConversation(insertDBConversation)
            // Receivers with msgId 0 are skipped; their conversation is still inserted.
            messageList.filter { it.msgId != 0L }.forEach { messageItem ->
                //保存消息,更新会话信息
                val message =
                    MsgModelUtils.getMessageByReceiver(messageItem)
                saveMessage(message.msg.msg)
                updateConversationLastMessage(message.conversationId, message.conversationType)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 获取会话，不存在则插入一个新的会话
     *
     * @param conversationId
     * @param conversationType
     */
    suspend fun insertConversation(
        conversationId: Long,
        conversationType: MOConversationType,
        timestamp: Long?,
        ext: MOExtData?
    ): MOConversation {
        // timestamp and ext are used only when a new conversation is created; an existing cached
        // one is returned unchanged.
        return (getSDKConversationById(conversationId, conversationType.type) ?: insertSDKConversationToLocal(
            conversationId, conversationType, timestamp, null, null, ext, null
        )).moConversation
    }

    /**
     * 插入一个新的会话
     *
     * @param conversationId
     * @param conversationType
     * @param msg
     * @return 新插入的会话对象，同时会被记录到会话缓存中
     */
    private fun insertSDKConversationToLocal(
        conversationId: Long,
        conversationType: MOConversationType,
        timestamp: Long? = null,
        msg: MODBMessage? = null,
        unReadCount: Int? = null,
        ext: MOExtData? = null,
        atCount: Int? = null
    ): MOTConversation {
        // isSync false marks a conversation created locally, as opposed to one taken from the
        // server list.
        val it = MODBConversation().also {
            it.conversationId = conversationId
            it.conversationType = conversationType.type
            it.unRead = unReadCount ?: 0
            if (atCount != null) it.atCount = atCount
            if (timestamp != null) it.timestamp = timestamp
            // ext is stored as the string form of ext.data.
            if (ext != null) it.attrbute = ext.data.toString()
            it.isSync = false
        }
        val conversation = MOTConversation(it)
        if (msg != null) {
            conversation.lastMessage = MOMessage(MOTMessage(msg))
        }
        // Written to the DB first, then added to the cache.
        mChatDao?.insertConversation(it)
        addSDKConversation(conversation)

        return conversation
    }

    /**
     * 删除服务端及本地的会话列表数据
     */
    suspend fun deleteConversation(
        conversationId: Long,
        conversationType: MOConversationType,
        isDelMsg: Boolean = true
    ) {
        // FamilyVoiceRoom conversations are removed locally only, without a server request.
        if (conversationType == MOConversationType.FamilyVoiceRoom) {//家族语音聊天室
            deleteConversationLocal(conversationId, conversationType, isDelMsg)
            return
        }
        val data = suspendCancellableCoroutine<BeanSocketResult<JsonElement>> { continuation ->
            val methodName = Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(
                OpCons.Conversation.DEL,
                hashMapOf("receiver" to conversationId, "conversation_type" to conversationType.type),
                null, null, null, null, methodName
            ) { result ->
                continuation.resume(result)
            }
            task.needAuth = true
            task.urgent = true
            SocketProxy.sendTask(task)
        }
        // Local data is removed only after the server accepts. On failure this throws and the
        // local state is untouched.
        if (data.isSuss) {
            deleteConversationLocal(conversationId, conversationType, isDelMsg)
        } else {
            throw MOErrorException(data.code, data.msg)
        }
    }

    /**
     * Every entry is treated as a SingleChat: rows, cache entries and messages are removed by id
     * under that type.
     */
    suspend fun deleteConversation(cvs: List<MOConversation>?) {
        if (!cvs.isNullOrEmpty()) {
            synchronized(mConversations) {
                val userIds = cvs.map { it.conversationId }
                mChatDao?.delConversationByUserName(userIds, MOConversationType.SingleChat.type)
                mConversations.removeAll { it.conversationId in userIds && MOConversationType.SingleChat == it.conversationType }
                mChatDao?.deleteMessageByConversationIds(userIds, MOConversationType.SingleChat.type)
            }
        }
    }

    /**
     * 删除本地会话列表数据
     *
     * @param conversationId
     */
    fun deleteConversationLocal(
        conversationId: Long, conversationType: MOConversationType, isDelMsg: Boolean
    ) {
        synchronized(mConversations) {
            mChatDao?.delConversationByUserName(conversationId)
            mConversations.removeAll { it.conversationId == conversationId && conversationType == it.conversationType }
            if (conversationType == MOConversationType.SingleChat) {
                // Deleting a single chat also unpins its contact.
                messageClient.contactManager().updateContact(
                    conversationId,
                    stick = false
                )
            }
            if (isDelMsg) {
                mChatDao?.delMessageByUserName(conversationId, conversationType.type)
            }
        }
    }

    /**
     * 删除本地会话列表数据
     *
     * @param conversationId
     */
    fun deleteAllConversationLocal(
        conversationId: Long, conversationType: MOConversationType, isDelMsg: Boolean
    ) {
        synchronized(mConversations) {
            mChatDao?.delConversationByUserName(conversationId)
            mConversations.removeAll { it.conversationId == conversationId && conversationType == it.conversationType }
            if (isDelMsg) {
                mChatDao?.delMessageByUserName(conversationId, conversationType.type)
            }
        }
    }

    /**
     * 更新会话的最后一条消息
     */
    fun updateConversationLastMessage(
        conversationId: Long, conversationType: MOConversationType, decrease: Boolean = false
    ) {
        // When no message is left, isHavLastMsg=false clears the cached last message. The
        // timestamp is null then, so it is not changed.
        val message =
            mChatDao?.queryMessageWithLast(conversationId, conversationType.type)
        updateConversation(
            conversationId,
            conversationType.type,
            timestamp = message?.timestamp,
            msg = if (message != null) MOMessage(MOTMessage(message)) else null,
            isHavLastMsg = if (message == null) false else null,
            decrease = decrease
        )
    }

    /**
     * 查询会话的最后一条消息
     *
     * @param conversationId
     * @param conversationType
     */
    fun getMessageWithLast(
        conversationId: Long, conversationType: MOConversationType
    ): MOMessage? {
        mChatDao?.queryMessageWithLast(conversationId, conversationType.type)?.toMessage()
            ?.let {
                return MOMessage(it)
            }
        return null
    }

    /**
     * 更新会话
     */
    fun updateConversation(conversation: MOConversation) {
        updateConversation(
            conversation.conversationId,
            conversation.conversationType.type,
            timestamp = conversation.timestamp,
            ext = conversation.ext
        )
    }

    /**
     * 根据会话ID获取某个会话的未读消息数量
     *
     * @param conversationId
     * @param conversationType
     */
    fun getConversationUnReadMsgCountById(
        conversationId: Long, conversationType: MOConversationType
    ): Int {
        synchronized(mConversations) {
            val conversation = mConversations.firstOrNull { it.conversationId == conversationId && it.conversationType == conversationType }
            return conversation?.unReadMessageCount ?: 0
        }
    }

    /**
     * 获取所有会话的未读消息数量
     */
    fun getAllConversationUnReadMsgCount(): Int {
        synchronized(mConversations) {
            var unReadMessageCount = 0
            // Customer conversations are left out of the total only when the current user is a
            // customer.
            mConversations.filterNot { it.conversationType == MOConversationType.Customer && UserInfoUtils.instance.isCustomer() }.forEach { unReadMessageCount += it.unReadMessageCount }
            return unReadMessageCount
        }
    }

    /**
     * 获取未读消息中被@我的消息列表
     *
     * @param conversationId
     * @param conversationType
     */
    fun getAllAtMeListInUnread(
        conversationId: Long, conversationType: MOConversationType
    ): MutableList<MOMessage> {
        mChatDao?.queryAllAtMeListInUnread(conversationId, conversationType.type)
            ?.map { msg -> MOMessage(msg.toMessage()) }?.toMutableList()?.let { list ->
                return list
            }
        return mutableListOf()
    }

    /**
     * 标记会话的某条消息为已读
     */
    fun markMessageAsReadByMsgId(
        conversationId: Long, conversationType: MOConversationType, messageId: Long
    ) {
        // Runs in a coroutine, so this returns before the DB is updated. The unread count is
        // recounted from the DB afterwards.
        mLaunch {
            mChatDao?.updateMessageReadByConversationIdAndMessageId(
                conversationId, conversationType.type, messageId
            )
            //刷新当前会话未读消息列表
            refreshConversationAsRead(conversationId, conversationType)
        }
    }

    /**
     * 标记所有会话的消息为已读
     */
    fun markAllConversationAsRead() {
        mChatDao?.updateMessageReadAll()
        mChatDao?.updateConversationReadAll()
        synchronized(mConversations) {
            for (conversation in mConversations) {
                conversation.unReadMessageCount = 0
                conversation.badgeType = 0
            }
        }
    }

    /**
     * 标记某会话的消息为已读
     */
    fun markConversationAsRead(conversationId: Long, conversationType: MOConversationType) {
        // A Customer conversation other than the configured customer, including any when none is
        // configured, goes to CustomerManager, and nothing here is changed.
        if (conversationType == MOConversationType.Customer) {
            val customer = GlobalConfig.instance.customer
            if (customer == null || conversationId != customer.id) {
                //单独处理客服消息
                CustomerManager.instance.markConversationAsRead(conversationId)
                return
            }
        }
        mChatDao?.updateConversation(conversationId, conversationType.type, null, null, 0, null, null, null, 0)
        mChatDao?.updateMessageBadge(conversationId, conversationType.type)
        synchronized(mConversations) {
            val conversation = mConversations.firstOrNull {
                // The cache entry is matched by id only, without the type.
                conversationId == it.conversationId
            }
            if (conversation != null) {
                //处理缓存
                conversation.unReadMessageCount = 0
                conversation.badgeType = 0
            }
        }
    }

    /**
     * 标记某会话的消息为已读
     */
    fun markAllMessageAsRead(conversationId: Long, conversationType: MOConversationType) {
        mLaunch {
            updateConversation(conversationId, conversationType.type, unReadCount = 0)
            mChatDao?.updateMessageReadByConversationId(conversationId, conversationType.type)
        }
    }

    /**
     * 根据会话ID标记某个会话为未读
     */
    fun markConversationAsUnReadById(
        conversationId: Long, conversationType: MOConversationType
    ) {
        // Stores -1 in both the cache and the DB as the unread count.
        updateConversation(conversationId, conversationType.type, unReadCount = -1)
    }

    /**
     * 根据会话ID刷新获取本会话的未读消息数量
     *
     * @param conversationId
     * @param conversationType
     */
    private fun refreshConversationAsRead(
        conversationId: Long, conversationType: MOConversationType
    ) {
        // Recounts unread messages from the DB; with no DB the count becomes 0.
        val updateCount =
            mChatDao?.queryMessageUnReadByConversationId(conversationId, conversationType.type)
                ?: 0
        updateConversation(conversationId, conversationType.type, unReadCount = updateCount)
    }

    /**
     * 保存会话
     */
    private fun saveConversation(conversation: MODBConversation) {
        mChatDao?.insertConversation(conversation)
    }

    /**
     * 更新会话的某个字段
     */
    private fun updateConversation(
        conversationId: Long,
        conversationType: Int,
        timestamp: Long? = null,
        isSync: Boolean? = null,
        msg: MOMessage? = null,
        isHavLastMsg: Boolean? = null,
        unReadCount: Int? = null,
        ext: MOExtData? = null,
        decrease: Boolean = false,
        atCount: Int? = null
    ) {
        // The DB receives the cache's count after any decrease has been applied. When the
        // conversation is not cached, decrease is ignored and the DB gets unReadCount as passed.
        // Example: cached count 3, decrease true, unReadCount null gives 2 in both cache and DB.
        var tempUnReadCount = unReadCount

        // 从SDK的内存数据中更新
        val cacheConv = getSDKConversationById(conversationId, conversationType)
        if (cacheConv != null) {
            if (timestamp != null) cacheConv.timestamp = timestamp
            if (isSync != null) cacheConv.isSync = isSync
            if (msg != null) cacheConv.lastMessage = msg
            // Clearing runs after msg is applied, so isHavLastMsg=false wins even when a msg is
            // passed.
            if (isHavLastMsg != null && !isHavLastMsg) cacheConv.lastMessage = null
            if (decrease) {
                // The decrease never takes the count below 0.
                if (cacheConv.unReadMessageCount > 0) --cacheConv.unReadMessageCount
            }
            // An explicit unReadCount is applied after the decrease, so it overrides the
            // decremented value.
            if (unReadCount != null) cacheConv.unReadMessageCount = unReadCount
            if (atCount != null) cacheConv.badgeType = atCount
            if (ext != null) cacheConv.ext = ext
            tempUnReadCount =
                if (decrease || unReadCount != null) cacheConv.unReadMessageCount else unReadCount
        }

        // 更新DB数据
        mChatDao?.updateConversation(
            conversationId,
            conversationType,
            timestamp,
            isSync,
            tempUnReadCount,
            ext?.data?.toString(),
            null,
            null,
            atCount
        )
    }

    /**
     * conf is applied to a fresh SendConf, and sending is launched in a coroutine, so this returns
     * at once.
     */
    fun sendMessage(msg: MOMessage, conf: (SendConf.() -> Unit) = {}) {
        SendConf().apply(conf)
            .apply { mLaunch { sendMessageTask(msg, this@apply, this@MOChatManager) } }
    }

    internal fun reportChatEvent(msg: MOMessage) {
        if (msg.conversationType == MOConversationType.SingleChat) {
            when (msg.msgType) {
                MOMessageType.TEXT, MOMessageType.IMAGE, MOMessageType.VIDEO, MOMessageType.VOICE, MOMessageType.REPLY, MOMessageType.QA -> {
                    ReportApi.reportPrivateChatBeauty(msg.to)
                }

                else -> {}
            }
        } else if (msg.conversationType == MOConversationType.GroupChat) {
            when (msg.msgType) {
                MOMessageType.TEXT, MOMessageType.IMAGE, MOMessageType.VIDEO, MOMessageType.VOICE, MOMessageType.REPLY -> {
                    ReportApi.reportTaskSquare(msg.conversationId)
                }

                else -> {}
            }
        }
    }

    /**
     * 发送消息
     */
    @Synchronized
    fun sendMessage(msg: MOMessage, listener: MOSendMessageListener? = null) {
        // Outgoing single-chat messages start with unRead set.
        if (msg.conversationType == MOConversationType.SingleChat) msg.unRead = true
        sendMessage(msg) {
            this.listener = listener
        }
    }

    /**
     * 重发消息
     */
    fun reSendMessage(msg: MOMessage, listener: MOSendMessageListener? = null) {
        mLaunch {
            // The old row is removed first so that the resend inserts it again instead of keeping
            // two copies.
            mChatDao?.delMessageByMessageId(
                msg.conversationId, msg.conversationType.type, msg.msgId
            )
            sendMessage(msg, listener)
        }
    }

    /**
     * 撤回消息
     */
    suspend fun recallMessage(
        conversationId: Long, conversationType: MOConversationType, messageId: Long
    ) {
        // The local copy is deleted only after the server accepts the recall; a failure throws.
        val data = suspendCancellableCoroutine<BeanSocketResult<JsonElement>> { continuation ->
            val methodName = Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(
                OpCons.OP_MSG_REVOKE, hashMapOf(
                    "to" to conversationId,
                    "msg_id" to messageId,
                    "previous_msg" to hashMapOf<String, Any>(),
                    "conversation_type" to conversationType.type
                ), null, null, null, null, methodName
            ) { result ->
                continuation.resume(result)
            }
            task.needAuth = true
            task.urgent = true
            SocketProxy.sendTask(task)
        }
        if (data.isSuss) {
            delMessageById(conversationId, conversationType, messageId)
        } else {
            throw MOErrorException(data.code, data.msg)
        }
    }


    //region ----------------------------消息相关------------------------------

    /**
     * 保存即时消息
     */
    @Synchronized
    fun saveSDKMessage(msg: MOMessage, isSend: Boolean): Long? {
        // dbMessage is the object held inside msg, so the flags set below are also visible through
        // msg.
        val dbMessage = msg.msg.msg
        when (msg.msgType) {
            MOMessageType.CUSTOM -> {
                val model = MOIMManager.instance.mMessageListener?.configModelForCustomMessage(
                    msg, if (isSend) MOEnums.MOMessageEvent.EventSend else MOEnums.MOMessageEvent.EventReceived
                )
                // With no model, a custom message is saved and may become the latest message. del
                // is the inverse of shouldSaveToDatabase.
                dbMessage.del = !(model?.shouldSaveToDatabase ?: true)
                dbMessage.isLast = model?.canBecomeLatestMessage ?: true
                if (!isSend) {
                    // A received custom message whose model disables badges is stored with
                    // readStatus 0 and badge 0. Otherwise, or with no model, both are 1.
                    dbMessage.readStatus = if (model != null && !model.badgeEnable) 0 else 1
                    dbMessage.badge = if (model != null && !model.badgeEnable) 0 else 1
                }
            }

            else -> {
                if (msg.msgType == MOMessageType.TIPS) dbMessage.isLast = false
                if (!isSend) {
                    dbMessage.readStatus = 1
                    // Badge 2 marks an @ of me and 3 a gift to me. @ is checked first, so a
                    // message matching both gets 2.
                    dbMessage.badge = when {
                        MsgModelUtils.isAtWithMineByMessage(
                            msg.msgType, msg.content
                        ) -> 2

                        MsgModelUtils.isGiftWithMineByMessage(
                            msg.msgType, msg.content
                        ) -> 3

                        else -> 1
                    }
                } else {
                    // Sent messages never carry a badge.
                    dbMessage.readStatus = 1
                    dbMessage.badge = 0
                }
            }
        }
        return saveMessage(dbMessage)
    }


    /**
     * 保存消息，并设置其是否可作为会话的最后一条消息
     */
    @Synchronized
    fun saveDevMessage(msg: MOMessage, isLastMsg: Boolean): MOMessage {
        // isLast is set before saving. A msgId or timestamp of 0 counts as unset and is generated.
        msg.msg.msg.isLast = isLastMsg
        val dbMessage = msg.msg.msg
        if (dbMessage.msgId == 0L) dbMessage.msgId = MsgModelUtils.getMessageId()
        if (dbMessage.timestamp == 0L) dbMessage.timestamp = MTimeUtils.getServerMillis()
        saveMessage(dbMessage)
        return msg
    }

    /**
     * 保存消息到数据库
     */
    @Synchronized
    fun saveMessage(msg: MODBMessage): Long? {
        // dbId is cleared before insert, and the value returned by insertMessage replaces it. When
        // the DB is unavailable it stays 0.
        msg.dbId = 0L
        disMessage(msg)
        // Only SingleChat and Customer messages are inserted. Other types return 0 with
        // contentSimple set but no row written and no conversation touched.
        if (msg.conversationType != MOConversationType.SingleChat.type && msg.conversationType != MOConversationType.Customer.type) return 0L
        msg.dbId = mChatDao?.insertMessage(msg) ?: 0L
        // Only messages allowed to become the latest message update or create a conversation.
        if (msg.isLast) {
            val cacheConv = getSDKConversationById(msg.chatId, msg.conversationType)
            if (cacheConv == null) { // 缓存中不存在
                // For an unknown conversation, the new entry starts with unread 1 if the badge is
                // non-zero, and its atCount is the badge itself.
                mLaunch { saveMessageTask(msg) }
                insertSDKConversationToLocal(
                    msg.chatId,
                    MOConversationType.convert(msg.conversationType),
                    msg.timestamp,
                    msg,
                    if (msg.badge != 0) 1 else 0,
                    null,
                    msg.badge
                )
            } else {
                // The unread count goes up by one for any non-zero badge, whatever its value.
                val unReadCount = cacheConv.unReadMessageCount + if (msg.badge != 0) 1 else 0
                // Badge precedence: 2 always wins and sticks. 3 replaces anything except an
                // existing 2. Other badges keep the current badgeType. Example: badgeType 2 plus
                // an incoming 3 stays 2, while badgeType 0 plus 3 becomes 3.
                val atCount: Int = when (msg.badge) {
                    2 -> {
                        2
                    }

                    3 -> {
                        if (cacheConv.badgeType == 2) {
                            2
                        } else {
                            msg.badge
                        }
                    }

                    else -> {
                        cacheConv.badgeType
                    }
                }
                // An older message still counts toward unread, but it leaves the timestamp and
                // last message as they were. An equal timestamp does replace them.
                val aConvTs = msg.timestamp >= cacheConv.timestamp
                updateConversation(
                    msg.chatId,
                    msg.conversationType,
                    timestamp = if (aConvTs) msg.timestamp else null,
                    msg = if (aConvTs) MOMessage(MOTMessage(msg)) else null,
                    unReadCount = unReadCount,
                    atCount = atCount
                )
            }
        }
        return msg.dbId
    }

    fun saveOrUpdateConversation(
        chatId: Long,
        conversationType: MOConversationType,
        badge: Int,
        badgeIsAdd: Boolean = true,
        timestamp: Long
    ) {
        val cacheConv = getSDKConversationById(chatId, conversationType)
        if (cacheConv == null) { // 缓存中不存在
            insertSDKConversationToLocal(
                chatId, conversationType, timestamp, null, badge, null, null
            )
        } else {
            updateConversation(
                chatId,
                conversationType.type,
                timestamp = timestamp,
                unReadCount = if (badgeIsAdd) {
                    cacheConv.unReadMessageCount + if (badge != 0) 1 else 0
                } else badge
            )
        }
    }

    /**
     * 生成消息的简要文本内容
     *
     * @param msg
     */
    private fun disMessage(msg: MODBMessage) {
        // Only TEXT and REPLY get a summary; all other types, or content that fails to parse, get
        // an empty string.
        msg.contentSimple =
            when (MOMessageType.convert(msg.contentType)) {
                MOMessageType.TEXT -> MsgModelUtils.getMessageToText(msg.content)?.text
                MOMessageType.REPLY -> MsgModelUtils.getMessageToReply(msg.content)?.replyText?.text
                else -> ""
            } ?: ""
    }

    /**
     * 以隐藏的方式保存消息
     */
    suspend fun saveHideMessage(msg: MOMessage) {
        // A hidden message is flagged deleted, carries no badge or unread state, and never becomes
        // the latest message.
        val dbMessage = msg.msg.msg
        dbMessage.del = true
        dbMessage.readStatus = 0
        dbMessage.badge = 0
        dbMessage.isLast = false
        saveMessage(dbMessage)
    }

    /**
     * 更新消息内容(扩展字段以及消息体)
     *
     * @param msg 待更新的消息
     */
    fun updateMessage(msg: MOMessage) {
        // The row is matched by dbId, so msg must already have been saved.
        val it = msg.msg.msg
        mChatDao?.updateMessage(
            MODBMessageRequest(
                it.dbId, it.attrbute, it.content, it.sendStatus, it.contentType
            )
        )
    }

    /**
     * 更新指定消息内容
     *
     * @param conversationId   消息的会话ID
     * @param conversationType 消息的会话类型
     * @param msgId            消息ID，消息请求ID
     * @param sendStatus       发送状态
     */
    fun updateMessage(
        conversationId: Long,
        conversationType: MOConversationType,
        msgId: Long,
        content: String?,
        sendStatus: MOSendStatus?
    ) {
        mChatDao?.updateMessage(
            conversationId, conversationType.type, msgId, sendStatus?.type, content
        )
    }


    /**
     * 删除消息
     *
     * @param chatName         会话ID
     * @param conversationType 会话类型
     * @param messageId        消息ID
     */
    suspend fun delMessageById(
        chatName: Long, conversationType: MOConversationType, messageId: Long
    ) {
        mChatDao?.delMessageByMessageId(
            chatName, conversationType.type, messageId
        )
        // The last message is recomputed, since the deleted one may have been it.
        updateConversationLastMessage(chatName, conversationType)
    }

    /**
     * 删除广播消息
     *
     * @param chatName         会话ID
     * @param conversationType 会话类型
     * @param messageId        消息ID
     */
    suspend fun delAnnounceMessageById(
        chatName: Long, conversationType: MOConversationType, messageId: Long
    ) {
        delMessageById(chatName, conversationType, messageId)
        refreshConversationAsRead(chatName, conversationType)
        MessageEventHelper.refreshConversationEvent.postValue(null)
        EventHelper.refreshMsgBadgeEvent.postValue(0)
    }

    /**
     * 根据消息id获取消息体
     *
     * @param chatName         会话ID
     * @param conversationType 会话类型
     * @param messageId        消息ID
     * @return 返回查询到的消息，查询不到则为null
     */
    fun getMessage(
        chatName: Long, conversationType: MOConversationType, messageId: Long
    ): MOMessage? {
        mChatDao?.queryMessageById(messageId)?.toMessage()?.let {
            return MOMessage(it)
        }
        return null
    }

    /**
     * 根据消息ID列表获取消息列表
     *
     * @param chatName         会话ID
     * @param conversationType 会话类型
     * @param messageId        要查询的消息ID列表
     */
    fun getMessageByIds(
        chatName: Long, conversationType: MOConversationType, messageId: MutableList<String>
    ): MutableList<MOMessage>? {
        mChatDao?.queryMessageByIds(chatName, conversationType, messageId)?.map { msg ->
            MOMessage(msg.toMessage())
        }?.let { list ->
            return list.toMutableList()
        }
        return null
    }

    /**
     * 根据消息id判断消息是否存在,包括删除的消息
     *
     * @param chatName   会话id
     * @param messageId  消息id
     * @return 为0则不存在
     */
    fun checkMessageIsHav(
        chatName: Long, conversationType: MOConversationType, messageId: Long
    ): Int {
        return mChatDao?.queryMessageIsHav(chatName, conversationType.type, messageId)
            ?: 0
    }

    /**
     * 根据消息id判断消息是否存在,不包括删除的消息
     *
     * @param chatName   会话id
     * @param messageId  消息id
     * @return 为0则不存在
     */
    fun checkMessageNotContainDelIsHav(
        chatName: Long, conversationType: MOConversationType, messageId: Long
    ): Int {
        return mChatDao?.queryMessageNotContainDelIsHav(chatName, conversationType.type, messageId) ?: 0
    }

    /**
     * 根据房间号判断是否存在通话消息
     *
     * @param room 房间号
     * @return 存在则返回true
     */
    fun checkMessageWithCallIsHav(
        chatName: Long, conversationType: MOConversationType, msgType: MOMessageType, room: String
    ): Boolean {
        // room is wrapped in % for a substring match, so % or _ inside room also act as wildcards.
        return (mChatDao?.queryMessageWitchCallIsHav(
            chatName, conversationType.type, msgType.type, "%$room%"
        ) ?: 0) > 0
    }


    /**
     * 删除会话下的所有消息
     */
    suspend fun delAllMessageByUserName(
        conversationId: Long, conversationType: MOConversationType
    ) {
        mChatDao?.delMessageByUserName(
            conversationId, conversationType.type
        )
        // Order: delete the messages, recompute the last message, recount unread. Only then, for
        // single chats, is the server told.
        updateConversationLastMessage(conversationId, conversationType)
        refreshConversationAsRead(conversationId, conversationType)
        if (conversationType == MOConversationType.SingleChat) {
            delSingleOfflineConversation(conversationId)
        }
    }

    /**
     * 根据消息ID更新消息发送状态
     *
     * @param conversationId   消息所属会话的id
     * @param conversationType 会话类型
     * @param messageId        消息id
     * @param sendStatus       发送状态
     */
    fun updateMessageSendStatusByMessageId(
        conversationId: Long,
        conversationType: MOConversationType,
        messageId: Long,
        sendStatus: MOSendStatus
    ) {
        mChatDao?.updateMessage(conversationId, conversationType.type, messageId, sendStatus.type)
    }

    /**
     * 重启后将消息发送状态置为发送失败
     */
    fun resetSendFailWhenRestart() {
        mChatDao?.resetSendFailWhenRestart()
    }


    /**
     * 根据会话id和消息类型获取最新的一条消息
     *
     * @param conversationId 会话id
     * @param msgType 消息类型
     * @return MODBMessage 返回查询到的消息体
     */
    fun getLatestMessageByContentTypeAndConversationId(
        conversationId: Long, conversationType: MOConversationType, msgType: Int
    ): MODBMessage? {
        return mChatDao?.getLatestMessageByContentTypeAndConversationId(
            conversationId, conversationType.type, msgType
        )
    }

    /**
     * 根据时间戳获取当前会话的上一页消息，只查询DB
     *
     * @param conversationId   会话id
     * @param timestamp 开始搜索的时间戳，要获取的消息都在该时间戳的前面
     * @param isTimesMin true 正时间取消息
     * @param conversationType 会话类型
     */
    suspend fun getMessageByTimestamp(
        conversationId: Long,
        conversationType: MOConversationType,
        timestamp: Long,
        isTimesMin: Boolean,
        pageSize: Int?,
        isAsc: Boolean = false,
        ignoreMsgTypes: IntArray? = null
    ): List<MOMessage> {
        // Copies the arguments onto a SearchMsgConfig for the overload below.
        return getMessageByTimestamp(conversationId, conversationType) {
            this.timestamp = timestamp
            this.timesMin = isTimesMin
            this.pageSize = pageSize
            this.asc = isAsc
            this.ignoreMsgTypes = ignoreMsgTypes
        }
    }

    /**
     * 根据查询配置获取当前会话的消息，只查询DB
     *
     * @param conversationId   会话id
     * @param conversationType 会话类型
     * @param conf 查询配置
     */
    suspend fun getMessageByTimestamp(
        conversationId: Long, conversationType: MOConversationType, conf: SearchMsgConfig.() -> Unit
    ): List<MOMessage> {
        return mChatDao?.queryMessageByUserNameS(userName = conversationId,
            conversationType.type,
            searchConfig = SearchMsgConfig().apply(conf))?.map { message ->
            val toMessage = message.toMessage()
            MOMessage(toMessage)
        } ?: emptyList()
    }

    /**
     * 根据查询配置获取当前会话一段时间内的消息，只查询DB
     *
     * @param conversationId   会话id
     * @param conversationType 会话类型
     * @param conf 查询配置
     */
    suspend fun getMessageByPeriod(
        conversationId: Long, conversationType: MOConversationType, conf: SearchMsgConfig.() -> Unit
    ): List<MOMessage> {
        return mChatDao?.getMessageByPeriod(
            conversationId, conversationType.type, searchConfig = SearchMsgConfig().apply(
                conf
            )
        )?.map { message ->
            val toMessage = message.toMessage()
            MOMessage(toMessage)
        } ?: emptyList()
    }

    private suspend fun getSingleHistoryMsg(
        conversationId: Long, timestamp: Long, size: Int
    ): List<BeanReceiver>? {
        val data =
            OfflineSocketApi.getSingleHistoryMsg(conversationId, timestamp, MTimeUtils.getServerMillis(), size)
        if (data.ok) {
            // Each item is tagged as SingleChat before it is returned.
            return data.data?.items?.map {
                it.conversationType = MOConversationType.SingleChat.type
                return@map it
            }
        } else {
            throw MOErrorException(data.code, data.msg)
        }
    }

    private suspend fun getGroupHistoryMsg(
        conversationId: Long, timestamp: Long, size: Int
    ): List<BeanReceiver>? {
        val data =
            OfflineSocketApi.getGroupHistoryMsg(conversationId, timestamp, MTimeUtils.getServerMillis(), size)
        if (data.ok) {
            return data.data?.items?.map {
                it.conversationType = MOConversationType.GroupChat.type
                return@map it
            }
        } else {
            throw MOErrorException(data.code, data.msg)
        }
    }

    suspend fun getSystemHistoryMsg(
        timestamp: Long, size: Int
    ): List<BeanReceiver>? {
        val data =
            OfflineSocketApi.getSystemHistoryMsg(timestamp, MTimeUtils.getServerMillis(), size)
        if (data.ok) {
            return data.data?.items?.map {
                it.conversationType = MOConversationType.GroupChat.type
                return@map it
            }
        } else {
            throw MOErrorException(data.code, data.msg)
        }
    }

    /**
     * 通过API获取历史消息列表
     * @param conversationId 会话ID
     * @param conversationType 会话类型
     * @param timestamp 时间戳
     * @param size 每页大小
     * @param asc 升序或降序
     */
    suspend fun getMessageByConversationId(
        conversationId: Long, conversationType: MOConversationType, timestamp: Long, size: Int, asc: Boolean
    ): List<BeanReceiver>? {
        // Only single and group chats are fetched; any other type returns an empty list without a
        // request.
        return when (conversationType) {
            MOConversationType.SingleChat -> {
                getSingleHistoryMsg(conversationId, timestamp, size)
            }

            MOConversationType.GroupChat -> {
                getGroupHistoryMsg(conversationId, timestamp, size)
            }

            else -> {
                emptyList()
            }
        }
    }

    /**
     * 查询所有媒体消息
     */
    fun getMediaMessageBefore(
        chatId: Long, chatType: MOConversationType, sendTime: Long, size: Int
    ): List<MOMessage> {
        return mChatDao?.getMediaMessageBefore(chatId, chatType, sendTime, size)
            ?.map { MOMessage(it.toMessage()) } ?: emptyList()
    }

    fun getMediaMessageAfter(
        chatId: Long, chatType: MOConversationType, sendTime: Long, size: Int
    ): List<MOMessage> {
        return mChatDao?.getMediaMessageAfter(chatId, chatType, sendTime, size)
            ?.map { MOMessage(it.toMessage()) } ?: emptyList()
    }

    /**
     * 标记消息为已读
     * 发送已读回执
     * @param conversationId
     * @param conversationType
     * @param msgIds 消息ID
     */
    suspend fun markMessageRead(
        conversationId: Long, conversationType: MOConversationType, msgIds: List<Long>, ackAll: Boolean = false
    ) {
        // Single chats and Customer conversations send a read receipt through different APIs.
        // Local messages are marked read only after the server accepts. Other types are marked
        // locally only.
        if (conversationType == MOConversationType.SingleChat || conversationType == MOConversationType.Customer) {
            //发送调口，说明已读
            val data = if (conversationType != MOConversationType.SingleChat) {
                ContactSocketApi.markCustomerRead(conversationId, conversationType, msgIds, ackAll)
            } else {
                ChatSocketApi.markRead(conversationId, conversationType, msgIds, ackAll)
            }
            if (data.ok) {
                mChatDao?.updateMessageRead(conversationId, conversationType.type, msgIds)
            } else {
                throw MOErrorException(data.code, data.msg)
            }
        } else {
            mChatDao?.updateMessageRead(conversationId, conversationType.type, msgIds)
        }
    }

    /**
     * 标记该会话所有消息为已读
     * 不发送已读回执
     * @param conversationId
     * @param conversationType
     */
    suspend fun markMessageRead(conversationId: Long, conversationType: MOConversationType) {
        mChatDao?.updateMessageRead(conversationId, conversationType.type)
    }

    /**
     * 获取从哪里开始的未读消息
     */
    suspend fun getFromUnreadMessage(
        conversationId: Long, conversationType: MOConversationType
    ): List<MOMessage> {
        return mChatDao?.getFromUnreadMessage(conversationId, conversationType.type)
            ?.map { MOMessage(it.toMessage()) } ?: emptyList()
    }

    /**
     * 将指定时间之前的消息标记为已读
     */
    fun updateMessageReadBeforeTime(
        conversationId: Long, conversationType: Int, timestamp: Long
    ) {
        mChatDao?.updateMessageReadBefore(conversationId, conversationType, timestamp)
    }

    fun updateFromReadTime(
        conversationId: Long, conversationType: MOConversationType
    ) {
        // Uses the timestamp of the last received message, or 0 when there is none.
        val timestamp =
            mChatDao?.getLastFromMessage(conversationId, conversationType.type)?.timestamp ?: 0L
        mChatDao?.updateConversation(
            conversationId = conversationId, conversationType = conversationType.type, fromReadTime = timestamp
        )
    }

    fun updateToReadTime(
        conversationId: Long, conversationType: MOConversationType, time: Long
    ) {
        mChatDao?.updateConversation(
            conversationId = conversationId, conversationType = conversationType.type, toReadTime = time
        )
    }

    fun getFromReadTime(conversationId: Long, conversationType: MOConversationType) {

        mChatDao?.getFromReadTime(conversationId, conversationType.type)
    }

    /**
     * 获取与自己相关的最近提示消息
     */
    fun getRecentlyTips(): List<MOMessage> {
        return mChatDao?.getRecentlyTips()?.map {
            MOMessage(it.toMessage())
        } ?: emptyList()
    }

    /**
     * 查询消息内容（全局）
     * @param keyWord 搜索关键字
     */
    fun searchAllMsgByKey(keyWord: String) = mChatDao?.searchAllMsgByKey(keyWord)?.map {
        Mloger.D("搜索结果   ${JsonUtils.toJsonData(it)}")
        MOMessage(it.toMessage())
    } ?: emptyList()


    /**
     * 查询消息内容
     *
     * @param conversationId 会话ID
     * @param keyWord 搜索关键字
     * @param time 起始时间
     */
    fun searchMsg(
        conversationId: Long, conversationType: MOConversationType, key: String, timestamp: Long?
    ) = mChatDao?.searchMsg(
        conversationId,
        conversationType,
        key,
        timestamp
    )?.map {
        Mloger.D("搜索结果   ${JsonUtils.toJsonData(it)}")
        MOMessage(it.toMessage())
    } ?: emptyList()

    /**
     * 获取会话内指定消息类型的缓存消息
     */
    fun getMessagesByMsgType(
        conversationId: Long,
        conversationType: MOConversationType,
        msgType: Int
    ): List<MOMessage> {
        return mChatDao?.getMessagesByMsgType(
            conversationId,
            conversationType.type,
            msgType
        )
            ?.map { MOMessage(it.toMessage()) } ?: emptyList()
    }

    /**
     * By default this returns the 20 messages before now, in descending order.
     */
    suspend fun getMessagesByConversationAndMsgTypes(
        conversationType: MOConversationType, msgTypes: List<Int>,
        timestamp: Long = System.currentTimeMillis(),
        pageSize: Int = 20,
        isAsc: Boolean = false
    ): List<MOMessage> {
        return mChatDao?.getMessagesByContentTypes(
            conversationType.type,
            msgTypes,
            timestamp, pageSize, isAsc
        )?.map {
            MOMessage(it.toMessage())
        } ?: emptyList()
    }

    /**
     * 获取广播历史
     */
    suspend fun getAnnounceHistoryMsg(): List<BeanReceiver>? {
        val data =
            OfflineSocketApi.getAnnounceHistoryMsg()
        if (data.ok) {
            return data.data?.list?.map {
                // Each announcement becomes a single-chat ANNOUNCE_HELP message under the helper's
                // id, or 0 when no helper is configured.
                BeanReceiver(
                    JsonUtils.toJsonData(it),
                    MOConversationType.SingleChat.type,
                    GlobalConfig.instance.helper?.id ?: 0L,
                    it.id,
                    MOMessageType.ANNOUNCE_HELP.type,
                    0L,
                    it.sendTime
                )
            }?.filter {
                // Items with empty content are dropped after conversion.
                !it.content.isNullOrEmpty()
            }
        } else {
            throw MOErrorException(data.code, data.msg)
        }
    }

    fun searchMessageFromDB(
        conversationId: Long,
        conversationType: MOConversationType,
        keywords: String,
        timestamp: Long,
        maxCount: Int,
        direction: MOEnums.MOSearchDirection
    ) {
    }

    //endregion
}
