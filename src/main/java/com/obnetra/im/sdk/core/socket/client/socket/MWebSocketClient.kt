/*
 * Adapts the Java-WebSocket client to a callback interface: every open, text, binary, close and
 * error event goes straight to clientCallback. The client uses the RFC 6455 draft, no extra
 * headers and the given connect timeout.
 */
package com.obnetra.im.sdk.core.socket.client.socket

import java.net.URI
import java.nio.ByteBuffer
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake

class MWebSocketClient(uri: URI, connectTimeOut: Int, val clientCallback: IWebSocketClientCallback) : WebSocketClient(uri, Draft_6455(), null, connectTimeOut) {


    public override fun onOpen(handshakedata: ServerHandshake?) {
        clientCallback.onOpen(handshakedata)
    }

    override fun onMessage(message: String?) {
        clientCallback.onMessage(message)
    }

    override fun onMessage(bytes: ByteBuffer?) {
        super.onMessage(bytes)
        // array() hands over the buffer's whole backing array, and a null buffer forwards null.
        clientCallback.onMessage(bytes?.array())
    }

    public override fun onClose(code: Int, reason: String?, remote: Boolean) {
        clientCallback.onClose(code, reason, remote)
    }

    override fun onError(ex: Exception) {
        clientCallback.onError(ex)
    }

    interface IWebSocketClientCallback {
        fun onOpen(handshakedata: ServerHandshake?)
        fun onMessage(message: String?)
        fun onMessage(message: ByteArray?)
        fun onClose(code: Int, reason: String?, remote: Boolean)
        fun onError(ex: Exception)
    }

}
