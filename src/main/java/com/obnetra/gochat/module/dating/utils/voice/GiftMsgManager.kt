/*
 * Runs incoming voice-room gift messages through one coroutine consumer. Each message's JSON
 * content is parsed into a BeanVoiceGift, and the gift type picks a handler. The handler preloads
 * gift images, builds or rewrites a group gift message and adds it to the voice chat when chat
 * permissions allow. It also updates mic heat and posts the gift event. send enqueues from its own
 * mLaunch block, the init consumer takes one message at a time with a 100 ms pause after each
 * parsed gift, and close cancels the channel so buffered messages are discarded.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.GiftInfo
import com.obnetra.gochat.lib.api.arouter.bean.LuckyInfo
import com.obnetra.gochat.lib.message.bean.BeanVoiceGift
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.message.model.MOSendStatus
import com.obnetra.gochat.lib.message.utils.MsgModelUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.module.message.utils.GiftDrawableCache
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay

class GiftMsgManager {

    /**
     * Capacity 1 lets one message wait in the buffer. Further send calls suspend inside their own
     * coroutines until the consumer takes the next message.
     */
    private val giftChannel = Channel<MOMessage>(1)

    init {
        mLaunch(Dispatchers.Default) {
            giftChannel.consumeEach {
                val content = it.content
                val gson = Gson()
                // Null or empty content and malformed JSON both give null, so such messages are
                // skipped without the 100 ms pause.
                val gift: BeanVoiceGift? = if (TextUtils.isEmpty(content)) {
                    null
                } else {
                    try {
                        gson.fromJson<BeanVoiceGift>(content, object : TypeToken<BeanVoiceGift>() {}.type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                if (gift != null) {
                    //roomRole 0 普通用户 非0 管理员
                    val sendUserIsManager =
                        it.extra.data.optInt("roomRole") != 0
                    // sendUserIsManager is never null here, but the handlers accept Boolean? and
                    // addMessage only treats an explicit true as a manager.
                    combineGiftMsg(it, gift, sendUserIsManager)
                    // The pause holds the single consumer, so handling of consecutive gifts starts
                    // at least 100 ms apart.
                    delay(100L)
                }
            }
        }
    }

    fun send(msg: MOMessage) {
        mLaunch(Dispatchers.Default) {
            giftChannel.send(msg)
        }
    }

    fun close() {
        giftChannel.cancel()
        giftChannel.close()
    }

    private suspend fun combineGiftMsg(originMsg: MOMessage, beanVoiceGift: BeanVoiceGift, sendUserIsManager: Boolean?) {
        // A message without a gift object, or whose gift type is not 1 to 6, produces nothing: no
        // chat message, heat update or event.
        val gift = beanVoiceGift.gift ?: return
        when (gift.type) {
            1, 3,
            5 -> {
                combineNormalGift(gift, originMsg, beanVoiceGift, sendUserIsManager)
            }
            2 -> {
                combineBlindGift(gift.copy(), originMsg, beanVoiceGift, sendUserIsManager)
            }
            4 -> {
                combineLuckyCoin(gift.copy(), originMsg, beanVoiceGift, sendUserIsManager)
            }
            6 -> {
                combineCpCoin(gift.copy(), originMsg, beanVoiceGift, sendUserIsManager)
            }
        }
    }

    /**
     * orderNo decides the path. With "", the message is added and no event is posted. With "abc",
     * each mic user's lucky heat is updated and the event is posted. With null, heat is updated,
     * because null length is not 0, but no event is posted, because isNotEmpty() == true fails.
     */
    private suspend fun combineLuckyCoin(gift: GiftInfo, originMsg: MOMessage, beanVoiceGift: BeanVoiceGift, sendUserIsManager: Boolean?) {
        GiftDrawableCache.loadGiftHttpNew(gift.staticSrc)
        mLaunch {
            val message = MOMessage.CREATOR.createGroupGiftMessage(originMsg.conversationId, originMsg.conversationType, GsonUtils.toJson(beanVoiceGift))
            message.msgId = MsgModelUtils.getMessageId()
            // The recipient is the first mic user, or 0 when micUsers is empty.
            message.to = beanVoiceGift.micUsers.firstOrNull()?.userId ?: 0L
            message.from = originMsg.from
            message.sendStatus = MOSendStatus.SUCCESS
            message.unRead = false
            message.timestamp = originMsg.timestamp
            message.extra = originMsg.extra
            // Nothing is added or updated unless the current voice chat is the gift's
            // conversation.
            if (VoiceChatHelper.getInstance().voiceChatId == message.conversationId) {
                if (beanVoiceGift.orderNo?.length == 0) {
                    /**
                     * orderNo为空时直接加入消息
                     */
                    addMessage(message, sendUserIsManager)
                } else {
                    // updateLuckyMicHot is called once per mic user with a one-element list.
                    beanVoiceGift.micUsers.forEach {
                        VoiceChatHelper.getInstance()
                            .updateLuckyMicHot(
                                originMsg.from,
                                beanVoiceGift.gift?.coin ?: 0L,
                                beanVoiceGift.num,
                                listOf(it),
                                beanVoiceGift.senderMicAddCharm
                            )
                    }
                }
            }
        }
        if (beanVoiceGift.orderNo?.isNotEmpty() == true) {
            /**
             * orderNo不为空时抛出礼物事件
             */
            VoiceChatEvent.voiceChatGiftEvent().postValue(originMsg)
        }
    }

    /**
     * Unlike lucky coins, the message is always added when in the matching room. All mic users'
     * heat is updated in one call, and the event is posted even outside that room.
     */
    private suspend fun combineCpCoin(gift: GiftInfo, originMsg: MOMessage, beanVoiceGift: BeanVoiceGift, sendUserIsManager: Boolean?) {
        GiftDrawableCache.loadGiftHttpNew(gift.staticSrc)
        mLaunch {
            val message = MOMessage.CREATOR.createGroupGiftMessage(originMsg.conversationId, originMsg.conversationType, GsonUtils.toJson(beanVoiceGift))
            message.msgId = MsgModelUtils.getMessageId()
            message.to = beanVoiceGift.micUsers.firstOrNull()?.userId ?: 0L
            message.from = originMsg.from
            message.sendStatus = MOSendStatus.SUCCESS
            message.unRead = false
            message.timestamp = originMsg.timestamp
            message.extra = originMsg.extra
            if (VoiceChatHelper.getInstance().voiceChatId == message.conversationId) {
                addMessage(message, sendUserIsManager)
                VoiceChatHelper.getInstance().updateMicHot(beanVoiceGift.micUsers)
            }
        }
        VoiceChatEvent.voiceChatGiftEvent().postValue(originMsg)
    }

    private suspend fun combineBlindGift(outerGift: GiftInfo, originMsg: MOMessage, beanVoiceGift: BeanVoiceGift, sendUserIsManager: Boolean?) {
        //盲盒礼物
        //盲盒礼物的具体礼物在 beanVoiceGift.blindBox 里边
        //多礼物一遍遍 update 数据
        mLaunch {

            // Each blind box entry becomes a LuckyInfo of (giftId, 0, count) with the local gift
            // lookup attached. That lookup is null for an unknown id. A null blindBox leaves
            // luckyInfos null.
            val luckyInfoList = beanVoiceGift.blindBox?.map {
                val innerGift = AroHelper.Mine.giftProvider.gifts[it.giftId]
                GiftDrawableCache.loadGiftHttpNew(innerGift?.staticSrc)
                LuckyInfo(
                    it.giftId,
                    0,
                    it.count
                ).apply {
                    realGiftInfo = innerGift
                }
            }

            GiftDrawableCache.loadGiftHttpNew(outerGift.staticSrc)

            //每个单独加入luckyInfo 刚才这个list是所需要的
            val vanGift = beanVoiceGift.copy()
            // The list is set on the copy, so luckyInfos on the original beanVoiceGift is not
            // reassigned.
            vanGift.luckyInfos = luckyInfoList

            val message = MOMessage.CREATOR.createGroupGiftMessage(originMsg.conversationId, originMsg.conversationType, GsonUtils.toJson(vanGift))
            message.msgId = MsgModelUtils.getMessageId()
            message.to = beanVoiceGift.micUsers.firstOrNull()?.userId ?: 0L
            message.from = originMsg.from
            message.sendStatus = MOSendStatus.SUCCESS
            message.unRead = false
            message.timestamp = originMsg.timestamp
            message.extra = originMsg.extra

            // Blind box messages go to addMessage without the voiceChatId check used for types 4
            // and 6.
            addMessage(message, sendUserIsManager)
            // Mic users are updated one by one with 200 ms after each. Three users take about 600
            // ms before this block finishes.
            for (it in beanVoiceGift.micUsers) {
                VoiceChatHelper.getInstance().updateMicHot(listOf(it))
                delay(200L)
            }
        }
        VoiceChatEvent.voiceChatGiftEvent().postValue(originMsg)
    }

    /**
     * This handler rewrites the original message in place instead of creating a new one.
     */
    private suspend fun combineNormalGift(gift: GiftInfo, originMsg: MOMessage, beanVoiceGift: BeanVoiceGift, sendUserIsManager: Boolean?) {
        GiftDrawableCache.loadGiftHttpNew(gift.staticSrc)
        beanVoiceGift.micUsers.forEach { micPosUser ->
            //内部礼物就是当前礼物，数量为 num
            micPosUser.lucky = listOf(LuckyInfo(gift.id, 0, beanVoiceGift.num))
        }
        // The content is re-serialized after setting each user's lucky list, so the added message
        // carries one LuckyInfo(gift.id, 0, num) per mic user.
        originMsg.content = GsonUtils.toJson(beanVoiceGift)
        addMessage(originMsg, sendUserIsManager)
        if (beanVoiceGift.gift?.type != 5) {
            //类型 5 的礼物不修改热度
            VoiceChatHelper.getInstance().updateMicHot(beanVoiceGift.micUsers)
        }
        VoiceChatEvent.voiceChatGiftEvent().postValue(originMsg)
    }

    private fun addMessage(originMsg: MOMessage, sendUserIsManager: Boolean?) {
        // When info is null, chatPerm is not 1, so only messages from managers are added. For
        // example, chatPerm 0 with roomRole 0 is logged but dropped.
        Mloger.i("addMessage originMsg :" + originMsg.msgType + "   sendUserIsManager" + sendUserIsManager)
        //chatPerm 为 1 时直接加入，否则只加入管理员发送的消息
        if (VoiceChatHelper.getInstance().info?.chatPerm == 1 ||
            (VoiceChatHelper.getInstance().info?.chatPerm != 1 && sendUserIsManager == true)
        ) {
            VoiceChatHelper.getInstance().addMessage(originMsg)
        }
    }
}
