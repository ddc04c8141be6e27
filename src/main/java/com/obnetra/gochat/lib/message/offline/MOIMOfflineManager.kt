/*
 * Pulls offline messages in three stages under one mutex: per-conversation history, then system
 * history, then announcements. Each stage feeds its pages to MOSocketReceiver and saves its
 * progress through OfflineTimeHelper. pullOfflineMessage is the entry point, and a flag mirrored
 * into MessageClient stops a second pull from starting while one runs. Conversations are split
 * into single-chat and group queues held in fields. getOfflineMessage drains the head of a queue
 * page by page, and getNextConversation removes that head and moves on to the next entry.
 */
package com.obnetra.gochat.lib.message.offline

import android.util.Log

import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.https.OfflineSocketApi
import com.obnetra.gochat.lib.message.receiver.MOSocketReceiver
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.core.bean.BeanReceiver
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.utils.MConfigManager
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * @Tags 离线消息 管理类
 */
class MOIMOfflineManager {
    /**
     * Set back to false at the end of getOfflineConversation, so it is already false while the
     * system and announcement stages run; only the mutex keeps callers apart then.
     */
    private var isLoadOfflineMsgIng = false

    /**
     * Work queues consumed from index 0, where the head is the conversation being pulled; both are
     * rebuilt from the cache on every run.
     */
    private val offline = mutableListOf<OfflineConversation>()
    private val offlineGroup = mutableListOf<OfflineConversation>()

    /**
     * 加锁
     */
    val mutex = Mutex()


    private fun setLoadOfflineMsgIng(boolean: Boolean) {
        MessageClient.getInstance().isLoadOfflineMsg = boolean
        isLoadOfflineMsgIng = boolean
    }

    /**
     * withLock makes a concurrent caller wait and then check the flag; a caller that arrives after
     * a pull has finished starts a new pull.
     */
    suspend fun pullOfflineMessage(): Unit = mutex.withLock {
        if (!isLoadOfflineMsgIng) {
            log("===离线开始拉取")
            setLoadOfflineMsgIng(true)
            try {
                getOfflineConversation()
                getSystemOfflineMessage()
                getAnnounceOfflineMessage()
            } catch (e: Exception) {
                e.printStackTrace()
                setLoadOfflineMsgIng(false)
            }

            // Runs whether or not the stages above threw an exception.
            MOIMOfflineCallManager.pushOfflineData()
            MOIMOfflineCallManager.getMomentOffline()
        } else {
            log("========离线拉取进行中")
        }
    }

    private suspend fun getOfflineConversation() {
        try {
            val times = MConfigManager.lastOfflineTime
            log("上传离线时间 $times")
            // Keeps only conversations updated after the saved offline time, and gives each of
            // them that time as its starting point.
            val local =
                MessageClient.getInstance().chatManager().getOfflineConversation(times)
                    ?.filter { it.updateTime > times }
                    ?.map {
                        OfflineConversation(
                            it.targetId, MOConversationType.convert(it.type), times
                        )
                    }
            offline.clear()
            offlineGroup.clear()
            local?.let { OfflineTimeHelper.recordConversationLastTime(it.toMutableList()) }


            // The queues are built from the cached times rather than from the local list directly,
            // so entries the cache already holds are pulled too.
            OfflineTimeHelper.getCacheConversationLastTime()?.forEach {
                if (it.conversationType == MOConversationType.SingleChat) {
                    offline.add(
                        OfflineConversation(
                            it.conversationId, it.conversationType, it.timestamp
                        )
                    )
                } else {
                    offlineGroup.add(
                        OfflineConversation(
                            it.conversationId, it.conversationType, it.timestamp
                        )
                    )
                }
            }

            // The single-chat queue is fully drained before the group queue starts.
            offline.firstOrNull()?.apply {
                getOfflineMessage(
                    conversationId, conversationType, timestamp, offline

                )
            }

            offlineGroup.firstOrNull()?.apply {
                getOfflineMessage(
                    conversationId, conversationType, timestamp, offlineGroup
                )
            }
            log("标记离线正常拉取结束")
            // Reached only when no exception was thrown, so a failed run keeps its records for the
            // next pull.
            clearOfflineRecord()
            log("离线结束了   " + JsonUtils.toJsonData(OfflineTimeHelper.getCacheConversationLastTime()))
        } catch (e: Exception) {
            log("离线处理异常:" + Log.getStackTraceString(e))
        }
        // Runs after both success and failure.
        setLoadOfflineMsgIng(false)
        MessageClient.getInstance().chatManager().refreshAllConversationFromLocal()
        log("离线拉取结束")
    }

    /**
     * 清除离线时间记录
     */
    private fun clearOfflineRecord() {
        mLaunch {
            OfflineSocketApi.clearConversationList()
            MConfigManager.clearLastGetOfflineTime()
        }
    }

    /**
     * 离线消息拉取
     */
    private suspend fun getOfflineMessage(
        conversationId: Long,
        conversationType: MOConversationType,
        lastTime: Long,
        offline: MutableList<OfflineConversation>
    ) {
        var lastTime = lastTime
        var receivers: List<BeanReceiver>?
        do {
            log("开始拉取数据  conversationId:$conversationId  conversationType:$conversationType  lastTime:$lastTime")
            receivers = MessageClient.getInstance().chatManager().getMessageByConversationId(
                conversationId, conversationType, lastTime, 50, true
            )
            MOSocketReceiver().resolveMessage(receivers, true, false)
            // A full page of 50 means more may follow. For example, 120 messages arrive as pages
            // of 50, 50 and 20. A null or empty page keeps the previous lastTime and ends the loop.
            lastTime = receivers?.lastOrNull()?.timestamp ?: lastTime
            // Saved after every page, so an error mid-loop leaves the time of the last page that
            // was processed.
            OfflineTimeHelper.updateLastTime(conversationId, conversationType, lastTime)

        } while (null != receivers && receivers.size == 50)
        // Only single chats leave the cache; group entries stay with their updated time.
        if (conversationType == MOConversationType.SingleChat) {
            OfflineTimeHelper.removeConversation(conversationId, conversationType)
        }
        getNextConversation(offline)
    }

    private suspend fun getNextConversation(offline: MutableList<OfflineConversation>) {
        // Drops the conversation just pulled, so the queue must not be empty here. With the queue
        // [A, B, C], A is pulled and removed, then B, then C. Recursion depth grows with the queue
        // length.
        offline.removeAt(0)
        if (offline.isEmpty()) return
        offline.firstOrNull()?.apply {
            getOfflineMessage(conversationId, conversationType, timestamp, offline)
        }
    }


    private suspend fun getSystemOfflineMessage() {
        // Starts from the later of the saved system time and the offline time. For example, saved
        // 100 and offline 200 start at 200.
        var systemTime = OfflineTimeHelper.getSystemHistoryTime()
        if (systemTime <= MConfigManager.lastOfflineTime) {
            systemTime = MConfigManager.lastOfflineTime
        }
        log("开始拉取系统数据   lastTime:$systemTime")
        var list: List<BeanReceiver>? =
            MessageClient.getInstance().chatManager().getSystemHistoryMsg(systemTime, 30)

        while (true) {
            MOSocketReceiver().resolveMessage(list, true, false)
            // Unlike the conversation loop, a null or empty page stores 0 here.
            systemTime = list?.lastOrNull()?.timestamp ?: 0
            OfflineTimeHelper.updateSystemHistoryTime(systemTime)
            // A full page is 30 messages. A null list has a null size, which is not 30, so it also
            // ends the loop.
            if (list?.size != 30) {
                return
            } else {
                log("开始拉取系统数据   lastTime:$systemTime")
                list =
                    MessageClient.getInstance().chatManager().getSystemHistoryMsg(systemTime, 30)
            }
        }


    }

    private suspend fun getAnnounceOfflineMessage() {
        // Announcements are fetched in a single call with no paging.
        val list = MessageClient.getInstance().chatManager().getAnnounceHistoryMsg()
        MOSocketReceiver().resolveMessage(list, true, false)
    }


    fun log(v: String) = Mloger.d("离线日志   $v")
    /**
     * timestamp is mutable; the queues only read it as a conversation's starting time.
     */
    data class OfflineConversation(
        val conversationId: Long,
        val conversationType: MOConversationType,
        var timestamp: Long
    )
}
