/*
 * Wraps SocketProxy to open the IM socket and report its state. connect turns on SSL, then
 * initialises and connects the proxy. After that it registers one shared LoginSocketListener,
 * whose callback runs when the socket reports state 2. getConnectSate folds the proxy's raw state
 * into the three MOConnectSate values. A message listener can be stored through
 * addSocketMsgListener and read back from mSocketMsgListener.
 */
package com.obnetra.gochat.lib.message.core

import android.app.Application
import com.obnetra.gochat.lib.message.listener.MOMessageListener
import com.obnetra.im.sdk.MOOptions
import com.obnetra.im.sdk.core.socket.client.SocketClient
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.constants.SocketConnectState
import com.obnetra.im.sdk.model.MOConnectSate

class MSocketSDK {
    companion object {
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: MSocketSDK by lazy {
            MSocketSDK()
        }
    }

    /**
     * socket 监听
     */
    var mSocketMsgListener: MOMessageListener? = null
        /**
         * The private setter leaves addSocketMsgListener as the only way to change this listener.
         */
        private set

    /**
     * context
     */
    private var mContext: Application? = null

    /**
     * socket 状态监听
     */
    private class LoginSocketListener : SocketClient.SocketListener {
         var callback : (() -> Unit)? = null
        override fun socketState(state: Int) {
            // 状态 2 时回调
            if (state == 2) {
                callback?.invoke()
            }
        }

        override fun onNeedInterceptOp(): Array<Int> {
            return arrayOf(0)
        }
    }
    /**
     * One listener object is shared by every connect call, so its callback field holds whichever
     * back was set last.
     */
    private var loginSocketListener = LoginSocketListener()

    /**
     * 连接socket

     * @param back 连接成功后的回调
     */
    fun connect(context: Application, options: MOOptions, back: (() -> Unit)? = null) {
        SocketProxy.setSSLSocket(true)
        SocketProxy.init(context, options)
        SocketProxy.connect()
        // Each call overwrites the callback, so only the latest back runs on the next state 2. A
        // null back becomes a callback that does nothing.
        loginSocketListener.callback = { back?.invoke() }
        SocketProxy.addSocketListener(loginSocketListener)
    }


    /**
     * 设置 socket 消息监听
     */
    fun addSocketMsgListener(listener: MOMessageListener) {
        mSocketMsgListener = listener
    }

    /**
     * 当前连接状态
     */
    fun getConnectSate(): MOConnectSate {
        // Only CONNECT_AUTH (4) counts as connected. CONNECTING (1) and CONNECTED (2) are
        // connecting, and any other value, 0 and 3 included, reads as disconnected.
        return when(SocketProxy.getConnectState()){
            // Example: a raw state of 1 or 2 reports CONNECTING, 4 reports CONNECTED, and 0
            // reports DISCONNECTED.
            SocketConnectState.CONNECTING, SocketConnectState.CONNECTED -> {
                MOConnectSate.CONNECTING
            }
            SocketConnectState.CONNECT_AUTH -> {
                MOConnectSate.CONNECTED
            }
            else -> {
                MOConnectSate.DISCONNECTED
            }
        }
    }
}
