/*
 * Keeps one process-wide socket client and exposes connection control, listener registration and
 * request sending through it. init must run first: it stores the options and application, copies
 * the SSL flag into the client, and registers the client with the foreground observer and a
 * connectivity broadcast receiver. sendSocketTask wraps a callback-based RequestTask in a
 * coroutine and decodes its JSON result into the caller's type with Gson. loginByTokenNew sends
 * token authentication as op 6 through that path, and on success posts the client's connect state
 * to 4. On most failures it waits one second and then disconnects.
 */
package com.obnetra.im.sdk.core.socket.client

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.im.sdk.MOOptions
import com.obnetra.im.sdk.core.bean.BeanSocketResult
import com.obnetra.im.sdk.core.bean.BeanToken
import com.obnetra.im.sdk.core.bean.MOPushModel
import com.obnetra.im.sdk.core.socket.client.foreground.ForegroundObservable
import com.obnetra.im.sdk.core.socket.client.receiver.NetStatusReceiver
import com.obnetra.im.sdk.core.socket.task.BaseProtoTask
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.im.sdk.listener.IMOSocketMsgListener
import com.obnetra.im.sdk.listener.MOIMSocketListener
import com.obnetra.im.sdk.model.MOExtData
import com.obnetra.im.sdk.model.MSocketConnectState
import com.obnetra.im.sdk.utils.MConfigManager
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object SocketProxy {
    private var mSocketUrl = ""
    private var mSocketPort = 0
    private var options: MOOptions? = null
    val mOptions: MOOptions @JvmName("options") get() = getMOptions()
    private var mSocketClient: SocketClient = SocketClient()
    private var mApplication: Application? = null
    private var mNetworkChangedReceiver: NetStatusReceiver = NetStatusReceiver()
    @get:JvmName("connectStatusListener")
    var mConnectStatusListener: MOIMSocketListener? = null
    @set:JvmName("sslSocket")
    var isSSLSocket = false  // 默认 非 SSL
    @set:JvmName("loginOutTime")
    var isLoginOutTime = false  //登录过期返回

    fun getMConnectStatusListener() = mConnectStatusListener

    fun setSSLSocket(isSSL: Boolean) {
        isSSLSocket = isSSL
    }

    fun setLoginOutTime(isOutTime: Boolean) {
        isLoginOutTime = isOutTime
    }

    /**
     * Set while a token login coroutine runs, so overlapping login calls are rejected. Both result
     * branches clear it.
     */
    internal var loginTokenIng = false

    fun setConnectStatusListener(listener: MOIMSocketListener) {
        mConnectStatusListener = listener
    }

    fun init(
        application: Application,
        options: MOOptions,
    ) {
        this.options = options
        // The flag is copied here once, and setSSLSocket calls made after init do not change the
        // client's copy.
        mSocketClient.isSSLSocket = isSSLSocket
        mApplication = application
        ForegroundObservable.getInstance(application).addListener(mSocketClient)
        mNetworkChangedReceiver.addListener(mSocketClient)
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // The receiver forwards connectivity changes to the client, and destroy unregisters it.
        ContextCompat.registerReceiver(application, mNetworkChangedReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        mSocketClient.init("")
    }

    fun connect() {
        mSocketClient.connect()
    }

    fun disconnect() {
        mSocketClient.disconnect()
    }

    fun sendTask(task: BaseProtoTask) {
        mSocketClient.sendTask(task)
    }

    fun refreshConnect(isEnvSwitch: Boolean = false) {
        mSocketClient.refreshConnect(isEnvSwitch)
    }

    fun getSocketUrl(): String {
        return mSocketClient.mUrl
    }

    suspend inline fun <reified T> sendSocketTask(
        op: Int,
        map: HashMap<String, Any>? = null,
        needAuth: Boolean = true,
        ext: MOExtData? = null,
        store: Boolean? = null,
        pushModel: MOPushModel? = null,
        ignoreBlock: Boolean? = null,
        isUrgent: Boolean? = true
    ): BeanSocketResult<T> {
        return suspendCancellableCoroutine { continuation ->
            val kMethodUrl = Thread.currentThread().stackTrace[2].methodName
            val task = RequestTask(op, map, ext, store, pushModel, ignoreBlock, kMethodUrl) { result: BeanSocketResult<JsonElement> ->
                val kResult = BeanSocketResult<T>()
                // Missing data and a JSON null both give null data, and so does a Gson failure
                // after its stack trace is printed. Callers must therefore check data apart from
                // isSuss.
                val data: T? = result.data?.takeIf { !it.isJsonNull }?.let { jsonData ->
                    try {
                        val gson = Gson()
                        // The reified T lets this anonymous TypeToken keep the full generic type,
                        // so a List<Foo> target is decoded as Foo elements rather than raw maps.
                        val typeToken = object : TypeToken<T>() {}.type
                        gson.fromJson<T>(jsonData, typeToken)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
                kResult.data = data
                kResult.code = result.code
                kResult.msg = result.msg
                kResult.isSuss = result.isSuss
                kResult.meta = result.meta
                // The caller stays suspended until RequestTask invokes this callback, and no
                // timeout is applied here.
                continuation.resume(kResult)
            }
            task.isNeedAuth = needAuth
            // A null isUrgent counts as not urgent, even though the parameter defaults to true.
            task.urgent = isUrgent ?: false
            sendTask(task)
        }
    }

    fun changeState() {
        // 4: authenticated
        mSocketClient.getSocketKernel()?.getRecvHandler()?.post {
            mSocketClient.setConnectState(4)
        }
    }

    val isConnect get() = mSocketClient.isConnect

    @get:Deprecated("废弃 使用getSocketConnectState()")
    @get:JvmName("connectState")
    val connectState get() = mSocketClient.getConnectState()
    fun getConnectState() = connectState
    /**
     * Maps the client's raw int state to the enum, which loginByTokenNew compares with
     * CONNECT_AUTH.
     */
    fun getSocketConnectState() = MSocketConnectState.convert(mSocketClient.getConnectState())
    val socketConnectState @JvmName("socketConnectState") get() = getSocketConnectState()
    val socketUrl @JvmName("socketUrl") get() = getSocketUrl()

    fun addSocketListener(socketConnectStateListener: SocketClient.SocketListener) {
        mSocketClient.addSocketListener(socketConnectStateListener)
    }

    fun removeSocketListener(socketConnectStateListener: SocketClient.SocketListener) {
        mSocketClient.removeSocketListener(socketConnectStateListener)
    }

    fun addSocketMsgReceiverListener(ops: List<Int>, listener: IMOSocketMsgListener) {
        mSocketClient.addSocketMsgReceiverListener(ops, listener)
    }

    fun removeSocketMsgReceiverListener(listener: IMOSocketMsgListener) {
        mSocketClient.removeSocketMsgReceiverListener(listener)
    }

    fun destroy() {
        disconnect()
        try {
            // Unregistering throws if the receiver is not registered, for example on a second
            // destroy. The catch then also skips the removeListener call below.
            mApplication?.unregisterReceiver(mNetworkChangedReceiver)
            mNetworkChangedReceiver.removeListener(mSocketClient)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun initUser(userId: Long, block: ((isSuss: Boolean) -> Unit)? = null) {
        // The user id is stored in the config before the token login starts.
        MConfigManager.userName = userId
        loginByTokenNew(block)
    }

    ///token方式登录验证
    @Synchronized
    fun loginByTokenNew(back: ((isSuss: Boolean) -> Unit)? = null) {
        Mloger.D("当前认证auth   " + MConfigManager.auth)
        // An already authenticated connection reports true at once without sending a request.
        if (getSocketConnectState() == MSocketConnectState.CONNECT_AUTH) {
            Mloger.d("已认证成功,不需要继续认证")
            back?.invoke(true)
            return
        }
        // A caller arriving during a login gets false right away, not the pending attempt's
        // outcome.
        if (loginTokenIng) {
            Mloger.d("登录认证中,不在继续")
            back?.invoke(false)
            return
        }
        loginTokenIng = true
        mLaunch {
            // With no socket listener set, an empty deviceInfo map and an empty token are still
            // sent.
            val deviceInfo = getMOptions().socketListener?.deviceInfo ?: HashMap()
            val params = hashMapOf(
                "deviceInfo" to deviceInfo,
                "reconnect" to MConfigManager.isFirstToken,
                "token" to (getMOptions().socketListener?.userToken ?: "")
            )
            // This is op 6 with needAuth false, because this request is the authentication itself.
            val ret = sendSocketTask<BeanToken>(
                6,
                params,
                false,
                isUrgent = false
            )
            Mloger.d("token 登录结果  " + ret.isSuss)
            if (ret.isSuss) {
                // On success the state becomes 4 (authenticated), the first token is recorded, and
                // the offline time is saved, or 0 if the response carries none.
                changeState()
                MConfigManager.recordFirstToken()
                MConfigManager.saveLastOfflineTime(ret.data?.offlineTime ?: 0L)
                back?.invoke(true)
                loginTokenIng = false
            } else {
                // codes 9999 and 9998 keep the connection open
                if (ret.code != 9999 && ret.code != 9998) {
                    delay(1000L)
                    disconnect()
                }
                back?.invoke(false)
                loginTokenIng = false
            }
        }

    }

    fun getMOptions(): MOOptions {
        // Throws IllegalStateException until init has stored options, and the mOptions property
        // does too.
        return checkNotNull(options)
    }

    fun getApplication(): Application {
        // Null until init runs.
        return mApplication ?: throw IllegalStateException("没有初始化 Application")
    }
}
