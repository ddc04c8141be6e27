/*
 * Turns incoming IM receiver beans into MOMessage objects, drops duplicates and recalled
 * announcements, saves the rest through the chat manager and collects them into a shared batch
 * list. resolveReceiver is called once per message and only appends to that list. end then sends
 * read receipts for the batch and hands the whole list to the message listener. Call signals take
 * a separate path through resolveCallMsg to the call provider. Recall, read, intimacy, command and
 * VIP notices are forwarded one by one, mostly inside mLaunch coroutines.
 */
package com.obnetra.gochat.lib.message.receiver

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.ProHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanRtcMsg
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileDefinedField
import com.obnetra.gochat.lib.api.arouter.gcenum.ProfileSource
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.CustomerManager
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.bean.AnnouncementStatus
import com.obnetra.gochat.lib.message.bean.BeanPushNotice
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift
import com.obnetra.gochat.lib.message.bean.MsgTips
import com.obnetra.gochat.lib.message.bean.TipType
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.message.offline.MOIMOfflineCallManager
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.message.utils.NotificationUtils
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.core.bean.MOMsgGift
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class MOMessageReceiver : MOAbstractReceiver() {
    /**
     * Holds every message kept by resolveReceiver, including gift messages expanded from one group
     * gift. end reads both its last element and its full contents.
     */
    private val list = ArrayList<MOMessage>()
    override fun resolveReceiver(data: BeanReceiver, isOffline: Boolean, isHistory: Boolean) {
        val msg = MsgModelUtils.getMessageByReceiver(data)
        val helper = GlobalConfig.getInstance().helper
        // Messages in the helper conversation are dropped when their content is empty or when they
        // are an announcement recall. These messages skip the duplicate check. Messages in any
        // other conversation are dropped if checkMessageIsHav finds the same conversation id, type
        // and msgId.
        if (helper != null && msg.conversationId == helper.id) {
            if (msg.content.isNullOrEmpty()) return else if (isAnnounceRecall(msg)) return
        } else {
            if (checkMessageIsHav(msg.conversationId, msg.conversationType, msg.msgId)) return
        }
        // The notification is launched on MIO and not awaited, so the early returns below do not
        // affect it. Offline messages and Heart tips never notify.
        mLaunch(MIO) {
            if (!isOffline && !isInterceptMsgNotify(msg))
                NotificationUtils.pushNotify(
                    BeanPushNotice(
                        chatId = msg.conversationId,
                        senderId = msg.from,
                        type = msg.conversationType,
                        contentType = msg.msgType,
                        msg = msg.msg.content,
                        isSelf = msg.isSender,
                        isNotice = false,
                        to = data.target
                    )
                )
        }

        // For customer conversations, a user flagged isCustomer hands the message to
        // CustomerManager and stores it with the current time as dbId instead of saving it. For
        // any other user, chatId is remapped to the configured customer id, or to 0 when none is
        // set.
        if (msg.conversationType == MOConversationType.Customer) {
            if (UserInfoUtils.getInstance().isCustomer) {
                CustomerManager.getInstance().addLastMessage(msg)
                msg.msg.msg.dbId = System.currentTimeMillis()
                list.add(msg)
                return
            } else {
                msg.msg.msg.chatId = GlobalConfig.getInstance().customer?.id ?: 0L
            }
        }
        if (msg.msgType == MOMessageType.TIPS) {
            val optTips = JsonUtils.getDataJson<MsgTips?>(msg.content)
            // Heart and MatchUp tips are stored as read and without a badge through
            // saveDevMessage. Its second argument is true only for MatchUp, so a Heart tip passes
            // false.
            if (optTips?.type == TipType.Heart.type || optTips?.type == TipType.MatchUp.type) {
                msg.apply {
                    unRead = false
                    badge = false
                }
                val saveDevMessage = MessageClient.getInstance()
                    .chatManager().saveDevMessage(msg, optTips?.type != TipType.Heart.type)
                msg.msg.msg.dbId = saveDevMessage.msg.msg.dbId
                list.add(msg)
                return
            }
        } else if (msg.msgType == MOMessageType.NOTIFY) {
            val optTips = JsonUtils.getDataJson<MsgTips?>(msg.content)
            // For a Ban notice, the payload is parsed as JSON. Any status other than 12 or 13 adds
            // the message to the list without saving it, and a missing status reads as 0, which
            // takes this path too. Status 12 or 13, or a null payload, falls through to the normal
            // save at the end.
            if (optTips?.type == TipType.Ban.type) {
                optTips.payload?.let {
                    val status = JSONObject(it).optInt("status")
                    if (status != 12 && status != 13) {
                        list.add(msg)
                        return
                    }
                }
            } else if (optTips?.type == TipType.Normal.type) {
                // A Normal tip with any link of type 47 or 45 triggers a family-field profile
                // query for the current user. The message itself still falls through and is saved
                // below.
                mLaunch {
                    val tips = optTips.tipsArray?.find { v ->
                        v.any { it.linkType == 47 || it.linkType == 45 }
                    }
                    if (tips != null) {
                        ProHelper.getMine()
                            .queryPersonalProfileByDefined(
                                listOf(UserInfoUtils.getInstance().userId),
                                listOf(ProfileDefinedField.FIELD_FAMILY.field),
                                false,
                                ProfileSource.ROOM.source
                            )
                    }
                }
            }
        } else if (msg.msgType == MOMessageType.VIDEO) {
            // A video message is saved only after its pass field has been reset to 0 and its
            // content re-serialized.
            val video = MsgModelUtils.getMessageToVideo(msg.msg.content)
            if (video != null) {
                video.pass = 0
                msg.msg.content = JsonUtils.toJsonData(video)
            }
        } else if (msg.msgType == MOMessageType.GROUP_GIFT) {
            // A group gift that the current user sent to themselves in a single chat is ignored
            // completely.
            if (msg.conversationType == MOConversationType.SingleChat && msg.to == msg.from && msg.from == UserInfoUtils.getInstance().userId) {
                return
            }
            // Content that cannot be parsed as BeanVoiceGift drops the message.
            val voiceGift = JsonUtils.getDataJson<BeanVoiceGift>(msg.content) ?: return
            for (user in voiceGift.micUsers) {
                // Gift types 1, 4 and 5 give each mic user one pair of the gift and the total num.
                // Type 2 gives one pair per lucky entry: a copy of the gift whose realGift is
                // looked up by giftId, paired with that entry's count. Any other type gives
                // nothing. For example, type 1 with three mic users makes three gift messages,
                // while type 2 with a user holding two lucky entries makes two messages for that
                // user.
                val userLuckyList = when (voiceGift.gift?.type) {
                    5, 1 -> mutableListOf(Pair(voiceGift.gift, voiceGift.num))
                    2 -> {
                        user.lucky?.map { info ->
                            Pair(
                                voiceGift.gift?.copy()?.apply {
                                    realGift =
                                        AroHelper.Mine.giftProvider.gifts[info.giftId]
                                }, info.count
                            )
                        } ?: arrayListOf<Pair<GiftInfo?, Int>>()
                    }
                    4 -> mutableListOf(Pair(voiceGift.gift, voiceGift.num))
                    else -> arrayListOf<Pair<GiftInfo?, Int>>()
                }
                userLuckyList.forEach { pair ->
                    val mOMsgGift = MOMsgGift(
                        gift = pair.first,//礼物
                        giveType = voiceGift.giveType,//送礼渠道
                        num = pair.second,//数量
                        rank = voiceGift.rank,//排名
                        userId = user.userId,//收礼用户ID
                        order = voiceGift.order,//麦下标
                        groupId = voiceGift.groupId,//语音房ID
                        micUsers = voiceGift.micUsers//所有麦位用户
                    )
                    val giftMessage = MOMessage.CREATOR.createGiftMessage(
                        msg.conversationId,
                        msg.conversationType,
                        mOMsgGift.toJson()
                    )
                    // Each expanded message copies the original msgId, to, from, unread flag and
                    // timestamp. As a result, several saved records can share one msgId.
                    giftMessage.msgId = msg.msgId
                    giftMessage.to = msg.to
                    giftMessage.from = msg.from
                    giftMessage.sendStatus = MOSendStatus.SUCCESS
                    giftMessage.unRead = msg.isUnRead
                    giftMessage.timestamp = msg.timestamp
                    MessageClient.getInstance().chatManager().saveSDKMessage(giftMessage,msg.isSender)
                    list.add(giftMessage)
                }
            }
            // Returning here keeps the original group gift message out of both storage and the
            // list, so only the expanded messages reach the listener.
            return
        }
        Mloger.D("==================${msg.isSender}")
        val saveSDKMessage =
            MessageClient.getInstance().chatManager().saveSDKMessage(msg, msg.isSender)
        // When saveSDKMessage returns null, the message keeps its existing dbId but is still added
        // to the list.
        if (saveSDKMessage != null) {
            msg.msg.msg.dbId = saveSDKMessage
        }
        list.add(msg)
    }

    //过滤消息提醒
    internal fun isInterceptMsgNotify(msg: MOMessage): Boolean {
        // Only TIPS messages of type Heart suppress the notification.
        if (msg.msgType == MOMessageType.TIPS) {
            val optTips = JsonUtils.getDataJson<MsgTips?>(msg.content)
            if (optTips?.type == TipType.Heart.type) return true
        }
        return false
    }

    /**
     * Returns true when the helper message should be dropped. A recall notice deletes the stored
     * announcement with the matching id, if one exists, and the notice itself is always dropped.
     * runBlocking makes the deletion finish before returning. A non-recall announcement is dropped
     * when its msgId is already stored. Any other type returns false.
     */
    private fun isAnnounceRecall(msg: MOMessage): Boolean {
        //收到撤回的公告通知时,如果消息表里存在这条通知消息就删除
        if (msg.msgType == MOMessageType.ANNOUNCE_HELP) {
            val value = MsgModelUtils.getMessageToAnnounce(msg.content)
            if (value != null && value.status == AnnouncementStatus.Recall.status) {
                if (checkMessageNotContainDelIsExist(
                        msg.conversationId,
                        msg.conversationType,
                        value.id
                    )
                ) {
                    runBlocking(MIO) {
                        MessageClient.getInstance().chatManager().delAnnounceMessageById(
                            msg.conversationId,
                            msg.conversationType,
                            value.id
                        )
                    }
                }
                return true
            }
            if (checkMessageNotContainDelIsExist(
                    msg.conversationId,
                    msg.conversationType,
                    msg.msgId
                )
            ) return true
        }
        return false
    }

    fun resolveCallMsg(data: BeanReceiver, isOffline: Boolean, isHistory: Boolean) {
        val msg = MsgModelUtils.getMessageByReceiver(data)
        // Call signals go through the same duplicate check as ordinary messages, keyed by
        // conversation id, type and msgId.
        if (checkMessageIsHav(msg.conversationId, msg.conversationType, msg.msgId)) return
        Mloger.D("RTC $data")
        when (msg.msgType) {
            // Match calls go straight to the call provider, with the voice flag set only for
            // MATCHVOICE.
            MOMessageType.MATCHVIDEO, MOMessageType.MATCHVOICE -> {
                ProHelper.getCall().receiveMatchCall(
                    msg.conversationId,
                    msg.content,
                    msg.msgType == MOMessageType.MATCHVOICE
                )
            }
            else -> {
                val rtcmsg = JsonUtils.getDataJson<BeanRtcMsg>(data.content) ?: return
                // A status below 100 is dropped if the current user sent it, and is queued in
                // MOIMOfflineCallManager if it arrived offline. A status of 100 or more skips both
                // checks.
                if (msg.isSender and (rtcmsg.status < 100)) return
                if (isOffline and (rtcmsg.status < 100)) {
                    MOIMOfflineCallManager.addOfflineData(data)
                    return
                }
                val j = JsonUtils.getDataJson<BeanRtcMsg>(data.content)
                if (j != null) {
                    // A status 0 call more than two minutes older than server time is delivered as
                    // status 1. For example, with timestamp T and server time T+150000 ms,
                    // T+120000 is smaller, so the status becomes 1.
                    if (j.status == 0 && data.timestamp + TimeUnit.MINUTES.toMillis(2) < MTimeUtils.getServerMillis()) {
                        j.status = 1
                    }
                    // CALLERROR only reports the status and code, and never reaches receiveCall.
                    if (msg.msgType === MOMessageType.CALLERROR) {
                        ProHelper.getCall().receiveCallError(
                            msg.conversationId,
                            j.status,
                            j.code
                        )
                        return
                    }
                    ProHelper.getCall().receiveCall(
                        msg.conversationId,
                        j,
                        MsgModelUtils.isCallVoiceType(msg.msgType),
                        data.timestamp,
                        MsgModelUtils.getCallType(msg.msgType),
                        j.entrance
                    )
                }
            }
        }
    }

    override fun end(offline: Boolean, history: Boolean) {
        // History batches and empty batches skip both the receipts and the listener.
        if (history || list.isEmpty()) return
        val last = list.last()
        // The last message decides the receipt type. A single chat sends every msgId in the list
        // under the last message's conversation id. A group chat sends only the last msgId and its
        // timestamp. Other conversation types send no receipt, but the listener is still notified.
        if (last.conversationType == MOConversationType.SingleChat) {
            sendReceiptWithSingle(
                last.conversationId,
                last.conversationType.type,
                list.map { it.msgId })
        } else if (last.conversationType == MOConversationType.GroupChat) {
            sendReceiptWithGroup(
                last.conversationId,
                last.conversationType.type,
                last.msgId,
                last.timestamp
            )
        }
        MOIMManager.getInstance().mMessageListener?.onMessageReceived(list, offline)
    }

    //对方撤回消息
    fun recallMessage(data: BeanReceiver) {
        // A receipt for the recall notice is sent first. The recalled message is found by the
        // msgId field in the content, which reads as 0 when absent. The conversation id is the
        // sender for single chats and the target otherwise. If the message is not stored locally,
        // the listener is not called.
        mLaunch {
            sendReceiptWithSingle(data.from, data.conversationType, listOf(data.msgId))
            val jsonObject = JsonParser.parseString(data.content).asJsonObject
            val msgId = jsonObject?.get("msgId")?.asLong ?: 0L
            val cid =
                if (data.conversationType == MOConversationType.SingleChat.type) data.from else data.target
            val ct = MOConversationType.convert(data.conversationType)
            val message =
                MessageClient.getInstance().chatManager().getMessage(cid, ct, msgId) ?: return@mLaunch
            MOIMManager.getInstance().mMessageListener?.onMessageRecalled(message)
        }
    }

    //单聊和客服会话的已读信息
    fun readMessage(data: BeanReceiver) {
        // Read receipts are handled only for single chat and customer conversations. The timestamp
        // comes from the content and reads as 0 when absent.
        if (data.conversationType != MOConversationType.SingleChat.type && data.conversationType != MOConversationType.Customer.type) return
        mLaunch {
            val jsonObject = JsonParser.parseString(data.content).asJsonObject
            MOIMManager.getInstance().mMessageListener?.onMessageRead(
                data.from,
                data.conversationType,
                jsonObject?.get("timestamp")?.asLong ?: 0L
            )
        }

    }

    /**
     * Passes the sender, the target and the raw content to the listener, with null content sent as
     * an empty string.
     */
    fun updateIntimacy(data: BeanReceiver) {
        mLaunch {
            MOIMManager.getInstance().mMessageListener?.onUpdateIntimacy(
                data.from,
                data.target,
                data.content ?: ""
            )
        }
    }

    fun receiveCmd(data: BeanReceiver) {
        data.content?.let {
            // Null content is ignored. Type 10103 opens the task finish dialog with the raw JSON,
            // and any other command goes to the listener.
            if (JSONObject(it).optInt("type") == 10103) {
                AroHelper.Task.goTaskProvider()
                    .showTaskFinishDialog(it)
            } else {
                MOIMManager.getInstance().mMessageListener?.receiveCmd(
                    data.from,
                    data.target,
                    it
                )
            }
        }
    }

    fun receiveVipNotify(data: BeanReceiver) {
        // The user info is refreshed only when the notice targets the current user.
        if (data.target == UserInfoUtils.getInstance().userId) ProHelper.getMine().refreshUserInfo()
    }

    fun log(v: String) {
        // Logs the current thread name together with the given text at debug level.
        Mloger.d("接收到消息: 线程:${Thread.currentThread().name}  \n内容:$v")
    }
}
