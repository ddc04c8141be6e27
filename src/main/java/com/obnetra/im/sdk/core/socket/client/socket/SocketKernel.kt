/*
 * Native-backed socket transport: the companion loads the mo-im-core library and starts one shared
 * callback thread, and init, connect, disconnect and sendProto call straight into native
 * functions. Connection and receive events enter through the private on* methods, which post
 * messages to callbackHandler, so socketCallback is always invoked on that thread in posting
 * order. The handler also drives a connect timeout: a connecting event starts mTimerTask, and
 * connected, disconnected or failed events cancel it.
 */
package com.obnetra.im.sdk.core.socket.client.socket

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.im.sdk.core.bean.ProtoHead
import com.tencent.mars.xlog.Mloger
import java.net.URL

class SocketKernel : AbsSocketKernel() {

    interface Callback {
        fun onReceive(head: ByteArray, data: ByteArray)
        fun onConnected()
        fun onConnecting()
        fun onDisconnect()
    }

    companion object {
        private const val TAG = "SocketClient"

        private const val MESSAGE_ON_RECEIVE: Int = 3
        private const val MESSAGE_ON_CONNECTED: Int = 1
        private const val MESSAGE_ON_DISCONNECTED: Int = 2
        private const val MESSAGE_ON_CONNECTING = 4
        private const val MESSAGE_ON_CONNECT_FAILED = 5
        /**
         * One thread for the whole process, shared by every SocketKernel and by sReceiveHandler,
         * which getRecvHandler returns.
         */
        private val socketCallbackHandlerThread = HandlerThread("socket_callback_handler_thread")
        var sReceiveHandler: Handler

        init {
            System.loadLibrary("mo-im-core")
            socketCallbackHandlerThread.start()
            sReceiveHandler = Handler(socketCallbackHandlerThread.looper)
        }
    }

    private val callbackHandler = object : Handler(socketCallbackHandlerThread.looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MESSAGE_ON_CONNECTED -> {
                    socketCallback?.onConnected()
                    mTimerTask.cancel()
                }
                MESSAGE_ON_DISCONNECTED -> {
                    socketCallback?.onDisconnect()
                    mTimerTask.cancel()
                }
                MESSAGE_ON_CONNECTING -> {
                    socketCallback?.onConnecting()
                    startConnectTimeout()
                }
                MESSAGE_ON_CONNECT_FAILED -> {
                    socketCallback?.onConnectFailed()
                    mTimerTask.cancel()
                }
                MESSAGE_ON_RECEIVE -> {
                    (msg.obj as Pair<ByteArray, ByteArray>).let {
                        socketCallback?.onReceive(it.first, it.second)
                    }
                }
            }
        }
    }

    /**
     * Example: with the default 15 seconds the timer runs 15000 ms. If no connected or failure
     * event cancels it first, the callback gets onDisconnect followed by onConnectFailed, and
     * handling the disconnect message cancels the timer again.
     */
    private fun startConnectTimeout() {
        Mloger.d("设置超时时间 ${socketConnectTimeOut}")
        mTimerTask.cancel()
        mTimerTask.timer(socketConnectTimeOut * 1000L, { }) {
            callbackHandler.sendEmptyMessage(MESSAGE_ON_DISCONNECTED)
            callbackHandler.sendEmptyMessage(MESSAGE_ON_CONNECT_FAILED)
        }
    }

    private val mTimerTask by lazy { MTimerTask() }

    override fun init(appSecret: String) {
        nativeInit(appSecret)
    }

    override fun connect(url: String) {
        try {
            val url = URL(url.replaceFirst("tcp", "http"))
            Mloger.d("当前socket 地址  host  ${url.host}   port: ${url.port} ")
            nativeConnect(
                    url.host,
                    url.port
            )
        } catch (e: Exception) {
            Mloger.d("connect error ${e.message}")
            // A parse failure posts only CONNECT_FAILED, with no connecting event, so no timeout
            // is started.
            callbackHandler.sendEmptyMessage(MESSAGE_ON_CONNECT_FAILED)
        }
    }

    override fun disconnect() {
        nativeDisconnect()
    }

    override fun sendProto(head: ProtoHead?, proto: ByteArray): Boolean {
        // The head is converted by JsonUtils.toJsonData and encoded as UTF-8, and the native
        // result is returned unchanged.
        return nativeSendPackage(JsonUtils.toJsonData(head).toByteArray(), proto)
    }

    override fun getRecvHandler(): Handler {
        return SocketKernel.sReceiveHandler
    }

    private fun onReceive(head: ByteArray, data: ByteArray) {
        val message = Message.obtain()
        message.what = MESSAGE_ON_RECEIVE
        message.obj = head to data
        callbackHandler.sendMessage(message)
    }

    private fun onConnected() {
        callbackHandler.sendEmptyMessage(MESSAGE_ON_CONNECTED)
    }

    private fun onConnecting() {
        callbackHandler.sendEmptyMessage(MESSAGE_ON_CONNECTING)
    }

    private fun onDisconnect() {
        callbackHandler.sendEmptyMessage(MESSAGE_ON_DISCONNECTED)
    }

    private external fun nativeInit(appSecret: String)

    private external fun nativeConnect(host: String, port: Int)

    private external fun nativeDisconnect()

    private external fun nativeSendPackage(header: ByteArray, proto: ByteArray): Boolean

}
