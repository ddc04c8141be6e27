/*
 * Base for socket transports: callers set socketCallback, call init and connect, then send with
 * sendProto and receive events through Callback.
 */
package com.obnetra.im.sdk.core.socket.client.socket

import android.os.Handler
import com.obnetra.im.sdk.core.bean.ProtoHead
import com.obnetra.im.sdk.core.socket.client.SocketProxy

abstract class AbsSocketKernel {

    interface Callback {
        fun onReceive(head: ByteArray, data: ByteArray)
        fun onConnected()
        fun onConnecting()
        fun onDisconnect()
        fun onConnectFailed()
    }

    var socketCallback : Callback?=null
    /**
     * Measured in seconds, since SocketKernel multiplies it by 1000; falls back to 15 when no
     * socketListener is configured.
     */
    val socketConnectTimeOut: Int
        get() = SocketProxy.mOptions.socketListener?.connectTimeOut ?: 15
    abstract fun init(appSecret: String)
    abstract fun connect(url: String)
    abstract fun disconnect()
    abstract fun sendProto(head: ProtoHead?, proto: ByteArray): Boolean

    abstract fun getRecvHandler():Handler
}
