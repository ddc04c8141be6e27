/*
 * Backs a chat screen by binding a ChatModel to one conversation through attachInfo, copying the
 * model's message-item list into messageListStateLiveData and sending one-off load and scroll
 * signals through a shared flow. Incoming messages arrive through the static receive-listener set
 * it joins in init and leaves in onCleared. Messages for the bound conversation are marked read,
 * and gift messages become VapGiftTask animations. Sending, recall, delete and state updates are
 * passed to ChatModel or run in coroutines, with results posted back through LiveData. Calls that
 * build or filter messages by chatModel.chatId rely on attachInfo having set it first.
 */
package com.obnetra.gochat.module.message.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.GiftType
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.framework.viewmodel.BaseViewModel
import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.listener.MOSendMessageListener
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.utils.MessageUtils
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.lib.utils.toastLong
import com.obnetra.gochat.module.message.bean.IceBreak
import com.obnetra.gochat.module.message.giftqueue.VapGiftTask
import com.obnetra.gochat.module.message.giftqueue.VapPlayTask
import com.obnetra.gochat.module.message.model.ChatModel
import com.obnetra.gochat.module.message.model.ISendMessage
import com.obnetra.gochat.module.message.model.MOMessageListenerImpl
import com.obnetra.gochat.module.message.ui.adapter.chat.message.base.BaseMessageItem
import com.obnetra.gochat.module.message.ui.adapter.chat.message.chat.HeadMessageItem
import com.obnetra.gochat.module.message.utils.ChatUtils
import com.obnetra.gochat.module.message.utils.chat.ReeditManager
import com.obnetra.gochat.module.message.viewmodel.viewstate.MessagesControlState
import com.obnetra.gochat.module.message.viewmodel.viewstate.MessagesListState
import com.obnetra.im.sdk.core.bean.MOMsgCoupleInvite
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.obnetra.im.sdk.core.bean.MOMsgRelationshipInvite
import com.obnetra.im.sdk.exceptions.MOErrorException
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow

/** 聊天viewModel
 */
class ChatViewModel(
    internal val chatModel: ChatModel = ChatModel()
) : BaseViewModel(), Observer<List<BaseMessageItem>>, ISendMessage, MOMessageListenerImpl.IReceiveListener {
    /**
     * 破冰
     */
    val iceBreakList = MutableLiveData<List<IceBreak>>()

    /**
     * 信息详情
     */
    val targetInfo = MutableLiveData<BeanContactInfo>()


    /**
     * Shared flow with no replay, so a ControlState or scroll event emitted while nothing collects
     * is not delivered later, unlike the list state that LiveData keeps.
     */
    private val _messageControlState = MutableSharedFlow<MessagesControlState>()
    val messageControlStateLiveData: SharedFlow<MessagesControlState> = _messageControlState

    /**
     * 聊天列表数据源
     */
    private var messagesListState: MessagesListState = MessagesListState.EmptyState(listOf())
    /**
     * Starts with an EmptyState holding an empty list so observers get a value at once; onChanged
     * keeps messagesListState and this LiveData in step.
     */
    private val _messageListStateLiveData = MutableLiveData(messagesListState)
    val messageListStateLiveData: LiveData<MessagesListState> = _messageListStateLiveData

    /**
     * 删除、撤回等轮训的时候
     */
    val progressDialogState = MutableLiveData<Boolean>()


    /**
     * 我被@的消息
     */
    val messageAtListState = MutableLiveData<Int>()
    /**
     * 上次收到的礼物消息
     */
    val lastGiftMessageLiveData = MutableLiveData<VapPlayTask>()
    /**
     * 连击礼物消息
     */
    val comboGiftMessageLiveData = MutableLiveData<MOMsgGift>()

    /**
     * 红包消息
     */
    val groupRedMessageLiveData = MutableLiveData<MOMessage>()

    /**
     * 余额不足
     */
    val noCoinLiveData = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * 被踢出直播房间
     */
    val kickChatRoom = MutableLiveData<Boolean>()

    /**
     * Used only by sendTopMessage and sendTopReply; success and attach do nothing, and only errors
     * lead to any action.
     */
    private val sendTopListener = object : MOSendMessageListener {
        override fun onSuccess(msg: MOMessage) {
        }

        override fun onAttached(msg: MOMessage) {
        }

        override fun onError(msg: MOMessage, errorCode: Int, errorMsg: String) {
            when (errorCode) {
                // Code 623 goes to a suspend helper, and runBlocking holds the calling thread
                // until it returns.
                623 -> runBlocking {
                    handleErrorCode623(msg)
                }
                // The true first element marks a failure from this listener, while the
                // noCoinCallBack set in init posts false with the model's code.
                803, 807 -> noCoinLiveData.postValue((true to errorCode))
                else -> errorMsg.toastLong()
            }
        }
    }


    /**
     * Both registrations here are undone in onCleared; the observeForever observer and the static
     * listener set would otherwise keep holding this view model.
     */
    init {
        chatModel.messageListLiveData.observeForever(this)
        MOMessageListenerImpl.sReceiveListener.add(this)
        // Gifts reported by the model take the same showGift path as received ones.
        chatModel.giftMessageCallBack = {
            showGift(it)
        }
        chatModel.noCoinCallBack = { code ->
            noCoinLiveData.postValue(false to code)
        }
    }

    /**
     * After the base handling, the read time is passed to the model for that conversation.
     */
    override fun onMessageRead(conversationId: Long, conversationType: Int, time: Long) {
        super.onMessageRead(conversationId, conversationType, time)
        chatModel.refreshMOMessageReadBeforeTime(conversationId, conversationType, time)
    }


    /**
     * LiveData calls observers on the main thread, so setting value directly is allowed; each
     * change is wrapped in a new UpdateList state.
     */
    override fun onChanged(messageItems: List<BaseMessageItem>) {
        MessagesListState.UpdateList(messageItems).apply {
            messagesListState = this
            _messageListStateLiveData.value = this
        }
    }


    /**
     * Releases the model and removes this object from both places it was registered in init.
     */
    override fun onCleared() {
        super.onCleared()
        chatModel.release()
        chatModel.messageListLiveData.removeObserver(this)
        MOMessageListenerImpl.sReceiveListener.remove(this)
    }


    /**
     * 新消息,增量消息
     */
    override fun onMessageReceived(message: List<MOMessage>, isOffline: Boolean) {
        Mloger.D("=============当前会话  ${MessageUtils.isInNowChat}   ${MessageUtils.nowChatId}   ${chatModel.chatId}  ")
        // Nothing is handled while no chat is open.
        if (MessageUtils.nowChatId == null) return

        // Only the first message's conversation is checked, so the batch is treated as one
        // conversation; an empty batch returns here.
        val firstItem = message.firstOrNull() ?: return
        // Offline batches are neither marked read nor animated.
        if (firstItem.conversationId == chatModel.chatId && !isOffline) {
            launch(Dispatchers.IO) {
                markRead(message)
                // After the per-message receipts, the whole conversation is also marked read
                // through the chat manager.
                MessageClient.instance.chatManager().markConversationAsRead(chatModel.chatId, chatModel.conversationType)
                //接收到的礼物消息
                message.filter { it.msgType == MOMessageType.GIFT }.forEach {
                    // Each gift both posts an animation task and triggers the combo display.
                    showGift(it)
                    showGiftCombo(it, it.from)
                }
            }
        }
    }

    /**
     * Sets chatId and conversation type synchronously before any coroutine starts, because the
     * loads below read them. Contact info is skipped when GlobalConfig reports the id as official.
     * With searchTime, history is loaded around that time; without it, the latest page is loaded.
     */
    fun attachInfo(chatId: Long, moConversationType: MOConversationType, searchTime: Long? = null) {
        //聊天对象信息
        chatModel.chatId = chatId
        chatModel.conversationType = moConversationType
        if (!GlobalConfig.instance.isOfficial(chatId)) {
            launch(Dispatchers.IO) {
                attachInfoAsync(chatId, moConversationType)
            }
        }
        AroHelper.Mine.getGiftProvider().syncGift()
        getMessagesMarkUnread(chatId, moConversationType)
        initMessages(searchTime)
    }

    fun getMessagesMarkUnread(chatId: Long, moConversationType: MOConversationType) {
        Mloger.D("getMessagesMarkUnread  getMessagesMarkUnread")
        // Returns at once; the unread handling runs on the IO dispatcher.
        launch(Dispatchers.IO) {
            markUnreadAsync(moConversationType, chatId)
        }
    }

    private fun showGiftCombo(it: MOMessage?, senderId: Long) {
        // Null messages and messages outside this chat are dropped before the combo work is
        // launched with Dispatchers.Main.
        it ?: return;
        if (!chatModel.checkBelongThisChat(it)) return
        mLaunch(Dispatchers.Main) {
            showGiftComboAsync(it,senderId)
        }
    }
    /**
     * Parses a gift message's JSON content into MOMsgGift and posts a VapGiftTask to
     * lastGiftMessageLiveData. A message from another chat, empty content, a parse failure or a
     * missing gift id returns with nothing posted.
     */
    internal fun showGift(gift: MOMessage?) {
        gift ?: return
        //检查归属
        if (!chatModel.checkBelongThisChat(gift)) return
        val content = gift.content
        val gson = Gson()
        val giftMsg = (if (!TextUtils.isEmpty(content)) {
            try {
                gson.fromJson<MOMsgGift>(content, object : TypeToken<MOMsgGift>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }) ?: return

        // For gt_bindBox gifts the id comes from realGift rather than the gift itself; in either
        // branch a null id returns from showGift.
        val vapTask = if(giftMsg.gift?.type == GiftType.gt_bindBox){
            VapGiftTask(
                gift.from,
                giftMsg.userId, giftMsg.gift?.realGift?.id ?: return, giftMsg.num, gift.timestamp
            )
        }else{
            VapGiftTask(
                gift.from,
                giftMsg.userId, giftMsg.gift?.id ?: return, giftMsg.num, gift.timestamp
            )

        }
        // LiveData.value must be set on the main thread, and showGift is also reached from IO
        // coroutines in onMessageReceived.
        launch(Dispatchers.Main) {
            lastGiftMessageLiveData.value = vapTask
        }
    }

    private fun initMessages(searchTime: Long?) {
        searchTime?.let {
            //有searchTime 是搜索跳转 定位获取
            searchMessage(it)
        } ?: run {
            //没有searchTime 是打开聊天界面 获取默认聊天记录
            getBeforeMessage()
        }
    }

    /**
     * 加载更多 => before
     */
    fun loadBeforeMessages(): Boolean {
        // Returns whether a load was started. Nothing loads when the list is null, empty or
        // already starts with HeadMessageItem; otherwise the first item's timestamp is passed on,
        // e.g. a first item at 5000 calls getBeforeMessage(5000).
        chatModel.messageListLiveData.value?.let {
            return if (it.isEmpty()) {
                false
            } else if (it.first() is HeadMessageItem) {
                false
            } else {
                getBeforeMessage(it.first().imMessage.timestamp)
                true
            }
        } ?: return false
    }

    /**
     * 获取某条消息附近消息
     */
    private fun searchMessage(messageSearchTime: Long) {
        launch(Dispatchers.IO) {
            // The model returns the scroll position and noHasHead; the emitted state carries
            // !noHasHead and that position.
            val (position, noHasHead) = chatModel.getSearchMessages(messageSearchTime)
            _messageControlState.emit(
                MessagesControlState.ControlState(
                    false,
                    !noHasHead,
                    false,
                    position
                )
            )
        }
    }

    /**
     * 获取历史记录
     */
    fun getBeforeMessage(time: Long? = null) {
        launch(Dispatchers.IO) {
            // With no time given, the current server time plus 100000000 is used, e.g. a server
            // time of 1000 gives 100001000.
            val messageSearchTimeNew = time ?: (MTimeUtils.getServerMillis() + 100000000)
            val noHasHead = chatModel.getBeforeMessages(messageSearchTimeNew)
            _messageControlState.emit(
                MessagesControlState.ControlState(
                    false,
                    !noHasHead,
                    false
                )
            )
        }
    }

    /**
     * 撤回
     */
    override fun recallMessage(messageItem: BaseMessageItem) {
        val moMessage = messageItem.imMessage
        // Set with value so the dialog shows before the coroutine runs, which means this must be
        // called on the main thread.
        progressDialogState.value = true
        launch {
            recallMessageAsync(moMessage)
        }
    }

    /**
     * 重新编辑
     */
    fun updateExpiredReeditMessage(it: MOMessage) {
        // The stored message is updated on IO first, and the UI refresh runs on Main only after
        // that returns.
        launch(Dispatchers.IO) {
            ReeditManager.updateExpiredMessage(chatModel.chatId, chatModel.conversationType, it)
            withContext(Dispatchers.Main){
                refreshExpiredReeditOnMain(it)
            }

        }
    }

    override fun onMessageRecall(message: MOMessage) {
    }

    /**
     * 删除
     */
    fun deleteMessage(message: MOMessage) {
        // Shown synchronously, as in recallMessage, before the delete coroutine starts.
        progressDialogState.value = true
        launch {
            deleteMessageAsync(message)
        }
    }

    /**
     * 客服匹配到客服
     */
    fun onAttached(msg: MOMessage) {
        // Only messages matching both the bound id and the bound conversation type reach the
        // model.
        if (msg.conversationId == chatModel.chatId && msg.conversationType == chatModel.conversationType) {
            chatModel.onAttached(msg)
        }
    }

    /**
     * 已读
     */
    suspend fun markRead(message: List<MOMessage>) {
        // Keeps received messages except INTIMACY_UPDATE, clearing unRead in memory inside map
        // before the chat manager call; e.g. two received texts and one sent message give two ids.
        val ids = message.filter { !it.isSender && it.msgType != MOMessageType.INTIMACY_UPDATE }
            .map {
                it.unRead = false
                it.msgId
            }
        // With nothing to mark, markReadOnMain does not run either.
        if (ids.isEmpty()) return
        try {
            MessageClient.instance.chatManager().markMessageRead(chatModel.chatId, chatModel.conversationType, ids)
        } catch (e: MOErrorException) {
            e.errorMsg.toast()
        }
        withContext(Dispatchers.Main) {
            markReadOnMain(message)
        }
    }

    /**
     * 拆开红包|错过红包
     */
    fun updateAirdropMessageState(moMessage: MOMessage, status: Int) {
        // Returns at once; the status update runs on the IO dispatcher.
        launch(Dispatchers.IO) {
            updateAirdropStateAsync(moMessage,status)
        }
    }

    /**
     * 游戏更新
     */
    fun updateGameMessageState(moMessage: MOMessage, status: Int) {
        // Same pattern as updateAirdropMessageState, for game messages.
        launch(Dispatchers.IO) {
            updateGameStateAsync(moMessage,status)
        }
    }

    /**
     * Sends text as a top message, built as an @ message naming the member when userId is
     * non-empty. The send uses customOp 55, save set to false and sendTopListener for errors.
     */
    fun sendTopMessage(str: String, userId: String) {
        val message = if (userId.isNotEmpty()) {
            MOMessage.CREATOR.createAtSendMessage(chatModel.chatId, chatModel.conversationType) {
                this.text = str
                this.memberId = userId
                this.top = true
            }
        } else {
            MOMessage.CREATOR.createTextSendMessage(
                chatModel.chatId,
                chatModel.conversationType
            ) {
                this.text = str
                this.top = true
            }
        }
        launch {
            chatModel.sendMessage(message) {
                customOp = 55
                save = false
                listener = sendTopListener
            }
        }
    }

    fun sendTopReply(txt: String, replyTarget: MOMessage, userId: String) {
        // Only the content of this temporary text message is used, as the reply's own content.
        val attachContent = MOMessage.CREATOR.createTextSendMessage(
            chatModel.chatId,
            chatModel.conversationType,
            txt
        ).msg.msg.content
        //回复内容
        val msgContent = if (replyTarget.msgType == MOMessageType.TEXT) {
            // A text target reuses its own content; other types are first turned into reply text
            // by ChatUtils and wrapped in a text message in the same way.
            replyTarget.msg.msg.content
        } else {
            // 回复内容
            val replyContentFromMessage = ChatUtils.getReplyContentFromMessage(replyTarget)
            val textSendMessage = MOMessage.CREATOR.createTextSendMessage(
                chatModel.chatId,
                chatModel.conversationType,
                replyContentFromMessage
            )
            textSendMessage.msg.msg.content
        }
        // replyMsgType is fixed to TEXT because msgContent is text message content; replyType
        // becomes AT when a userId is given.
        val rdMessage =
            MOMessage.CREATOR.createReplySendMessage(
                targetId = chatModel.chatId,
                conversationType = chatModel.conversationType,
                fromUserId = replyTarget.from,
                timestamp = replyTarget.timestamp,
                replyMsgType = MOMessageType.TEXT.type,
                replyType = if (userId.isNotEmpty()) MOMessageType.AT.type else MOMessageType.TEXT.type,
                replyMsgId = replyTarget.msgId,
                replyMsgContent = msgContent,
                content = attachContent,
                areaId = userId,
                isForward = true
            )
        // Unlike sendTopMessage, this send is not wrapped in launch and runs on the caller's
        // thread.
        chatModel.sendMessage(rdMessage) {
            listener = sendTopListener
            customOp = 55
            save = false
        }
    }

    fun refreshQAMessage(moMessage: MOMessage) {
        launch(Dispatchers.IO) {
            // The fully qualified name calls the package-level refreshQAMessage; an unqualified
            // call would resolve to this member method.
            com.obnetra.gochat.module.message.viewmodel.refreshQAMessage(moMessage, this@ChatViewModel)
        }
    }

    fun refreshMessageUI(moMessage: MOMessage) {
        chatModel.refreshMOMessage(moMessage)
    }

    fun getIceBreakList_2() {
        launch {
            // The request is wrapped with httpFlow, and next passes its result to
            // handleIceBreakList.
            val requestIceBreakList = httpFlow {
                requestIceBreakList()
            }
            next(requestIceBreakList) {
                handleIceBreakList(it)
            }
        }
    }

    /**
     * 跳转到@我的位置
     */
    fun goAtMinePosition() {
        launch(Dispatchers.IO) {
            val position =
                chatModel.goAtMinePosition()
            // -1 scrolls to 0 with no refresh, while 12 scrolls to 12 and then emits
            // RefreshPosition(12); a null position is passed through unchanged and gets no
            // refresh.
            _messageControlState.emit(
                MessagesControlState.ScrollPosition(if (position == -1) 0 else position))
            position?.takeIf { it != -1 }?.let {
                _messageControlState.emit(MessagesControlState.RefreshPosition(position))
            }
        }
    }

    fun getContactByServer(userId: Long) {
        mLaunch {
            loadContactByServer(userId)
        }
    }

    /**
     * This method and the ISendMessage overrides below pass straight through to ChatModel.
     */
    override fun sendTouzi() {
        chatModel.sendTouzi()
    }

    override fun sendCaiquan() {
        chatModel.sendCaiquan()
    }

    override fun sendReply(txt: String, replyTarget: MOMessage, userId: String) {
        chatModel.sendReply(txt, replyTarget, userId)
    }

    override fun sendAt(str: String, userId: String, spanAll: String) {
        chatModel.sendAt(str, userId, spanAll)
    }

    override fun sendText(str: String, type: Int) {
        chatModel.sendText(str, type)
    }

    override fun sendMessage(msg: MOMessage) {
        chatModel.sendMessage(msg)
    }

    override fun sendRTCInvite(callType: Int) {
        chatModel.sendRTCInvite(callType)
    }

    override fun sendImage(path: String) {
        chatModel.sendImage(path)
    }

    override fun sendVoice(duration: Long, filePath: String) {
        chatModel.sendVoice(duration, filePath)
    }

    override fun sendVideo(videoPath: String, duration: Int) {
        chatModel.sendVideo(videoPath, duration)
    }

    override fun sendCouple(chatId: Long, couple: MOMsgCoupleInvite, onFinishRequest: () -> Unit) {
        chatModel.sendCouple(chatId, couple, onFinishRequest)
    }

    override fun sendVoiceInvite(roomId: Long, avatar: String, name: String) {
        chatModel.sendVoiceInvite(roomId, avatar, name)
    }

    override fun sendRed(msgId: Long, redId: Long, attach: String, status: Int) {
        chatModel.sendRed(msgId, redId, attach, status)
    }

    override fun deleteAllMessage() {
        chatModel.deleteAllMessage()
    }

    override fun sendRelationship(chatId: Long, relationship: MOMsgRelationshipInvite) {
        chatModel.sendRelationship(chatId, relationship)
    }

    override fun resend(messageItem: BaseMessageItem) {
        chatModel.resend(messageItem)
    }

    fun loadAfterMessages() {
    }

    /**
     * Starts false and is written through mShowCpInviteIcon; the UI reads the read-only StateFlow
     * below.
     */
    internal val mShowCpInviteIcon = MutableStateFlow(false)
    val showCpInviteIcon = mShowCpInviteIcon.asStateFlow()
    /**
     * Returns at once; the check runs in a launched coroutine.
     */
    fun checkCpInfo(chatId: Long) {
        launch {
            checkCpInfoAsync(chatId)
        }
    }
}
