/*
 * Adapts a WebSocket client to the SDK's socket-kernel interface, carrying protocol frames as JSON
 * text or packed binary. The connect method builds one client and starts it. The client's
 * callbacks run off the caller's thread and are turned into Messages posted to callbackHandler,
 * which forwards them to socketCallback on one shared HandlerThread. Text frames hold a JSON
 * ProtoHead whose data field is a Base64 body; binary frames are unpacked by MPackageUtils. Both
 * end as the same pair of head bytes and body bytes. The isConnecting flag blocks overlapping
 * connect calls and is cleared when the link opens or closes, or when starting throws.
 */
package com.obnetra.im.sdk.core.socket.client.socket

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.utils.JsonUtils
import com.obnetra.gochat.lib.utils.toJson
import com.obnetra.im.sdk.core.bean.ProtoHead
import com.obnetra.im.sdk.utils.MEncryptUtils
import com.obnetra.im.sdk.utils.MPackageUtils
import com.tencent.mars.xlog.Mloger
import java.net.URI
import javax.net.ssl.SSLSocketFactory
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class WebSocketKernel : AbsSocketKernel(),
    MWebSocketClient.IWebSocketClientCallback {
    /**
     * Built lazily by connect and set back to null in onClose, so a connect after a close creates
     * a new client.
     */
    private var webSocketClient: WebSocketClient? = null
    private var isConnecting = false

    companion object {
        /**
         * Shared by every instance, returned by getRecvHandler and backed by the same thread as
         * callbackHandler.
         */
        lateinit var sReceiveHandler: Handler
        /**
         * Started when the class loads, so its looper exists before any Handler below is built;
         * every instance's callbacks run on this one thread.
         */
        private val websocketCallbackHandlerThread = HandlerThread("websocket_callback_handler_thread").apply { start() }

        init {
            sReceiveHandler = Handler(websocketCallbackHandlerThread.looper)
        }

        /**
         * Message codes understood by callbackHandler.
         */
        private const val MESSAGE_ON_CONNECTED = 1
        private const val MESSAGE_ON_DISCONNECTED = 2
        private const val MESSAGE_ON_RECEIVE = 3
        private const val MESSAGE_ON_CONNECTING = 4
        private const val MESSAGE_ON_CONNECT_FAILED = 5
    }
   
    /**
     * Every socketCallback call happens here, in the order the messages were posted.
     */
    private val callbackHandler = object : Handler(websocketCallbackHandlerThread.looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MESSAGE_ON_CONNECTED -> {
                    isConnecting = false
                    socketCallback?.onConnected()
                }

                MESSAGE_ON_DISCONNECTED -> {
                    isConnecting = false
                    socketCallback?.onDisconnect()
                }

                MESSAGE_ON_RECEIVE -> {
                    // The object is a pair of head bytes and body bytes, built by either onMessage
                    // overload.
                    val pair = msg.obj as Pair<*, *>
                    socketCallback?.onReceive(pair.first as ByteArray, pair.second as ByteArray)
                }

                MESSAGE_ON_CONNECTING -> {
                    isConnecting = true
                    socketCallback?.onConnecting()
                }
                MESSAGE_ON_CONNECT_FAILED -> {
                    socketCallback?.onConnectFailed()
                }
            }
        }
    }
 
    override fun connect(url: String) {
        // A call made while an attempt is running or a client is open is ignored; two quick calls
        // start only one attempt.
        if (!isConnecting && (this.webSocketClient == null || !this.webSocketClient!!.isOpen)) {
            isConnecting = true
            try {
                Mloger.d("当前websocket 地址  $url ")
                if (webSocketClient == null) {
                    // The kernel's socketConnectTimeOut is multiplied by 1000, so a value of 10 is
                    // passed as 10000.
                    webSocketClient = MWebSocketClient(URI.create(url), (socketConnectTimeOut * 1000), this)
                    // A wss address needs TLS, so the platform's default SSL socket factory is
                    // used.
                    if (url.startsWith("wss")) {
                        webSocketClient?.setSocketFactory(SSLSocketFactory.getDefault())
                    }
                } 
                startConnect() 
            } catch (e: Throwable) {
                Mloger.d("websocket 链接异常 $url  ${e.message}")
                isConnecting = false
                callbackHandler.sendEmptyMessage(MESSAGE_ON_CONNECT_FAILED)
            }
        }
    }

    private fun startConnect() {
        Mloger.d("WebSocket startConnect")
        // Posting connecting before the connect call keeps the FIFO handler from delivering
        // connected ahead of connecting.
        callbackHandler.sendEmptyMessage(MESSAGE_ON_CONNECTING)
        webSocketClient?.connect()
    }
    
    override fun disconnect() {
        // Closing returns before the link is down; the result arrives through onClose, which
        // clears the client.
        webSocketClient?.close()
    }

    override fun init(appSecret: String) {

    }


    /**
     * Returns false when no client is open or sending throws. Otherwise the proto is
     * Base64-encoded into head.data, which is overwritten, and the whole head is sent as JSON
     * text.
     */
    override fun sendProto(head: ProtoHead?, proto: ByteArray): Boolean {
        var bSend = webSocketClient != null && webSocketClient!!.isOpen
        try {
            if (bSend) {
                head?.let { it.data = MEncryptUtils.base64Encode2String(proto) }
                webSocketClient?.send(JsonUtils.toJsonData(head))
            }
        } catch (e: Exception) {
            Mloger.e("websocket sendProto error ${e.message}")
            bSend = false
        }
        return bSend
    }

    override fun getRecvHandler(): Handler {
        return sReceiveHandler
    }

    /**
     * Runs on the client's thread, so it only posts to the handler.
     */
    override fun onOpen(handshakedata: ServerHandshake?) {
        Mloger.d("WebSocket onOpen ${handshakedata?.httpStatusMessage}")
        callbackHandler.sendEmptyMessage(MESSAGE_ON_CONNECTED)

    }

    /**
     * Reverses sendProto: it parses the head, takes out the Base64 body and forwards both as
     * bytes.
     */
    override fun onMessage(message: String?) {
        if (message.isNullOrEmpty()) return
        try {
            val head: ProtoHead? = if (!TextUtils.isEmpty(message)) {
                try {
                    Gson().fromJson<ProtoHead>(message, object : TypeToken<ProtoHead>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            // A head without data is treated as having an empty body.
            val data = head?.data ?: ""
            var headDate: ByteArray? = null
            if(head != null){
                // The body is cleared before the head is serialized again, so the forwarded head
                // bytes do not carry the body a second time.
                head.data = null //清空数据
                headDate = head.toJson()?.toByteArray()
            }
            // Text that fails to parse as a ProtoHead is logged and dropped.
            if (headDate == null) {
                Mloger.d("onMessage head could not be parsed")
                return
            }
            callbackHandler.sendMessage(
                Message.obtain().apply {
                    what = MESSAGE_ON_RECEIVE
                    obj = Pair(
                        headDate,
                        MEncryptUtils.base64Decode(data))
                })
        } catch (th: Throwable) {
            Mloger.d("onMessage Exception ${th.message}")
        }
    }

    /**
     * Each value that unpackData passes to the lambda is posted as is; the handler casts it to a
     * pair of byte arrays.
     */
    override fun onMessage(message: ByteArray?) { //二进制数据
        if (message == null) return
        MPackageUtils.unpackData(message) {
            callbackHandler.run {
                sendMessage(
                        Message.obtain().apply {
                            what = MESSAGE_ON_RECEIVE
                            obj = it
                        }
                )
            }
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        Mloger.d("WebSocket onClose $code $reason remote: $remote")
        // Clearing the client lets the next connect build a new one.
        webSocketClient = null
        callbackHandler.sendEmptyMessage(MESSAGE_ON_DISCONNECTED)
        // 1000 is the WebSocket normal-closure code; any other code, such as 1006, reports
        // onDisconnect and then onConnectFailed.
        if (code != 1000) { //非正常关闭
            callbackHandler.sendEmptyMessage(MESSAGE_ON_CONNECT_FAILED)
        }
    }

    /**
     * Only logs; disconnect reporting is left to onClose.
     */
    override fun onError(ex: Exception) {
        val message = ex.message
        Mloger.w("WebSocket onError $message")
    }


}
