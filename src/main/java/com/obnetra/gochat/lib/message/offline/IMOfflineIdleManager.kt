/*
 * Pulls missed messages in the background for conversations whose last fetch times are cached, one
 * conversation at a time. startGetOffline checks that the socket is authenticated and that no
 * normal offline load is running, sets MessageClient's isGetOfflineDataByErr flag, and launches
 * the work on the IO dispatcher. The run is serialized by a mutex and clears that flag through
 * endGetOffline when it finishes. Cached conversations are split into single chats and other
 * chats. Each list is walked from its head, and each conversation is paged 50 messages at a time,
 * with its stored time updated after every page.
 */
package com.obnetra.gochat.lib.message.offline

import android.util.Log
import com.obnetra.gochat.lib.message.MessageClient
import com.obnetra.gochat.lib.message.receiver.MOSocketReceiver
import com.obnetra.gochat.lib.message.utils.MessageUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.exceptions.MOErrorException
import com.obnetra.im.sdk.model.MOConversationType
import com.obnetra.im.sdk.model.MSocketConnectState
import com.tencent.mars.xlog.Mloger
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 闲置离线重试
 */
class IMOfflineIdleManager {
    companion object {
        @JvmStatic
        val instance: IMOfflineIdleManager by lazy { IMOfflineIdleManager() }
    }

    /**
     * Work queue of SingleChat conversations for the current run; the head is the conversation
     * being fetched, and getNextConversation drops it when done.
     */
    private val offline = arrayListOf<MOIMOfflineManager.OfflineConversation>()
    /**
     * Work queue of every conversation type other than SingleChat, handled after all of the single
     * chats.
     */
    private val offlineGroup = arrayListOf<MOIMOfflineManager.OfflineConversation>()
    /**
     * Serializes getOfflineMsgData across coroutines, so the two shared queues are never cleared
     * or filled by two runs at once.
     */
    private val runLock = Mutex()

    @Synchronized
    fun startGetOffline() {
        if (SocketProxy.socketConnectState != MSocketConnectState.CONNECT_AUTH) {
            log("未认证,不继续")
            return
        }
        if (MessageClient.instance.isLoadOfflineMsg) {
            log("正在拉取正常离线消息,不继续")
            return
        }
        log("开始定时拉取---")
        // The flag marks a run in progress, so a second call returns here until endGetOffline
        // clears it. Checking it and setting it inside this synchronized method keeps two callers
        // from both starting.
        if (MessageClient.instance.isGetOfflineDataByErr) return
        MessageClient.instance.isGetOfflineDataByErr = true
        log("开始定时拉取2---")
        mLaunch(Dispatchers.IO) {
            getOfflineMsgData()
        }
    }

    fun endGetOffline() {
        MessageClient.instance.isGetOfflineDataByErr = false
    }

    /**
     * Returns true when fetching may go on. Whenever it returns false it also clears the run flag,
     * and the caller then abandons this conversation and every one still queued after it.
     */
    private fun isStopGetOffline(chatId: Long, type: MOConversationType): Boolean {
        if (MessageClient.instance.isLoadOfflineMsg) {
            endGetOffline()
            return false
        }
        //如果是当前会话则不继续
        val nowChatId = MessageUtils.getNowChatId()
        if (nowChatId != null && nowChatId == chatId && MessageUtils.getNowChatType() == type) {
            log("------------正在当前会话,不继续")
            endGetOffline()
            return false
        }
        //判断连接状态
        if (SocketProxy.socketConnectState != MSocketConnectState.CONNECT_AUTH) {
            endGetOffline()
            return false
        }

        return true
    }


    /**
     * Both queues are rebuilt from the cache on each run, so entries from an earlier or aborted
     * run do not carry over.
     */
    private suspend fun getOfflineMsgData(): Unit = runLock.withLock {
        try {
            offline.clear()
            offlineGroup.clear()
            val offlineConv = OfflineTimeHelper.getCacheConversationLastTime()
            if (offlineConv != null)
                for (item in offlineConv) {
                    if (item.conversationType == MOConversationType.SingleChat) {
                        offline.add(
                            MOIMOfflineManager.OfflineConversation(
                                item.conversationId,
                                item.conversationType,
                                item.timestamp
                            )
                        )
                    } else {
                        offlineGroup.add(
                            MOIMOfflineManager.OfflineConversation(
                                item.conversationId,
                                item.conversationType,
                                item.timestamp
                            )
                        )
                    }

                }

            // Runs sequentially: every single chat is fetched before any group conversation
            // starts.
            offline.firstOrNull()?.let {
                getOfflineMessage(it.conversationId, it.conversationType, it.timestamp, offline)
            }
            offlineGroup.firstOrNull()?.let {
                getOfflineMessage(it.conversationId, it.conversationType, it.timestamp, offlineGroup)
            }
        } catch (e: Exception) {
            log("离线处理异常:${Log.getStackTraceString(e)}")
        }
        // Sits outside the try, so the run flag is cleared even when fetching throws and the
        // exception is only logged.
        endGetOffline()
    }


    @Throws(MOErrorException::class)
    private suspend fun getOfflineMessage(
        conversationId: Long,
        conversationType: MOConversationType,
        timestamp: Long, list: MutableList<MOIMOfflineManager.OfflineConversation>
    ) {
        var lastTime = timestamp
        val nowChatId = MessageUtils.getNowChatId()
        // The conversation the user has open is skipped and keeps its cached time, so a later run
        // can still fetch it.
        if (nowChatId != null && nowChatId == conversationId && MessageUtils.getNowChatType() == conversationType) {
            getNextConversation(list)
            return
        }
        do {
            log("开始拉取数据  conversationId:$conversationId  conversationType:$conversationType  lastTime:$lastTime")
            if (!isStopGetOffline(conversationId, conversationType)) {
                return
            }
            val data = MessageClient.instance.chatManager()
                .getMessageByConversationId(
                    conversationId,
                    conversationType,
                    lastTime,
                    50,
                    true
                )
            MOSocketReceiver().resolveMessage(data, true, false)
            // The next page starts from the timestamp of the last message received. An empty or
            // null page keeps the previous lastTime.
            lastTime = data?.lastOrNull()?.timestamp ?: lastTime
            OfflineTimeHelper.updateLastTime(
                conversationId,
                conversationType,
                lastTime
            )
        } while (data != null && data.size == 50)

        // Only single chats leave the cache once fully fetched; other conversations keep the
        // advanced time as their starting point for the next run.
        if (conversationType == MOConversationType.SingleChat) {
            OfflineTimeHelper.removeConversation(conversationId, conversationType)
        }

        getNextConversation(list)
    }

    @Throws(MOErrorException::class)
    private suspend fun getNextConversation(list: MutableList<MOIMOfflineManager.OfflineConversation>) {
        // Drops the finished head, then recurses into the new head, so the call depth grows by one
        // for each conversation in the queue.
        list.removeAt(0)
        if (list.isEmpty()) return
        list.firstOrNull()?.let {
            getOfflineMessage(it.conversationId, it.conversationType, it.timestamp, list)
        }
    }

    fun log(v: String) {
        Mloger.d("离线定时消息----($v)")
    }
}
