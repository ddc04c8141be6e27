/*
 * Parses JSON pushed over the socket into BeanReceiver objects and routes each one by conversation
 * type. Voice rooms, game rooms and game notices go to a new receiver of their own kind.
 * Everything else goes to a synchronized dispatcher that switches on message type. Most types
 * reach one lazily created MOMessageReceiver held in moMessageReceiver, while recall, intimacy,
 * command, VIP and 504 messages each get a fresh MOMessageReceiver. After a batch, end is called
 * on the shared receiver if one exists.
 */
package com.obnetra.gochat.lib.message.receiver

import android.text.TextUtils
import com.blankj.utilcode.util.JsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.model.MOMessageType
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.model.MOConversationType

class MOSocketReceiver {

    /**
     * Shared receiver for the default path. It stays null until getMessageReceiver creates it or a
     * caller sets it, and while it is null the end calls below do nothing.
     */
    var moMessageReceiver: MOMessageReceiver? = null

    fun getMessageReceiver(): MOMessageReceiver {
        if (moMessageReceiver == null) {
            moMessageReceiver = MOMessageReceiver()
        }
        return moMessageReceiver!!
    }

    /**
     * An empty string or a parse failure leaves the list null, so nothing is routed, but end is
     * still called on the shared receiver.
     */
    fun resolveMessageList(
        message: String,
        isOffline: Boolean = false, isHistory: Boolean = false
    ) {
        var beanReceiverList: List<BeanReceiver>? = null
        if (!TextUtils.isEmpty(message)) {
            try {
                beanReceiverList =
                    Gson().fromJson(message, object : TypeToken<List<BeanReceiver>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (beanReceiverList != null) {
            beanReceiverList.forEach { receiver ->
                when {
                    receiver.conversationType == MOConversationType.FamilyVoiceRoom.type
                            || receiver.conversationType == MOConversationType.VoiceRoom.type -> {
                        //开黑房
                        MOVoiceRoomReceiver().resolveReceiver(receiver, isOffline, isHistory)
                    }
                    receiver.conversationType == MOConversationType.GameRoom.type -> {
                        //游戏开黑房
                        MOGameRoomReceiver().resolveReceiver(receiver, isOffline, isHistory)
                    }
                    receiver.conversationType == MOConversationType.Games.type -> {
                        //游戏通知消息
                        MOGamesReceiver().resolveReceiver(receiver, isOffline, isHistory)
                    }
                    else -> {
                        resolveMessage(receiver, isOffline, isHistory)
                    }
                }
            }
        }
        // end runs once after the whole list rather than per element, so the shared receiver sees
        // the batch end only after every element is routed.
        moMessageReceiver?.end(isOffline, isHistory)
    }

    fun resolveMessage(message: String, isOffline: Boolean = false, isHistory: Boolean = false) {
        var receiver: BeanReceiver? = null
        if (!TextUtils.isEmpty(message)) {
            try {
                receiver = Gson().fromJson(message, object : TypeToken<BeanReceiver>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if ((receiver != null && receiver.conversationType == MOConversationType.FamilyVoiceRoom.type)
            || (receiver != null && receiver.conversationType == MOConversationType.VoiceRoom.type)
        ) {
            //开黑房
            MOVoiceRoomReceiver().resolveReceiver(receiver, isOffline, isHistory)
        } else if (receiver != null && receiver.conversationType == MOConversationType.GameRoom.type) {
            //游戏开黑房
            MOGameRoomReceiver().resolveReceiver(receiver, isOffline, isHistory)
        } else if (receiver != null && receiver.conversationType == MOConversationType.Games.type
        ) {
            //游戏通知消息
            MOGamesReceiver().resolveReceiver(receiver, isOffline, isHistory)
        } else {
            // Passing a null receiver here does nothing, because the private dispatcher matches no
            // type and its data?.let skips it. Unlike the list form, end runs only on this branch
            // and not after a room or game message.
            resolveMessage(receiver, isOffline, isHistory)
            moMessageReceiver?.end(isOffline, isHistory)
        }
    }

    /**
     * Dispatches already parsed messages without conversation-type routing. A null list still
     * triggers end.
     */
    fun resolveMessage(
        list: List<BeanReceiver>?,
        isOffline: Boolean = false, isHistory: Boolean = false
    ) {
        if (list != null) {
            list.forEach {
                resolveMessage(it, isOffline, isHistory)
            }
        }
        moMessageReceiver?.end(isOffline, isHistory)

    }

    /**
     * Synchronized on this MOSocketReceiver, so calls made through the same instance from
     * different threads run one at a time. Calls on other instances are not held back.
     */
    @Synchronized
    private fun resolveMessage(
        data: BeanReceiver?,
        isOffline: Boolean = false, isHistory: Boolean = false
    ) {
        // A null data has no msgType, so it matches none of the constants and ends in the else
        // branch.
        when (data?.msgType) {
            MOMessageType.CALLVOICE_ENERGY.type,
            MOMessageType.CALLVIDEO_ENERGY.type,
            MOMessageType.CALLVOICE.type,
            MOMessageType.CALLVIDEO.type,
            MOMessageType.MATCHVIDEO.type,
            MOMessageType.MATCHVOICE.type,
            MOMessageType.CALLVIDEO.type,
            MOMessageType.CALLERROR.type -> {
                //1v1视频通话信令
                getMessageReceiver().resolveCallMsg(data, isOffline, isHistory)
            }
            // These types use a new MOMessageReceiver each time and pass no offline or history
            // flags.
            MOMessageType.RECALL.type -> {
                MOMessageReceiver().recallMessage(data)
            }
            MOMessageType.INTIMACY_UPDATE.type -> {
                MOMessageReceiver().updateIntimacy(data)
            }
            MOMessageType.CMD.type -> {
                MOMessageReceiver().receiveCmd(data)
            }
            MOMessageType.VipNotify.type -> {
                MOMessageReceiver().receiveVipNotify(data)
            }
            504 -> {
                MOMessageReceiver().readMessage(data)
            }
            // Types 608 and 609 are matched here only so that they never reach the shared
            // receiver.
            608, 609 -> {
                //不处理
            }
            else -> {
                // Any other type goes to the shared receiver, which is created at this point if
                // needed.
                data?.let { getMessageReceiver().resolveReceiver(it, isOffline, isHistory) }
            }
        }
    }

    /**
     * Acts only when msgType is 90000, the content JSON has type 1 and GlobalConfig holds a
     * momentHelper user; any other input does nothing.
     */
    fun resolveMoment(msg: String) {
        var receiver: BeanReceiver? = null
        if (!TextUtils.isEmpty(msg)) {
            try {
                receiver = Gson().fromJson(msg, object : TypeToken<BeanReceiver>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (receiver?.msgType == 90000) {
            val jsonStr = receiver?.content
            val type = JsonUtils.getInt(jsonStr, "type")
            if (type == 1) {
                val info: BeanUserInfo? = GlobalConfig.instance.momentHelper
                if (info != null) {
                    // Saves or updates a single-chat conversation for that user, stamped with
                    // server time. It then posts the contact to refresh the conversation list and
                    // posts 0 to the badge event.
                    MessageClient.instance.chatManager()
                        .saveOrUpdateConversation(
                            info.id,
                            MOConversationType.SingleChat,
                            1,
                            false, MTimeUtils.getServerMillis()
                        )
                    MessageEventHelper.refreshConversationEvent
                        .postValue(BeanContactInfo(info))
                    EventHelper.refreshMsgBadgeEvent.postValue(0)
                }
            }
        }
    }
}
