/*
 * SocketClient ties a socket kernel to connection state, a heartbeat, queued protocol tasks and
 * push listeners. Connect and disconnect requests from foreground changes, network changes and
 * public calls become messages handled by domainHandler on one shared HandlerThread. State changes
 * go through setConnectState, which notifies state listeners on the main looper, mirrors the value
 * into socketSwitch and, in a coroutine, flushes pending tasks for states 2 and 4. Incoming frames
 * are split by their JSON head: frames with a positive seq go to TaskManager as replies, and the
 * rest are treated as pushes and dispatched by op.
 */
package com.obnetra.im.sdk.core.socket.client

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.core.bean.ProtoHead
import com.obnetra.im.sdk.core.mDelay
import com.obnetra.im.sdk.core.mLaunchJob
import com.obnetra.im.sdk.core.mMain
import com.obnetra.im.sdk.core.socket.client.foreground.ForegroundObservable
import com.obnetra.im.sdk.core.socket.client.heart.HeartBeatMan
import com.obnetra.im.sdk.core.socket.client.receiver.NetStatusReceiver
import com.obnetra.im.sdk.core.socket.client.socket.AbsSocketKernel
import com.obnetra.im.sdk.core.socket.client.switch_.SocketSwitch
import com.obnetra.im.sdk.core.socket.constants.SocketConnectState
import com.obnetra.im.sdk.core.socket.task.BaseProtoTask
import com.obnetra.im.sdk.core.socket.task.TaskManager
import com.obnetra.im.sdk.listener.IMOSocketMsgListener
import com.obnetra.im.sdk.utils.MConfigManager
import com.tencent.mars.xlog.Mloger
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SocketClient : ForegroundObservable.Listener,NetStatusReceiver.Listener ,
    AbsSocketKernel.Callback {
    /**
     * Set to 1 by onConnecting, 2 by onConnected, 3 by onConnectFailed and 0 by onDisconnect; 4
     * only arrives through a direct setConnectState call.
     */
    private var connectState: Int=0
    /**
     * Becomes true only after state 2 is published and false on disconnect; a failed connect
     * (state 3) leaves it unchanged.
     */
    var isConnect = false

    private var socketKernel:AbsSocketKernel?=null
    var isSSLSocket=false

    fun setSocketKernel(socketKernel:AbsSocketKernel){
        this.socketKernel=socketKernel
    }
    fun getSocketKernel():AbsSocketKernel?{
        return socketKernel
    }
    fun getConnectState():Int{
        return connectState
    }

    /**
     * Listeners get the passed state on the main thread, and the coroutine below acts on the same
     * passed state, even if a later state change happens first.
     */
    fun setConnectState(connectState:Int){
        mMainHandler.post {
            for(listener in mStateListeners){
                listener.socketState(connectState)
            }
        }
        // The field is written on the caller's thread after the listener post is queued, so
        // getConnectState can already return the new value before listeners have run.
        this.connectState=connectState
        Mloger.d("BaseSocketClient connectState :连接状态 ${SocketConnectState.getString(connectState)}")
        socketSwitch.connectState = connectState
        mLaunchJob {
            SocketProxy.mOptions.socketListener?.onSocketConnectState(connectState)
            when(connectState){
                2->{
                    TaskManager.nextSendTaskByNoNeedAuth(socketKernel)
                    // A zero userName means no logged-in user, so state 2 only flushes the tasks
                    // that need no auth and skips the token login.
                    if(MConfigManager.userName!=0L) {
                        SocketProxy.loginByTokenNew()
                    }
                }
                4->{
                    TaskManager.nextSendTaskByNeedAuth(socketKernel)
                    // The connected listener fires 500 ms after the auth-needing tasks are handed
                    // to TaskManager.
                    mDelay(500)
                    SocketProxy.mConnectStatusListener?.onConnected()
                }
            }
        }
    }

    fun setSocketKernelCallback(callback: AbsSocketKernel.Callback?) {
        // With no kernel set the call does nothing, so registering the callback depends on a
        // kernel already being present.
        socketKernel?.socketCallback = callback
    }

    fun switchSocketKernel() {
        socketSwitch.switchSocketKernel()
    }

    override fun onConnecting() {
        setConnectState(1)
    }

    override fun onConnected() {
        // A fresh heartbeat is created and started for each connection before state 2 is
        // published, replacing the instance assigned at construction.
        heartBeatMan =HeartBeatMan(this)
        heartBeatMan.start()
        setConnectState(2)
        isConnect = true
    }

    override fun onDisconnect() {
        setConnectState(0)
        heartBeatMan.stop()
        isConnect = false
        // Order matters: state 0 is published first, then the heartbeat stops, urgent tasks are
        // cleared, and finally the status listener receives code 9997 with an empty message.
        TaskManager.cleanUrgent()
        Mloger.d(" -- -- - -- onDisconnect")
       SocketProxy.mConnectStatusListener?.onDisconnected(9997,"")
    }

    override fun onReceive(head: ByteArray, data: ByteArray) {
       var header  = String(head)
        Mloger.d("接收到推送 \n" + "$header ")
       var protoHead: ProtoHead? = null
        if (!TextUtils.isEmpty(header)) {
            try {
                // A malformed head throws here, leaves protoHead null, and the frame is dropped by
                // the check below.
                protoHead = Gson().fromJson<ProtoHead>(header, object : TypeToken<ProtoHead>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (protoHead == null)return
        // A frame with a valid head but an empty body is ignored entirely.
        if (data.isNotEmpty()) {
            // A positive seq marks a reply to a sent task; seq 0 or below marks a server push.
            if (protoHead.seq > 0) {
                TaskManager.onMessage(protoHead,String(data))
            } else {
                val content = String(data)
                Mloger.d("推送内容 $content")
                // Op 9999 goes only to onLoginExpired and is never passed to the op listeners.
                if (protoHead.op == 9999) {
                    SocketProxy.mOptions.socketListener?.onLoginExpired(true,"")
                } else {
                   // Iterating a snapshot lets a listener remove itself during dispatch without
                   // touching the list being walked; for example, a SocketMsg with ops [1001,
                   // 1002] receives a push with op 1002 but not one with op 1003.
                   var listeners= CopyOnWriteArrayList(msgListener)
                    for (msg in listeners) {
                        if(msg.ops.contains(protoHead.op)) {
                            msg.listener.onMsgReceiver(protoHead.op, content)
                        }
                    }
                }
            }
        }
    }

    override fun onConnectFailed() {
        setConnectState(3)
    }
    var heartBeatMan = HeartBeatMan(this)
    val socketSwitch = SocketSwitch(this)

     /**
      * Filled from socketSwitch on every connect attempt; refreshConnect clears it first.
      */
     var mUrl: String = ""

    var mMainHandler = Handler(Looper.getMainLooper())
    /**
     * Its looper belongs to the companion's single thread, so connect, retry, disconnect and
     * sendTask work from every SocketClient instance is serialized there.
     */
    var domainHandler: Handler

    init {
        domainHandler = object : Handler(sSendThread.looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MESSAGE_CONNECT -> {
                        handlerMessageConnect()
                    }
                    MESSAGE_RETRY_DOMAIN -> {
                        handlerMessageRetryDomain()
                    }
                    MESSAGE_DISCONNECT -> {
                        handlerMessageDisconnect()
                    }
                }
            }
        }
    }
    private val msgListener=mutableListOf<SocketMsg>()
    protected var mStateListeners: MutableList<SocketListener> = Collections.synchronizedList(ArrayList())
    /**
     * Runs after msgListener and mStateListeners are created, because Kotlin runs initializers in
     * declaration order.
     */
    init {
        socketSwitch.init()
        setSocketKernelCallback(this)
    }
    override fun onBecameForeground() {
        Mloger.d("domainHandler onBecameForeground  MESSAGE_CONNECT")
        domainHandler.sendEmptyMessage(MESSAGE_CONNECT)
    }

    /**
     * Going to the background leaves the connection as it is.
     */
    override fun onBecameBackground() {}

    override fun onNetworkAvailable(isAvailable: Boolean) {
        // Only a change to available triggers a connect; losing the network sends nothing.
        if (isAvailable) {
            Mloger.d("domainHandler onNetworkAvailable  MESSAGE_CONNECT $connectState")
            domainHandler.sendEmptyMessage(MESSAGE_CONNECT)
        }
    }
    private fun checkDomain(back:(() -> Unit)?) {
        // The URL is read from socketSwitch and the callback runs synchronously on the same
        // thread; a null callback only refreshes mUrl.
        mUrl=socketSwitch.currentSocketKernelUrl
        back?.invoke()
    }

    fun connect() {
        Mloger.d("domainHandler connect()  MESSAGE_CONNECT")
        domainHandler.sendEmptyMessage(MESSAGE_CONNECT)
    }

    private fun connectInternal(url:String) {
        socketKernel?.connect(url)
    }

    fun disconnect() {
        Mloger.d("domainHandler disconnect()  MESSAGE_DISCONNECT")
        domainHandler.sendEmptyMessage(MESSAGE_DISCONNECT)
    }

    /**
     * A refresh is a disconnect followed by the delayed reconnect in handlerMessageDisconnect;
     * with isEnvSwitch the switch state is set to ENV_SWITCH before that.
     */
    fun refreshConnect(isEnvSwitch: Boolean = false) {
        mUrl = ""
        if (isEnvSwitch) {
            socketSwitch.updateSwitchState(SocketSwitch.SocketSwitchState.ENV_SWITCH)
        }
        disconnect()
    }

    fun handlerMessageConnect() {
        checkDomain(
            {
            connectInternal(mUrl)
            }
        )
    }

    fun handlerMessageRetryDomain() {
        checkDomain {
            connectInternal(mUrl)
        }
    }

    private fun handlerMessageDisconnect() {
        socketKernel?.disconnect()
        // The reconnect 600 ms later runs inside withContext(mMain), not on domainHandler's thread
        // like the other connect paths.
        mLaunch{
            delay(600)
           withContext(mMain){
                handlerMessageConnect()
            }
        }
    }

    fun log(d: String) {
        Mloger.d(Thread.currentThread().name + " ->  $d")
    }

    fun sendTask(task: BaseProtoTask) {
        // Posting to the send thread puts the task behind any connect or disconnect messages
        // already queued.
        domainHandler.post {
            TaskManager.sendTaskInternal(socketKernel, task)
        }
    }

    fun addSocketListener(socketConnectStateListener: SocketListener) {
        // The contains check keeps a listener from being registered twice and notified twice per
        // state.
        if (!mStateListeners.contains(socketConnectStateListener)) {
            mStateListeners.add(socketConnectStateListener)
        }
    }

    fun removeSocketListener(socketConnectStateListener: SocketListener) {
        mStateListeners.remove(socketConnectStateListener)
    }

    fun init(appSecret:String) {
        socketKernel?.init(appSecret)
    }
    /**
     * 监听socket推送
     */

    fun addSocketMsgReceiverListener(ops:List<Int>,listener: IMOSocketMsgListener){
        // Unlike state listeners there is no duplicate check, so adding the same listener twice
        // delivers each matching push twice.
        msgListener.add(SocketMsg(ops,listener))
    }

    fun removeSocketMsgReceiverListener(listener: IMOSocketMsgListener){
        // Removes every registration of that listener, whatever ops it was added with.
        msgListener.removeAll {
            it.listener==listener
        }
    }

    companion object {
        private var sSendThread = HandlerThread("socket_send_thread")

        init {
            // The thread starts when the companion is first initialized, before any instance
            // builds domainHandler on its looper.
            sSendThread.start()
        }

        private var sSendHandler = Handler(sSendThread.looper)
        const val MESSAGE_CONNECT = 1
        const val MESSAGE_RETRY_DOMAIN = 2
        const val MESSAGE_DISCONNECT = 3

        const val MIN_INTERVAL: Long = 3000

        val sendHandler
            get() = sSendHandler
    }

    interface SocketListener {
        fun socketState(state: Int)
        fun onNeedInterceptOp():Array<Int>
    }

    /**
     * Pairs a listener with the ops it wants; onReceive matches pushes against ops with contains.
     */
    data class SocketMsg(val ops:List<Int>,val listener:IMOSocketMsgListener)
}
