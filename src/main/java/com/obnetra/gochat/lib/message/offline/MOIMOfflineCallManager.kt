/*
 * Holds call messages received while offline and replays them in time order, and separately syncs
 * the moment notification count into a conversation badge. Callers add messages with
 * addOfflineData and later call pushOfflineData, which sorts the buffer by ascending timestamp,
 * passes each message to resolveCallMsg, and empties the buffer. getMomentOffline fetches the
 * current user's unread moment count and, when it is positive, writes it onto the moment helper's
 * conversation.
 */
package com.obnetra.gochat.lib.message.offline

import com.obnetra.gochat.lib.api.arouter.bean.BeanContactInfo
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.base.utils.GlobalConfig
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.event.MessageEventHelper
import com.obnetra.gochat.lib.message.https.OfflineSocketApi
import com.obnetra.gochat.lib.message.receiver.MOMessageReceiver
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.model.MOConversationType
import com.tencent.mars.xlog.Mloger

/**
 * 离线通话消息暂存起来,后续按时间排序处理
 */
object MOIMOfflineCallManager {

    /**
     * Shared buffer of pending call messages; it is only emptied by pushOfflineData.
     */
    private val callOfflineData = arrayListOf<BeanReceiver>()

    fun addOfflineData(msg: BeanReceiver) {
        callOfflineData.add(msg)
    }

    fun pushOfflineData() {
        // This is the same list object, not a copy, so the sort below reorders the buffer in
        // place.
        val list = callOfflineData
        Mloger.D("继续处理离线通话  ${callOfflineData.size}")
        if (list.size > 1) list.sortBy { it.timestamp }
        list.forEach {
            MOMessageReceiver().resolveCallMsg(it, false, false)
        }
        callOfflineData.clear()
    }


    suspend fun getMomentOffline() {
        val result = OfflineSocketApi.getMomentNotificationMark(UserInfoUtils.instance.userId)
        if (result.ok) {
            result.data?.let { data ->
                val count = data.count.let { c -> if (c <= 0) null else c }
                if (count != null) {
                    GlobalConfig.instance.momentHelper?.let { helper ->
                        MessageClient.instance.chatManager().saveOrUpdateConversation(
                            helper.id,
                            MOConversationType.SingleChat,
                            count,
                            badgeIsAdd = false,
                            timestamp = MTimeUtils.getServerMillis()
                        )

                        // Posts events so the conversation view and the overall message badge
                        // refresh after the update.
                        MessageEventHelper.refreshConversationEvent.postValue(BeanContactInfo(helper))
                        EventHelper.refreshMsgBadgeEvent.postValue(0)
                    }
                }
            }
        }
    }


}
