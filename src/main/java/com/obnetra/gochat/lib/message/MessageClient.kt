/*
 * Second singleton holding lazily created chat and contact managers and the listener for incoming
 * socket messages. setSocketMsgListener registers that listener for three ops through MOIMClient.
 * clearLoginInfo clears stored data, disconnects, unregisters the listener and drops both
 * managers, so later accessor calls build fresh instances.
 */
package com.obnetra.gochat.lib.message

import com.obnetra.gochat.lib.message.chat.SocketMsgListener
import com.obnetra.gochat.lib.message.core.MOIMManager
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import kotlin.jvm.JvmStatic

class MessageClient {
    companion object {
        private val lazyInstance = lazy { MessageClient() }

        /**
         * Java调用方式：MessageClient.getInstance()
         * Kotlin调用方式：MessageClient.getInstance()
         */
        @get:JvmName("instance")
        val instance: MessageClient
            get() = getInstance()

        @JvmStatic
        fun getInstance(): MessageClient {
            return lazyInstance.value
        }
    }

    private var mChatManager: MOChatManager? = null
    private var mContactManager: MOContactManager? = null
    private var socketMsgListener: SocketMsgListener? = null

    var isLoadOfflineMsg: Boolean = false//是否已加载离线数据
    var isGetOfflineDataByErr: Boolean = false//是否通过错误明细获取的离线数据

    /**
     * Synchronized on this instance so concurrent first calls share one manager; the manager
     * receives this client.
     */
    @Synchronized
    fun chatManager(): MOChatManager {
        if (mChatManager == null) {
            mChatManager = MOChatManager(this)
        }
        return mChatManager!!
    }


    @Synchronized
    fun contactManager(): MOContactManager {
        if (mContactManager == null) {
            mContactManager = MOContactManager()
        }
        return mContactManager!!
    }

    /**
     * Creates the listener once and reuses it on later calls, keeping a single reference that
     * clearLoginInfo can unregister.
     */
    fun setSocketMsgListener() {
        MOIMClient.getInstance().addSocketMsgReceiverListener(
            listOf(
                14, 34, 200_000_001
            ), socketMsgListener ?: SocketMsgListener().also { socketMsgListener = it })
    }


    fun clearLoginInfo() {
        MOIMManager.getInstance().clearData()
        SocketProxy.setLoginOutTime(false)
        SocketProxy.disconnect()
        // The listener reference is cleared so that the next setSocketMsgListener creates and
        // registers a new one.
        if (socketMsgListener != null) {
            MOIMClient.getInstance().removeSocketMsgReceiverListener(socketMsgListener!!)
            socketMsgListener = null
        }

        mChatManager = null
        mContactManager = null
    }


}
