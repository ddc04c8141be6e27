/*
 * Handles the IM SDK's callbacks for incoming message batches, recalls, read receipts, intimacy
 * updates and command payloads, and turns them into local storage updates, UI events and dialogs.
 * Received batches are scanned by message type: ban notices change the cached account status and
 * may close voice rooms, and pinned text or reply messages raise a group top event. The batch is
 * then posted as a badge refresh and forwarded to every registered IReceiveListener. Command
 * strings are parsed for a numeric "type" and dispatched by processCMD. The sReceiveListener
 * registry is the shared state that other code fills and every callback reads.
 */
package com.obnetra.gochat.module.message.model

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.audio.audio_player.MWAudioPlayer
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.IVoiceRoomAct
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanLevel
import com.obnetra.gochat.lib.api.arouter.bean.BeanRelationshipBuildType
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.liveeventbus.LiveEventBus
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.CustomerManager
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.BeanActiveHorn
import com.obnetra.gochat.lib.message.bean.MsgTips
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.chat.model.MOVoiceMessageBody
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.listener.MOMessageListener
import com.obnetra.gochat.lib.message.model.MOConfigModel
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.message.utils.NotificationUtils
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.lib.utils.toast
import com.obnetra.gochat.module.message.R
import com.obnetra.gochat.module.message.bean.TipsPartBan
import com.obnetra.gochat.module.message.utils.MessageDataUtils
import com.obnetra.gochat.module.message.utils.SystemMsgUtils
import com.obnetra.gochat.module.message.utils.chat.RequestManager
import com.obnetra.im.sdk.core.bean.MOMsgBase
import com.obnetra.im.sdk.core.bean.MOPushModel
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MOEnums
import com.tencent.mars.xlog.Mloger
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * A single instance serves as the SDK's MOMessageListener, so all state lives in the object and is
 * shared by every caller.
 */
object MOMessageListenerImpl : MOMessageListener {

    /**
     * Screens implement this to follow message traffic; onMessageRead has an empty default body,
     * so implementers must supply only the other two methods.
     */
    interface IReceiveListener {
        fun onMessageReceived(message: List<MOMessage>, isOffline: Boolean)
        fun onMessageRecall(message: MOMessage)
        fun onMessageRead(conversationId: Long, conversationType: Int, time: Long) {}
    }

    /**
     * Plain mutable list. onMessageReceived iterates over a copy of it, while onMessageRecalled
     * and onMessageRead iterate over the list itself.
     */
    val sReceiveListener = mutableListOf<IReceiveListener>()

    private fun processTips(msg: MOMessage, function: (MOMessage) -> Unit) {
        val tips = JsonUtils.getDataJson<MsgTips>(msg.content)
    }
    /**
     * Acts only on tips of the Ban type, whose payload is parsed a second time as TipsPartBan. All
     * other tip types and unparsable content fall through without effect.
     */
    private fun processNotify(msg: MOMessage, function: (MOMessage) -> Unit) {
        val tips = JsonUtils.getDataJson<MsgTips>(msg.content)
        if (tips != null) {
            when (tips.type) {
                TipType.Ban.type -> {
                    val ban = JsonUtils.getDataJson<TipsPartBan>(tips.payload)
                    if (ban!=null){
                        // The new status is written into the cached user info and saved before
                        // branching, so the stored status changes even for codes other than 11, 12
                        // and 13.
                        UserInfoUtils.instance.getUserInfo()?.status = ban.status
                        // If no user info is cached, the method returns here, and none of the
                        // status handling below runs.
                        UserInfoUtils.instance.saveInfo(UserInfoUtils.instance.getUserInfo() ?: return)
                        when (ban.status){
                            11 -> {
                               // runBlocking returns only after the launched main-thread block has
                               // finished: any current voice room is left first, then the full ban
                               // dialog is shown.
                               runBlocking {
                                   launch(Dispatchers.Main) {
                                       if (ProHelper.dating.checkVoiceChatIng()){
                                           ProHelper.dating.leaveNowVoiceRoom(false)
                                       }
                                       val list = ActivityUtils.getActivityList()
                                       // The dialog is attached to the first activity in the list
                                       // that is not a voice room screen; if every activity is
                                       // one, no dialog appears.
                                       val activity = list.firstOrNull { it !is IVoiceRoomAct }
                                       if (activity!=null){
                                           AroHelper.Report.getAppealService().showAccountAllBanDialog(activity,UserInfoUtils.instance.getUserId(),UserInfoUtils.instance.getUserInfo()?.account ?: "")
                                       }
                                   }
                               }
                            }
                            12 -> {
                                ProHelper.call.accountBanNotice()
                            }
                            // Runs only while a voice chat is active: it quits the chat, waits 300
                            // ms, shows the recharge-ban toast and finishes whichever activity is
                            // then on top.
                            13 -> {
                                mLaunch(mMain) {
                                    if (!ProHelper.dating.checkVoiceChatIng()){
                                        return@mLaunch
                                    }
                                    ProHelper.dating.quitVoiceChat()
                                    delay(300)
                                    string(R.string.message_recharge_ban).toast()
                                    ActivityUtils.getTopActivity()?.finish()
                                }
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
    }

    /**
     * contentType is the "type" number that receiveCmd reads from msgContent, and msgContent is
     * the whole raw JSON. Some branches read a nested MsgTips payload, while others read fields
     * from the top level. Exceptions thrown directly in a branch reach receiveCmd's catch. Blocks
     * started with mLaunch run later, so that catch does not cover them.
     */
    private fun processCMD(from: Long, to: Long, contentType: Int, msgContent: String) {
        when (contentType) {
            TipType.GroupChatCharmRankNumberOne.type -> {
                val payload = JsonUtils.getDataJson<MsgTips>(msgContent)?.payload?.let {
                    JsonUtils.getDataJson<BeanUserInfo>(it)
                }
            }
            TipType.ChatRoomMuteVisitor.type -> {
                val json = JsonUtils.getDataJson<MsgTips>(msgContent)?.let { JSONObject(it.payload ?: "") }
            }
            TipType.CustomerAccess.type -> {
                // optLong yields 0 when "customer" is absent. If the id is not the current user's,
                // the access status of the sender is removed.
                val customerId = JSONObject(msgContent).optLong("customer")
                if (customerId != UserInfoUtils.instance.getUserId()) {
                    CustomerManager.instance.removeContactAccessStatus(from)
                }
                // When the current user sent the command, a tips message naming the contact's
                // nickname is saved into the customer service conversation. If the user is both
                // sender and customer, only this part runs; if the user is the sender but the
                // customer is someone else, both parts run.
                if (from == UserInfoUtils.instance.getUserId()) {
                    mLaunch {
                        val contact = MessageClient.instance.contactManager().getContactById(customerId)
                        MessageDataUtils.saveTipsNormalMessage(
                            GlobalConfig.instance.customer?.id!!,
                            MOConversationType.Customer,
                            string(com.obnetra.gochat.lib.message.R.string.message_customer_access_tips, contact?.user?.nickname)
                        )
                    }
                }
            }
            TipType.RequestApplyEnter.type -> {
                JsonUtils.getDataJson<MsgTips>(msgContent)?.let {
                    // A null value is posted because the event only signals that the request list
                    // changed. The count is then synced from the service.
                    MessageEventHelper.receiveRequestApplyEvent().postValue(null)
                    RequestManager.instance.syncServiceRequestCount()
                }
            }
            TipType.RequestApplyDeal.type -> {
                JsonUtils.getDataJson<MsgTips>(msgContent)?.let {
                    // The payload is parsed but never read. If it is not valid JSON, the exception
                    // reaches receiveCmd's catch, and neither the event nor the sync runs.
                    JSONObject(it.payload ?: "")
                    MessageEventHelper.receiveRequestApplyEvent().postValue(null)
                    RequestManager.instance.syncServiceRequestCount()
                }
            }
            TipType.CoupleSuccess.type -> {
                // After a 200 ms delay on the main dispatcher, targetId is read from the top level
                // of the content (0 if absent). The target is posted to listeners, and the dialog
                // is shown for it.
                mLaunch {
                    delay(200)
                    withContext(mMain) {
                        val json = JSONObject(msgContent)
                        val targetId = json.optLong("targetId")
                        EventHelper.coupleSuccessEvent().postValue(targetId)
                        ProHelper.message.showCoupleSuccessDialog(targetId)
                    }

                }
            }
            TipType.RelationshipSuccess.type -> {
                mLaunch {
                    delay(200)
                    withContext(mMain) {
                        // Unlike the couple branch, parse failures here are swallowed by
                        // runCatching, so a malformed payload simply shows no event and no dialog.
                        runCatching {
                            val json = JSONObject(msgContent)
                            val targetId = json.optLong("targetId")
                            val intimacy = json.optLong("intimacy")
                            val leftName = json.optString("leftName")
                            val rightName = json.optString("rightName")
                            val bothway = json.optBoolean("bothway")
                            val beanRelationshipBuildType = BeanRelationshipBuildType(bothway = bothway, leftName = leftName, rightName = rightName, intimacy = intimacy, targetId = targetId)
                            EventHelper.relationshipSuccessEvent().postValue(targetId)
                            ProHelper.message.showRelationshipSuccessDialog(beanRelationshipBuildType)
                        }
                    }
                }
            }
            TipType.TaskFinish.type -> {
                JsonUtils.getDataJson<MsgTips>(msgContent)?.let {
                    // The task name comes from the nested payload's "name" field and is shown in a
                    // system notification.
                    val  taskName = JSONObject(it.payload ?: "").optString("name")
                    // 任务通知栏
                    NotificationUtils.pushAppNotifWithTask(taskName)
                }
            }
            TipType.ChatActiveHorn.type -> {
                // The whole content, not a nested payload, is parsed as BeanActiveHorn and posted
                // as it is.
                JsonUtils.getDataJson<BeanActiveHorn>(msgContent)?.apply {
                    MessageEventHelper.chatActiveHornEvent.postValue(this)
                }
            }
            TipType.TVScreen.type, TipType.NewTVScreen.type -> {
                // Both screen types go to addFloatScreen, and contentType is passed along so the
                // receiver can tell them apart.
                JsonUtils.getDataJson<MsgTips>(msgContent)?.payload?.let { ProHelper.dating.addFloatScreen(it, contentType) }
            }
            TipType.TVNewMsg.type -> {
                JsonUtils.getDataJson<MsgTips>(msgContent)?.payload?.let { ProHelper.dating.addTvScreen(it) }
            }
            TipType.VideoReviewPass.type, TipType.VideoReviewNoPass.type -> {
                // msgId is read from the top level, and the message is looked up in the single
                // chat with the sender. If it is not found, the method returns without changes.
                val msgId = JSONObject(msgContent).optLong("msgId")
                val message = MessageClient.instance.chatManager().getMessage(from, MOConversationType.SingleChat, msgId)
                message ?: return
                MsgModelUtils.getMessageToVideo(message.msg.content)?.let {
                    // The pass field receives the TipType value itself, so it holds either the
                    // pass or the no-pass type number. The video data is then serialized back into
                    // the content and stored before the event is posted.
                    it.pass = contentType
                    message.msg.content = JsonUtils.toJsonData(it)
                    MessageClient.instance.chatManager().updateMessage(message)
                    MessageEventHelper.videoReviewEvent.postValue(message)
                }
            }
            TipType.UpLoadLog.type -> {
                JsonUtils.getDataJson<MsgTips>(msgContent)?.let {
                    // The "date" string from the payload is handed to the log upload.
                    val json = JSONObject(it.payload ?: "")
                    ProHelper.mine.uploadLog(json.optString("date"))
                }
            }
            else -> Unit
        }
    }

    /**
     * Returning null supplies no custom push model for any message.
     */
    override fun pushModelForMessage(message: MOMessage): MOPushModel? {
        return null
    }

    /**
     * Returning null supplies no custom config for any message event.
     */
    override fun configModelForCustomMessage(message: MOMessage, event: MOEnums.MOMessageEvent): MOConfigModel? {
        return null
    }

    override fun onMessageReceived(message: List<MOMessage>, isOffline: Boolean) {
        super.onMessageReceived(message, isOffline)
        // Working copy: the processing callbacks remove entries from this list, so listeners
        // receive newMessage while the badge event below receives the original batch.
        val newMessage = mutableListOf<MOMessage>().apply { addAll(message) }
        newMessage.forEach {
            when (it.msgType) {
                MOMessageType.TIPS -> processTips(it) { msg ->
                    newMessage.remove(it)
                    runBlocking {
                        MessageClient.instance.chatManager().delMessageById(msg.conversationId, msg.conversationType, msg.msgId)
                    }
                }
                MOMessageType.NOTIFY -> processNotify(it) { msg ->
                    newMessage.remove(it)
                    runBlocking {
                        MessageClient.instance.chatManager().delMessageById(msg.conversationId, msg.conversationType, msg.msgId)
                    }
                }
                MOMessageType.TEXT, MOMessageType.REPLY ->{
                    // 置顶消息
                    if (!isOffline) {
                        JsonUtils.getDataJson<MOMsgBase>(it.content)?.let {msg->
                            if (msg.top == true){
                                // The posted value is the MOMessage itself, not the parsed
                                // MOMsgBase.
                                MessageEventHelper.groupTopEvent.postValue(it)
                            }
                        }
                    }
                }
                else -> Unit
            }
        }
        EventHelper.refreshMsgBadgeEvent.postValue(message)
        // Iterating over a CopyOnWriteArrayList snapshot lets a listener register or unregister
        // during its callback without disturbing this loop.
        CopyOnWriteArrayList(sReceiveListener).forEach { it.onMessageReceived(newMessage, isOffline) }
    }

    override fun onMessageChanged(message: MOMessage, code: Int?, msg: String?) {
        // Only the text is toasted; the message and the code are not used.
        msg.toast()
    }

    override suspend fun onMessageRecalled(message: MOMessage) {
        // Recalls sent by the current user are ignored, so the local copy is left unchanged.
        if (message.from == UserInfoUtils.instance.getUserId()) return
        // Single chats use a generic sender string. Other conversations look up the contact's
        // nickname, which may be null if the contact is unknown.
        val fromNickName = if (message.conversationType == MOConversationType.SingleChat) {
            string(R.string.message_from)
        } else {
            MessageClient.instance.contactManager().getContactById(message.from)?.user?.nickname
        }
        message.content = SystemMsgUtils.getRecallMessage(fromNickName)
        // The original type and badge flag are saved before being overwritten. The type chooses
        // the follow-up below, and the badge flag is passed to the conversation update.
        val oldType = message.msgType
        val badge = message.isBadge
        message.msgType = MOMessageType.TIPS
        message.unRead = false
        message.isBadge = false
        // The message is stored first as a read, unbadged tips message. Then the conversation's
        // last message is refreshed.
        MessageClient.instance.chatManager().updateMessage(message)
        MessageClient.instance.chatManager().updateConversationLastMessage(message.conversationId, message.conversationType, badge)
        // Follow-up depends on the original type: text and reply notify the reply UI, voice stops
        // playback if this clip's URL is playing, and video or image notify the media detail
        // screen.
        when (oldType) {
            MOMessageType.TEXT, MOMessageType.REPLY -> {
                LiveEventBus.get().with("key_recall_message_to_reply", MOMessage::class.java).postValue(message)
            }
            MOMessageType.VOICE -> {
                (message.body as? MOVoiceMessageBody)?.let {
                    val audio = MWAudioPlayer.instance
                    if (audio.isPlayingByPath(it.remoteUrl)) {
                        audio.stop()
                    }
                }
            }
            MOMessageType.VIDEO, MOMessageType.IMAGE -> {
                LiveEventBus.get().with("key_recall_message_to_media_detail", MOMessage::class.java).postValue(message)
            }
            else -> Unit
        }
        sReceiveListener.forEach { it.onMessageRecall(message) }
    }

    override suspend fun onMessageRead(conversationId: Long, conversationType: Int, time: Long) {
        // Every message before the given time is marked read, and the conversation's last message
        // is refreshed. That call needs the int converted to MOConversationType, while listeners
        // receive the raw int.
        MessageClient.instance.chatManager().updateMessageReadBeforeTime(conversationId, conversationType, time)
        MessageClient.instance.chatManager().updateConversationLastMessage(conversationId, MOConversationType.convert(conversationType))
        sReceiveListener.forEach { it.onMessageRead(conversationId, conversationType, time) }
    }

    /**
     * Whichever side is the current user, the other side's contact level is updated and posted as
     * a pair. For example, from 5 (current user) and to 9 updates contact 9 and posts Pair(9,
     * level). If neither side is the current user, nothing happens.
     */
    override suspend fun onUpdateIntimacy(from: Long, to: Long, str: String?) {
        JsonUtils.getDataJson<BeanLevel>(str)?.let { level ->
            when {
                from == UserInfoUtils.instance.getUserId() -> {
                    MessageClient.instance.contactManager()?.updateLevel(to, level)
                    EventHelper.updateIntimacyEvent().postValue(Pair(to, level))
                }
                to == UserInfoUtils.instance.getUserId() -> {
                    MessageClient.instance.contactManager()?.updateLevel(from, level)
                    EventHelper.updateIntimacyEvent().postValue(Pair(from, level))
                }
            }
        }
    }

    override fun receiveCmd(from: Long, to: Long, msgContent: String) {
        try {
            // optInt yields 0 when "type" is absent. Invalid JSON, or any exception thrown
            // directly in processCMD, is caught and logged, so the SDK callback never throws.
            processCMD(from, to, JSONObject(msgContent).optInt("type"), msgContent)
        } catch (e: Exception) {
            Mloger.d("receiveCmd exception ${e.message}")
        }
    }

}
