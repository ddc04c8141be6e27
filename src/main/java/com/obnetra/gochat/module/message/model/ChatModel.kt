/*
 * Keeps the in-memory message list for one conversation, identified by chatId plus
 * conversationType, and publishes it through a LiveData that always wraps the same mutable list.
 * Outgoing messages are built here and handed to the chat manager with the companion object as
 * listener. The companion fans each send callback out to every registered ChatModel, and each
 * model filters by conversation before inserting or refreshing items on the main thread. Live
 * incoming messages are queued in a channel and drained by a coroutine started at construction,
 * while history pages, search results and @-mention jumps are fetched off the main thread and
 * merged at the head of the list on the main thread. Callers must call release when done, so the
 * model leaves the static listener lists and the forever observers.
 */
package com.obnetra.gochat.module.message.model

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.CustomerManager
import com.obnetra.gochat.lib.message.MOIMClient
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift
import com.obnetra.gochat.lib.message.bean.MsgTips
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.chat.send.SendConf
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.https.ContactSocketApi
import com.obnetra.gochat.lib.message.listener.MOSendMessageListener
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.message.utils.MessageUtils
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.VoiceMessageItem
import com.obnetra.gochat.module.message.utils.AudioOrderPlayer
import com.obnetra.gochat.module.message.utils.ChatUtils
import com.obnetra.gochat.module.message.utils.couple.CoupleManager
import com.obnetra.gochat.module.message.utils.couple.RelationshipManager
import com.obnetra.gochat.module.message.widgets.chat.popup.ChatPopupManager
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.obnetra.im.sdk.core.bean.MOMsgRelationshipInvite
import com.obnetra.im.sdk.core.bean.Question
import com.obnetra.im.sdk.model.MOConnectSate
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

class ChatModel : MOSendMessageListener, MOMessageListenerImpl.IReceiveListener, ISendMessage {

    /**
     * Together with conversationType, this decides which messages belong here through
     * checkBelongThisChat. It is also stamped on the messages built by the send helpers.
     */
    internal var chatId: Long = 0
    /**
     * Invoked from onAttached for GIFT messages, before the message is inserted into the list.
     */
    internal var giftMessageCallBack: ((message: MOMessage) -> Unit)? = null
    /**
     * Receives error codes 803 and 807 from the instance onError.
     */
    internal var noCoinCallBack: ((errorCode: Int) -> Unit)? = null
    internal var targetInfo: BeanContactInfo? = null//聊天目标（单聊才有的数据）
    internal var conversationType: MOConversationType = MOConversationType.SingleChat

    private val mainHandlerThread = Handler(Looper.getMainLooper())
    /**
     * The same list instance is the LiveData value, so each mutation must happen on the main
     * thread and be followed by reassigning _messageListLiveData.value to notify observers. Older
     * pages are prepended and new messages appended, so index 0 holds the oldest loaded item.
     */
    internal val _messageList: MutableList<BaseMessageItem> = mutableListOf()//过滤之后显示的数据列表
    /**
     * Filled by getAllAtMeListInUnread and consumed once by goAtMinePosition.
     */
    private val _messageAtList: MutableList<MOMessage> = mutableListOf()//@消息的列表
    internal val _messageListLiveData: MutableLiveData<MutableList<BaseMessageItem>> = MutableLiveData(_messageList)
    internal val messageListLiveData: LiveData<MutableList<BaseMessageItem>> = _messageListLiveData


    /**语音播放完毕后*/
    private val nextVoicePlayObserver: Observer<MOMessage> = Observer {
        // Reacts only to finished-playback events for this conversation. It picks the first item
        // in list order that is a received (not isTo) voice message, has a later timestamp than
        // the finished one and lacks the audio_has_read extra flag, so unread voice notes play in
        // sequence.
        if (checkBelongThisChat(it)) {
            val nextNode: BaseMessageItem? = _messageList
                .firstOrNull { item ->
                    item is VoiceMessageItem
                            && !item.isTo()
                            && item.imMessage.timestamp > it.timestamp
                            && !item.imMessage.extra.getExtBoolean("audio_has_read")
                }
            (nextNode as? VoiceMessageItem)?.let { node ->
                AudioOrderPlayer.getInstance().play(node)
            }
        }
    }

    /** 数据库修改联系人数据监听 */
    private val updateUserInfo: Observer<BeanContactInfo> = Observer {
        // Each item from the updated sender is rebuilt from a clone of its message, so the adapter
        // sees a new object. copyContentFrom carries over content from the old item. Replacing by
        // index keeps the list size unchanged during the loop.
        _messageList.forEachIndexed { index, value ->
            if (value.imMessage.from == it.user.id) {
                ChatUtils.createMessageItem(value.imMessage.clone()).run {
                    copyContentFrom(value)
                    _messageList[index] = this
                }
            }
        }
        _messageListLiveData.value = _messageList
    }

    /**
     * At construction the instance joins the static send-listener list and the receive-listener
     * list, and it observes two app-wide events forever. release must undo each of these
     * registrations.
     */
    init {
        Mloger.d("我的用户ID :" + UserInfoUtils.getInstance().userId)
        sMOSendMessageListener.add(this)
        MOMessageListenerImpl.sReceiveListener.add(this)
        LiveEventBus.get().with("key_search_next_voice_to_play", MOMessage::class.java)
            .observeForever(nextVoicePlayObserver)
        EventHelper.updateTheContactInfo().observeForever(updateUserInfo)
    }

    fun attachInfo(chatId: Long, moConversationType: MOConversationType) {
    }

    override fun onMessageRead(
        conversationId: Long,
        conversationType: Int,
        timestamp: Long
    ) {
        super.onMessageRead(conversationId, conversationType, timestamp)
    }

    fun getChatId(): Long {
        return chatId
    }

    fun setChatId(chatId: Long) {
        this.chatId = chatId
    }

    fun getConversationType(): MOConversationType {
        return conversationType
    }

    fun setConversationType(conversationType: MOConversationType) {
        this.conversationType = conversationType
    }

    fun getMessageListLiveData(): LiveData<MutableList<BaseMessageItem>> {
        return messageListLiveData
    }

    fun getGiftMessageCallBack(): ((message: MOMessage) -> Unit)? {
        return giftMessageCallBack
    }

    fun setGiftMessageCallBack(giftMessageCallBack: ((message: MOMessage) -> Unit)?) {
        this.giftMessageCallBack = giftMessageCallBack
    }

    fun getNoCoinCallBack(): ((errorCode: Int) -> Unit)? {
        return noCoinCallBack
    }

    fun setNoCoinCallBack(noCoinCallBack: ((errorCode: Int) -> Unit)?) {
        this.noCoinCallBack = noCoinCallBack
    }

    fun getTargetInfo(): BeanContactInfo? {
        return targetInfo
    }

    fun setTargetInfo(targetInfo: BeanContactInfo?) {
        this.targetInfo = targetInfo
    }

    /**
     * The companion is the send listener actually passed to the chat manager. Its registry is a
     * CopyOnWriteArrayList, so models can register or unregister while a callback loop is
     * iterating.
     */
    companion object : MOSendMessageListener {

        /**
         * Page size for history queries. A page that returns fewer items than this marks the
         * history as finished.
         */
        const val PAGE_SIZE = 30

        private val sMOSendMessageListener: MutableList<MOSendMessageListener> = CopyOnWriteArrayList()
        fun getSMOSendMessageListener(): List<MOSendMessageListener> {
            return sMOSendMessageListener
        }

        /**
         * 消息进入消息队列
         *
         * @param msg
         */
        override fun onAttached(msg: MOMessage) {
            for (listener in getSMOSendMessageListener()) {
                listener.onAttached(msg)
            }
        }

        /**
         * 发送成功
         *
         * @param msg 回调包含数据库的消息ID
         */
        override fun onSuccess(msg: MOMessage) {
            for (listener in getSMOSendMessageListener()) {
                listener.onSuccess(msg)
            }
        }

        /**
         * 发送失败
         *
         * @param msg
         */
        override fun onError(msg: MOMessage, errorCode: Int, errorMsg: String) {
            // Codes 623, 805 and 901 run their suspend handlers synchronously with runBlocking on
            // the calling thread. Codes 803, 807 and 851 do nothing here because each instance's
            // onError handles them. Any other code shows the server message as a long toast,
            // unless the message is empty or the literal text "null".
            when (errorCode) {
                623 -> runBlocking { handleError623(msg) }
                803,
                807 -> Unit
                805 -> runBlocking { handleError805(msg, errorMsg) }
                851 -> Unit
                901 -> runBlocking { handleError901(msg, errorMsg) }

                else -> { // 其他异常提示
                    if (errorMsg.isNotEmpty() && errorMsg != "null") {
                        errorMsg.toastLong()
                    }
                }
            }
            // The fan-out happens after the code-specific handling, so every registered model
            // refreshes the failed message whatever the code.
            for (listener in getSMOSendMessageListener()) {
                listener.onError(msg, errorCode, errorMsg)
            }
        }

        private suspend fun handleError623(msg: MOMessage) {
            errorTipsResSaver(msg)
        }

        private suspend fun handleError805(msg: MOMessage, errorMsg: String) {
            error805TipsSaver(msg, errorMsg)
        }

        private suspend fun handleError901(msg: MOMessage, errorMsg: String) {
            error901TipsSaver(msg, errorMsg)
        }

    }

    /**
     * 消息进入消息队列
     */
    override fun onAttached(msg: MOMessage) {
        // Gift messages are reported to giftMessageCallBack at once. The list insert is posted to
        // the main looper because the list and LiveData are only changed there.
        if (msg.msgType == MOMessageType.GIFT) {
            giftMessageCallBack?.invoke(msg)
        }
        mainHandlerThread.post { insertMOMessage(msg) }
    }

    /**
     * 发送成功
     */
    override fun onSuccess(msg: MOMessage) {
        // refreshMOMessage rebuilds the matching item with the new send status on the main thread
        // and ignores messages from other conversations.
        mainHandlerThread.post { refreshMOMessage(msg) }
    }

    /**
     * 发送失败
     */
    override fun onError(msg: MOMessage, errorCode: Int, errorMsg: String) {
        // Codes 803 and 807 go to noCoinCallBack. Code 851 shows the message, calls disCustomer
        // for chatId and posts chatId on customerChatDisEvent. In every case the item is refreshed
        // so its updated status shows.
        if (errorCode == 803 || errorCode == 807) {
            noCoinCallBack?.invoke(errorCode)
        } else if (errorCode == 851) {
            errorMsg.toastLong()
            CustomerManager.getInstance().disCustomer(chatId)
            MessageEventHelper.customerChatDisEvent().postValue(chatId)
        }
        mainHandlerThread.post { refreshMOMessage(msg) }
    }


    /***********************************接收消息部分*************************************/

    override fun onMessageReceived(message: List<MOMessage>, isOffline: Boolean) {
        // Offline batches are skipped here. Only live messages for this conversation are queued,
        // and the channel keeps them in arrival order for the consumer started in init.
        if (isOffline) return
        mLaunch {
            for (msg in message) {
                if (checkBelongThisChat(msg)) {
                    channel.send(msg)
                }
            }
        }
    }

    /**消息撤回*/
    override fun onMessageRecall(message: MOMessage) {
        // Any popup tied to the recalled message's server id is dismissed before the item is
        // rebuilt from the recall data.
        mainHandlerThread.post {
            ChatPopupManager.getInstance().dismissByServerId(message.msgId)
            refreshMOMessage(message)
        }
    }

    /**
     * Capacity is unbounded, so send never suspends the receiving coroutine. The channel is
     * declared before the init block below because property initializers and init blocks run top
     * to bottom, and the consumer needs the channel to exist.
     */
    internal val channel = Channel<MOMessage>(Int.MAX_VALUE)

    init {
        // A single consumer drains the channel. While more messages are waiting, it pauses 50 ms
        // before handling each one, which spaces out bursts. The first message whose
        // conversationId differs from MessageUtils.getNowChatId cancels the channel and ends the
        // loop, after which queued messages no longer reach the list.
        mLaunch(Dispatchers.IO) {
            for (message in channel) {
                if (!channel.isEmpty) {
                    delay(50)
                }
                Mloger.D("消息通道Channel   ${message.conversationId}   ${MessageUtils.getNowChatId()}")
                if (message.conversationId != MessageUtils.getNowChatId()) {
                    Mloger.D("消息通道Channel  会话不一致,停止掉")
                    channel.cancel()
                    return@mLaunch
                }
                if (message.msgType == MOMessageType.NOTIFY) { // 消息封禁 提醒
                    val tips = JsonUtils.getDataJson<MsgTips>(message.content)
                    if (tips != null && tips.type == TipType.Ban.type) {
                        tips.payload?.let { payload ->
                            val status = JSONObject(payload).optInt("status")
                            if (status != 1) {
                                withContext(Dispatchers.Main) {
                                    insertMOMessage(message)
                                }
                            }
                        }
                    } else { // 其他通知类信息
                        withContext(Dispatchers.Main) {
                            insertMOMessage(message)
                        }
                    }
                } else { // 正常消息
                    withContext(Dispatchers.Main) {
                        insertMOMessage(message)
                    }
                }
            }
        }
    }

    /**
     * Prepares a fetched page for display. READ messages are dropped, and GROUP_GIFT messages are
     * expanded into one gift message per mic user and gift entry. All other messages pass through
     * unchanged and keep their relative order.
     */
    private suspend fun dealNeedUpdateMessage(list: List<MOMessage>): List<MOMessage> {
        val newList = ArrayList<MOMessage>()
        for (moMessage in list) {
            when (moMessage.msgType) {
                MOMessageType.READ -> {}
                MOMessageType.GROUP_GIFT -> {
                    // A GROUP_GIFT whose content can't be parsed is skipped, so it is neither
                    // expanded nor deleted.
                    val voiceGift = JsonUtils.getDataJson<BeanVoiceGift>(moMessage.content)
                        ?: continue
                    for (micPosUser in voiceGift.micUsers) {
                        // Gift type 1 or 5 gives one pair of the gift and voiceGift.num for each
                        // mic user. Type 2 gives one pair per lucky entry, with a copied gift
                        // whose realGift is looked up by giftId in the provider's gift map. Any
                        // other type, or a missing gift, gives nothing. For example, three mic
                        // users and type 1 produce three gift messages with the same count.
                        val tempList: List<Pair<GiftInfo?, Int>> = when (voiceGift.gift?.type) {
                            5,
                            1 -> {
                                mutableListOf(Pair(voiceGift.gift, voiceGift.num))
                            }
                            2 -> {
                                micPosUser.lucky?.map {
                                    Pair(
                                        voiceGift.gift?.copy()?.apply {
                                            realGift = AroHelper.Mine.getGiftProvider()
                                                .getGifts()[it.giftId]
                                        },
                                        it.count
                                    )
                                } ?: ArrayList<Pair<GiftInfo?, Int>>()
                            }
                            else -> ArrayList<Pair<GiftInfo?, Int>>()
                        }
                        for ((gift, count) in tempList) {
                            val moMsgGift = MOMsgGift(
                                gift,
                                voiceGift.giveType,
                                count,
                                voiceGift.rank,
                                micPosUser.userId,
                                voiceGift.order,
                                voiceGift.groupId,
                                voiceGift.micUsers
                            )
                            // Each generated message gets a fresh local msgId, the original
                            // sender, receiver and timestamp, SUCCESS status and a read flag. It
                            // therefore sits at the group message's time and counts as neither
                            // pending nor unread.
                            val giftMsg = MOMessage.createGiftMessage(
                                moMessage.conversationId,
                                moMessage.conversationType,
                                moMsgGift.toJson(),
                            ).apply {
                                msgId = MsgModelUtils.getMessageId()
                                to = moMessage.to
                                from = moMessage.from
                                sendStatus = MOSendStatus.SUCCESS
                                isUnRead = false
                                timestamp = moMessage.timestamp
                            }
                            // Each expanded message is saved before the original is deleted, so
                            // the store ends up holding the expanded messages in place of the
                            // group message.
                            MessageClient.getInstance().chatManager()
                                .saveSDKMessage(giftMsg, moMessage.isSender)
                            newList.add(giftMsg)
                        }
                    }
                    // Runs once per group message, after all mic users are processed, even when no
                    // gift messages were produced.
                    MessageClient.getInstance().chatManager()
                        .delMessageById(
                            moMessage.conversationId,
                            moMessage.conversationType,
                            moMessage.msgId
                        )
                }
                else -> {
                    newList.add(moMessage)
                }
            }
        }
        return newList
    }


    /**
     * Undoes every registration made in the init blocks and cancels the channel, which ends the
     * consumer coroutine. Without this call, the static lists and forever observers keep this
     * instance reachable.
     */
    fun release() {
        sMOSendMessageListener.remove(this)
        MOMessageListenerImpl.sReceiveListener.remove(this)
        LiveEventBus.get().with("key_search_next_voice_to_play", MOMessage::class.java)
            .removeObserver(nextVoicePlayObserver)
        EventHelper.updateTheContactInfo().removeObserver(updateUserInfo)
        channel.cancel()
    }

    /**
     * Must run on the main thread. A message already present by msgId is not added again, but the
     * LiveData is still reassigned. For a new item, hasTime is decided against the timestamp of
     * the current last item, which is null when the list is empty.
     */
    internal fun insertMOMessage(msg: MOMessage) {
        if (checkBelongThisChat(msg).not()) return
        val message = ChatUtils.createMessageItem(msg.clone())
        if (_messageList.firstOrNull { it.imMessage.msgId == msg.msgId } == null) { //本地没有就插入
            message.hasTime = message.hasTimeAfter(_messageList.lastOrNull()?.imMessage?.timestamp)
            _messageList.add(message)
        }
        _messageListLiveData.value = _messageList
    }

    private fun insertMOMessage(list: List<MOMessage>) {
        mLaunch(Dispatchers.Main) {
            val data = withContext(Dispatchers.IO) {
                list.map { ChatUtils.createMessageItem(it) }
            }
            _messageList.addAll(data)
            _messageListLiveData.value = _messageList
        }
    }

    /**
     * 加载 更多 消息
     * @param msgList List<MutableMessage>?
     */
    internal fun insertMOMessagesToHeader(msgList: List<MOMessage>, isNoMore: Boolean) {
        // Expects msgList in oldest-first order. Messages whose msgId is already shown are removed
        // first, so overlapping pages don't duplicate. The first new item always shows its time,
        // each later one is compared with its predecessor, and the block is then prepended. For
        // example, existing ids 5 and 6 with incoming 3, 4 and 5 leave 3 and 4, with 3 showing its
        // time. This method doesn't touch the LiveData, so callers reassign the value themselves,
        // on the main thread.
        val st = System.currentTimeMillis()
        Mloger.D("开始插入数据  ${msgList.size}   ${System.currentTimeMillis() - st}")
        val newMessages = msgList.toMutableList().apply {
            val existIds = _messageList.map { it.imMessage.msgId }
            removeAll { it.msgId in existIds }
        }
        val newItems =
            newMessages.map { ChatUtils.createMessageItem(it) }
                .toMutableList()
        if (newItems.isNotEmpty()) {
            newItems.forEachIndexed { index, chatMessageItem ->
                if (index == 0) {
                    chatMessageItem.hasTime = true
                } else {
                    chatMessageItem.hasTime = chatMessageItem.hasTimeAfter(newItems[index - 1].imMessage.timestamp)
                }
            }
            _messageList.addAll(0, newItems)
        }
    }

    /**刷新收到的消息*/
    fun refreshMOMessage(msg: MOMessage) {
        // Items are matched by msgId. The replacement is built from a clone of the incoming
        // message, and copyContentFrom keeps content from the old item. An unknown id leaves the
        // list unchanged, but observers are still notified.
        if (checkBelongThisChat(msg).not()) return
        val index = _messageList.indexOfFirst { it.imMessage.msgId == msg.msgId }
        if (index != -1) {
            val messageItem: BaseMessageItem = _messageList[index]
            ChatUtils.createMessageItem(msg.clone()).run {
                copyContentFrom(messageItem)
                _messageList[index] = this
            }
        }
        _messageListLiveData.value = _messageList
    }

    /**拉取@消息位置*/
    suspend fun goAtMinePosition(): Int? {
        // One-shot: the pending @ list is cleared once its first entry is taken, so a second call
        // returns null. If the message is already loaded, its index is returned. Otherwise the
        // messages from its timestamp up to the oldest loaded one are fetched, the target is
        // flagged isBreath, the batch is prepended on the main thread and -1 is returned instead
        // of an index. The fetch reads _messageList[0], so at least one item must be loaded.
        if (_messageAtList.isEmpty()) return null
        val firstAtMe = _messageAtList[0]
        _messageAtList.clear()
        val index = _messageList.indexOfFirst { it.imMessage.msgId == firstAtMe.msgId }
        if (index != -1) return index
        val tempList =
            MessageClient.getInstance().chatManager().getMessageByPeriod(chatId, conversationType) {
                this.startTime = firstAtMe.timestamp
                this.endTime = _messageList[0].imMessage.timestamp
            }
        tempList
            .firstOrNull { it.msgId == firstAtMe.msgId }?.apply {
                isBreath = true
            }
        withContext(Dispatchers.Main) {
            insertMOMessagesToHeader(tempList, false)
            _messageListLiveData.value = _messageList
        }
        return -1
    }

    /**
     * param paramTime 搜索消息什么时候的
     */
    fun getAfterMessages(paramTime: Long) {
    }


    suspend fun getSearchMessages(
        searchTime: Long
    ): Pair<Int, Boolean> {
        // Rebuilds the list around searchTime. The first query reads ascending from searchTime
        // with equal set. If it returns fewer than PAGE_SIZE items, a descending page of up to
        // PAGE_SIZE is also fetched, reversed and placed in front. The first returned value is the
        // number of items placed in front, and the second is whether the combined list is below
        // PAGE_SIZE. For example, 10 from the first query and 30 from the second give 40 items,
        // position 30 and finished false. If the first query returns 40, the position is 0 and no
        // second query runs.
        val paramTime = searchTime
        val st = SystemClock.elapsedRealtime()
        val tempList =
            MessageClient.getInstance().chatManager().getMessageByTimestamp(chatId, conversationType) {
                timestamp = searchTime
                timesMin = false
                asc = true
                equal = true
            }.toMutableList()
        Mloger.D("拉取一页消息的${paramTime}耗时 ----> ${SystemClock.elapsedRealtime() - st}")
        var insertPosition = tempList.size
        if (tempList.size < PAGE_SIZE) {
            tempList.addAll(0,
                MessageClient.getInstance().chatManager().getMessageByTimestamp(chatId, conversationType) {
                    timestamp = paramTime
                    timesMin = true
                    asc = false
                    pageSize = PAGE_SIZE
                }.reversed())
        }
        insertPosition = tempList.size - insertPosition
        val finished = tempList.size < PAGE_SIZE
        if (tempList.isNotEmpty()) {
            val st = SystemClock.elapsedRealtime()
            withContext(Dispatchers.Main) {
                // The whole list is replaced, so earlier items are dropped. Nothing changes when
                // both queries return empty.
                _messageList.clear()
                insertMOMessagesToHeader(tempList, finished)
                _messageListLiveData.value = _messageList
            }
        }
        return insertPosition to finished
    }

    /**
     * 加载 更多 消息
     *  param paramTime 搜索消息什么时候的
     */
    suspend fun getBeforeMessages(paramTime: Long): Boolean {
        // The socket path is used only when this is a Customer conversation and the current user
        // is a customer. It loads the page from ContactSocketApi and converts each item into an
        // MOMessage marked Customer, and a missing body gives an empty page. All other cases read
        // a page by timestamp from the local chat manager.
        val sst = MTimeUtils.getServerMillis()
        val tempList = if (conversationType != MOConversationType.Customer || !UserInfoUtils.getInstance().isCustomer
        ) { //客服系统需要重新获取消息数据
            MessageClient.getInstance().chatManager().getMessageByTimestamp(chatId, conversationType,
                    paramTime,
                    true,
                    PAGE_SIZE,
                    false
                )
        } else {
            ContactSocketApi.getCustomerMsg(chatId, paramTime, PAGE_SIZE)
                .data?.items?.map {
                    it.conversationType = MOConversationType.Customer.type
                    MsgModelUtils.getMessageByReceiver(it)
                } ?: emptyList()
        }
        Mloger.D("拉取一页消息的${paramTime}耗时 ----> ${MTimeUtils.getServerMillis() - sst}")
        // finished is judged on the raw page size, before dealNeedUpdateMessage drops READ
        // messages or expands group gifts. For example, 30 fetched with 2 READ messages gives 28
        // inserted items, but finished stays false.
        val finished = tempList.size < PAGE_SIZE
        val newList = dealNeedUpdateMessage(tempList)
        // The page is reversed before prepending because insertMOMessagesToHeader decides time
        // headers front to back and expects the oldest message first.
        val oldestFirstList = newList.reversed()
        withContext(Dispatchers.Main) {
            insertMOMessagesToHeader(oldestFirstList, finished)
            _messageListLiveData.value = _messageList
        }
        return finished
    }

    /**
     * Reports only whether any item is loaded; nothing is fetched.
     */
    fun loadBeforeMessages(): Boolean {
        return _messageList.isNotEmpty()
    }

    /**
     * Filter used by the list update paths that receive an MOMessage. Both conversationId and
     * conversationType must match.
     */
    fun checkBelongThisChat(imMessage: MOMessage): Boolean {
        return imMessage.conversationId == chatId && imMessage.conversationType == conversationType
    }

    private fun checkBelongThisChat(
        conversationId: Long,
        conversationType: MOConversationType
    ): Boolean {
        // Used by read-receipt handling; this variant compares only the conversation id with
        // chatId.
        return conversationId == chatId
    }

    /**撤回成功*/
    override fun recallMessage(messageItem: BaseMessageItem) {}

    override fun sendRed(msgId: Long, redId: Long, attach: String, status: Int) {}

    /**
     * 删除消息
     */
    fun removeMessage(msg: MOMessage) {
        // Before removing the item, the time header is moved so the following item still starts
        // its time group. If the removed item shows no time and is not first, a following item
        // without time is rebuilt with hasTime recomputed against the item before the removed one,
        // which becomes its new predecessor. If the removed item shows time or is first, a
        // following item without time gets hasTime set to true. The last item is removed without
        // adjustment, and an unknown msgId changes nothing and sends no notification.
        val index = _messageList.indexOfFirst { it.imMessage.msgId == msg.msgId }
        if (index != -1) {
            if (index + 1 < _messageList.size) { //下一个消息有时间相关的数据
                if ((_messageList[index].hasTime == true || index == 0) //本身就有时间
                    .not()
                ) { //将本消息的时间信息,转移到下一条
                    if (_messageList[index + 1].hasTime == true) { //本身就有时间
                    } else {
                        _messageList[index + 1].apply {
                            ChatUtils.createMessageItem(imMessage.clone()).apply {
                                hasTime = hasTimeAfter(_messageList[index - 1].imMessage.timestamp)
                                _messageList[index + 1] = this
                            }
                        }
                    }
                } else if (_messageList[index + 1].hasTime == true) {
                } else {
                    _messageList[index + 1].apply {
                        ChatUtils.createMessageItem(imMessage.clone()).apply {
                            hasTime = true
                            _messageList[index + 1] = this
                        }
                    }
                }
            }
            _messageList.removeAt(index)
            _messageListLiveData.value = _messageList
        }

    }

    fun refreshMOMessage(msgIds: List<MOMessage>) {
        // An empty list returns at once, and membership is checked on the first message only. Each
        // message is then matched by msgId as in the single version, with one notification at the
        // end.
        if (checkBelongThisChat(msgIds.firstOrNull() ?: return).not()) return
        for (id in msgIds) {
            val index = _messageList.indexOfFirst { it.imMessage.msgId == id.msgId }
            if (index != -1) {
                val messageItem: BaseMessageItem = _messageList[index]
                ChatUtils.createMessageItem(id.clone()).run {
                    copyContentFrom(messageItem)
                    _messageList[index] = this
                }
            }
        }

        _messageListLiveData.value = _messageList
    }

    /**重发消息*/
    override fun resend(messageItem: BaseMessageItem) {
        // Acts only while connected. The failed item is removed, the new first item is forced to
        // show its time, and the message is resent with the companion as listener, so its
        // callbacks reach every registered model. When not connected, a network error toast is
        // shown and the list is kept.
        if (MOIMClient.getInstance().connectState == MOConnectSate.CONNECTED) {
            _messageList.remove(messageItem)
            _messageList.firstOrNull()?.hasTime = true
            _messageListLiveData.value = _messageList
            MessageClient.getInstance().chatManager().reSendMessage(messageItem.imMessage, Companion)
        } else {
            com.obnetra.gochat.lib.common.R.string.network_error.toast()
        }
    }

    //单已读他人消息处理
    fun refreshMOMessageReadBeforeTime(
        conversationId: Long,
        conversationType: Int,
        time: Long
    ) {
        // Posted to the main looper because the list and LiveData are changed there.
        mainHandlerThread.post { refreshMOMessageReadBeforeTimeInternal(conversationId, conversationType, time) }
    }

    private fun refreshMOMessageReadBeforeTimeInternal(
        conversationId: Long,
        conversationType: Int,
        time: Long
    ) {
        if (checkBelongThisChat(
                conversationId,
                MOConversationType.convert(conversationType)
            ).not()
        ) return

        // Every unread item with a timestamp at or before time is rebuilt as read, with content
        // copied from the old item. For example, time 1000 marks an unread item at 900 as read but
        // leaves one at 1100 unread.
        _messageList.forEachIndexed { index, messageItem ->
            if (messageItem.imMessage.timestamp <= time.toLong()) {
                if (messageItem.imMessage.isUnRead) {
                    ChatUtils.createMessageItem(messageItem.imMessage.clone()).apply {
                        imMessage.isUnRead = false
                        copyContentFrom(messageItem)
                        _messageList[index] = this
                    }
                }
            }
        }
        _messageListLiveData.value = _messageList
    }

    /**发送问答*/
    fun sendQA(q: Question) {
        // The Question is serialized to JSON as the content of a QA message for this conversation.
        sendMessage(MOMessage.createQAMessage(chatId, conversationType, q.toJson()))
    }

    //发送普通文本内容
    override fun sendText(str: String, type: Int) {
        // The caller's type code is stored in the message's source field.
        sendMessage(MOMessage.createTextSendMessage(chatId, conversationType, str).apply {
            this.source = type
        })
    }

    override fun sendMessage(msg: MOMessage) {
        // Default path: the companion is the listener, so results fan out to every registered
        // model.
        sendMessage(msg, Companion)
    }

    fun sendMessage(message: MOMessage, listener: MOSendMessageListener) {
        // The revoked check runs first and may stop the send with a toast. For a customer user in
        // a Customer conversation, the configuration block also records the message as
        // CustomerManager's last message before setting the listener.
        if (checkSingleChatUserRevoked(message)) {
            return
        }

        sendMessage(message) {
            if (UserInfoUtils.getInstance().isCustomer && message.conversationType == MOConversationType.Customer) { //客服系统消息更新客服上一次消息
                CustomerManager.getInstance().addLastMessage(message)
            }
            this.listener = listener
        }
    }

    fun checkSingleChatUserRevoked(message: MOMessage): Boolean {
        // Blocks only single-chat sends whose targetInfo user has revoked equal to 3. A null
        // targetInfo or user lets the send through.
        if (message.conversationType == MOConversationType.SingleChat) {
            targetInfo?.user?.let {
                if (it.revoked == 3) {
                    R.string.message_toast_gyhyzx.toast()
                    return true
                }
            }
        }
        return false
    }

    fun sendMessage(message: MOMessage, conf: SendConf.() -> Unit) {
        MessageClient.getInstance().chatManager().sendMessage(message, conf)
    }

    //@某人
    override fun sendAt(str: String, userId: String, spanAll: String) {
        sendMessage(
            MOMessage.createAtSendMessage(chatId, conversationType) {
                this.text = str
                this.memberId = userId
            }
        )
    }

    /**有关注了的@消息,进入群聊的时候拉取的@消息*/
    fun getAllAtMeListInUnread(): Int {
        // Replaces the pending list with the unread @-mentions for this conversation and returns
        // their count. goAtMinePosition later consumes the first one.
        _messageAtList.clear()
        _messageAtList.addAll(
            MessageClient.getInstance().chatManager().getAllAtMeListInUnread(chatId, conversationType)
        )
        return _messageAtList.size
    }

    override fun sendImage(path: String) {
        sendMessage(
            MOMessage.createImageSendMessage(chatId, conversationType, path)
        )
    }

    override fun sendVideo(videoPath: String, duration: Int) {
        sendMessage(
            MOMessage.createVideoSendMessage(
                chatId,
                conversationType,
                videoPath,
                duration
            )
        )
    }

    override fun sendVoice(duration: Long, filePath: String) {
        // duration is multiplied by 1000 before the Int conversion, so 5 becomes 5000. The message
        // goes to the chat manager with the companion listener.
        MessageClient.getInstance().chatManager().sendMessage(
            MOMessage.createVoiceSendMessage(
                chatId,
                conversationType,
                filePath,
                (duration * 1000).toInt()
            ),
            Companion
        )
    }


    /**
     * 发送 语音 邀请
     * @param roomId Long
     * @param avatar String
     * @param name String
     */
    override fun sendVoiceInvite(
        roomId: Long,
        avatar: String,
        name: String
    ) { //发送语音邀请
        // Like sendVoice, this passes the companion listener to the chat manager directly.
        MessageClient.getInstance().chatManager().sendMessage(
            MOMessage.createVoiceInviteSendMessage(
                chatId,
                conversationType,
                roomId,
                avatar,
                name
            ),
            Companion
        )
    }

    override fun sendTouzi() {
        sendMessage(MOMessage.createTouziMessage(chatId, conversationType))
    }

    override fun sendCaiquan() {
        sendMessage(MOMessage.createCaiquanMessage(chatId, conversationType))
    }

    override fun sendRTCInvite(callType: Int) { //发送通话邀请
        sendMessage(MOMessage.createRTCInviteSendMessage(chatId, conversationType, callType))
    }

    /**
     * 同意情侣证书邀请
     */
    override fun sendCouple(chatId: Long, couple: MOMsgCoupleInvite, onFinishRequest: () -> Unit) {//同意情侣证书邀请
        // Answering is delegated to a new CoupleManager. The chatId parameter here shadows the
        // field.
        CoupleManager().answerCoupleInvite(chatId, couple, onFinishRequest)
    }

    /**
     * 同意关系称号邀请
     */
    override fun sendRelationship(chatId: Long, relationship: MOMsgRelationshipInvite) {//同意关系称号邀请
        RelationshipManager().answerRelationshipInvite(chatId, relationship)
    }

    /**
     * 回复消息
     * @param txt String
     * @param replyTarget MOMessage
     * @param userId String
     */
    override fun sendReply(txt: String, replyTarget: MOMessage, userId: String) {
        // replyMsg is built only to take its wrapped text content and is never sent. A text target
        // supplies its own content. For other types, the text from
        // ChatUtils.getReplyContentFromMessage is wrapped through a throwaway text message, so
        // both contents have the same shape. The reply's inner type becomes AT when userId is
        // non-empty and TEXT otherwise.
        val replyMsg = MOMessage.createTextSendMessage(chatId, conversationType, txt)
        val curMessage = replyMsg.msg.msg.content
        val tempMessage: String = if (replyTarget.msgType == MOMessageType.TEXT) {
            replyTarget.msg.msg.content
        } else {
            MOMessage.createTextSendMessage(
                chatId,
                conversationType,
                ChatUtils.getReplyContentFromMessage(replyTarget)
            ).msg.msg.content
        }
        sendMessage(
            MOMessage.createReplySendMessage(
                chatId,
                conversationType,
                replyTarget.from,
                replyTarget.timestamp,
                MOMessageType.TEXT.type,
                (if (userId.isNotEmpty()) MOMessageType.AT else MOMessageType.TEXT).type,
                replyTarget.msgId,
                tempMessage,
                curMessage,
                userId
            )
        )
    }

    /**删除所有消息*/
    override fun deleteAllMessage() {//删除所有消息
        // Clears only the in-memory list. The header insert with an empty list adds nothing, and
        // observers then receive the empty list.
        _messageList.clear()
        insertMOMessagesToHeader(emptyList(), true)
        _messageListLiveData.value = _messageList
    }


}
