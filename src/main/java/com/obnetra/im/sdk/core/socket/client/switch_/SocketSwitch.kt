/*
 * Picks the transport kernel (TCP socket or WebSocket) and server URL for a SocketClient, and
 * retries with new addresses after failures. The init method restores the last successful type and
 * URL from MConfigManager. The URL in use comes from currentSocketKernelUrl, and writing
 * connectState runs the switching logic. On success the type and URL are saved unless the
 * environment is an audit one. On failure a new domain is requested, the kernel is swapped when
 * its scheme no longer matches, and the client is disconnected; this stops after SWITCH_MAX_NUM
 * tries or once any connection has succeeded.
 */
package com.obnetra.im.sdk.core.socket.client.switch_

import com.obnetra.im.sdk.core.bean.BeanLastSocket
import com.obnetra.im.sdk.core.socket.client.SocketClient
import com.obnetra.im.sdk.core.socket.client.SocketProxy
import com.obnetra.im.sdk.core.socket.client.socket.AbsSocketKernel
import com.obnetra.im.sdk.core.socket.client.socket.SocketKernel
import com.obnetra.im.sdk.core.socket.client.socket.WebSocketKernel
import com.obnetra.im.sdk.utils.MConfigManager
import com.tencent.mars.xlog.Mloger

/**
 * socket连接url地址管理的类
 */
class SocketSwitch(val mClient: SocketClient) {
    private var currentUrl: String? = null
    private var isConnected = false
    private val SWITCH_MAX_NUM = 20
    /**
     * Starts at 1 and is checked with less-or-equal, so the failure branch runs at most 20 times.
     */
    private var currentSwitchNum = 1
    private var currentSwitchState: SocketSwitchState = SocketSwitchState.NORMAL
    private var currentKernelType: SocketKernelType? = null
    
    /**
     * 2 means connected and 3 means failed; any other value is stored with no further action.
     */
    var connectState = 0
        set(value) {
            field = value
            setSocketConnectListener() //监控连接状态
        }

    fun init() {
        initSocketKernel()
    }

    /**
     * An unknown kernel type falls back to SOCKET.
     */
    private fun getSocketKernel(): AbsSocketKernel = getSocketKernelByType(currentKernelType ?: SocketKernelType.SOCKET)

    private fun initSocketKernel() {
        MConfigManager.getLastSocketInfo().let {
            // fromInt gives null when nothing was saved or the code is unknown; the URL may also
            // be null.
            currentKernelType = SocketKernelType.fromInt(it?.socketType)
            currentUrl = it?.url
            mClient.setSocketKernel(getSocketKernel())
            Mloger.d("上一次的地址 $it")
        }
    }

    /**
     *  切换socket类型 socket协议切换
     */
    fun switchSocketKernel() {
        // Alternates WEBSOCKET and SOCKET. A null type takes the type of the current URL.
        currentKernelType = currentKernelType?.let { SocketKernelType.values()[(it.ordinal + 1) % SocketKernelType.values().size] } ?: isSocketUrl(currentUrl)
        // The client's callback is detached while the kernel is replaced and attached again
        // afterwards.
        mClient.setSocketKernelCallback(null)
        mClient.setSocketKernel(getSocketKernel())
        mClient.mUrl = ""
        mClient.setSocketKernelCallback(mClient)
        Mloger.d("切换socket类型 $currentKernelType")
    }

    val currentSocketKernelUrl: String
        get() = checkDomain()

    /**
     * ENV_SWITCH drops the stored URL so a new one is fetched; otherwise a non-empty URL is reused
     * and only an empty one is refreshed.
     */
    private fun checkDomain(): String {
        if (currentSwitchState == SocketSwitchState.ENV_SWITCH) {
            Mloger.d("环境切换 $currentUrl")
            currentUrl = ""
        }
        if (currentUrl.isNullOrEmpty().not()) return currentUrl!!
        if (currentSwitchState == SocketSwitchState.NORMAL && currentUrl.isNullOrEmpty().not()) return currentUrl!!
        return refreshAndGetDomainUrl(currentUrl)
    }

    /**
     * 如果连接失败 换域名的情况
     */
    private fun refreshAndGetDomainUrl(nowDomain: String?): String {
        // The listener gets the kernel's type code (1 or 2) and the failing domain; a missing
        // listener or a null answer leaves the URL empty.
        currentUrl = SocketProxy.mOptions.socketListener?.getSocketDomainAddress(
                (currentKernelType ?: SocketKernelType.SOCKET).type,
                nowDomain.orEmpty()) ?: ""
        return currentUrl!!
    }

    fun updateSwitchState(switchState: SocketSwitchState) {
        currentSwitchState = switchState
    }

    private fun getSocketKernelByType(type: SocketKernelType): AbsSocketKernel =
        when (type) {
            SocketKernelType.WEBSOCKET -> WebSocketKernel()
            else -> SocketKernel()
        }


    private fun setSocketConnectListener() {
        when (connectState) {
            2 -> {//连接成功
                isConnected = true
                updateSwitchState(SocketSwitchState.NORMAL)
                val curUrl = currentUrl
                val kernelType = currentKernelType
                // Saved only when both a URL and a kernel type are known.
                if (curUrl.isNullOrEmpty().not() && kernelType != null) { //保存上一次连接成功的地址
                    if (isAuditEnv().not()) { //审核环境不存储
                        MConfigManager.saveLastSocketKernelType(BeanLastSocket(kernelType.type, curUrl ?: ""))
                    }
                }

            }
            // Example: kernel SOCKET and a new URL starting "wss" gives WEBSOCKET, which differs
            // from SOCKET, so the kernel switches from ordinal 1 to (1+1)%2 = 0, WEBSOCKET.
            3 -> {
                if (isConnected) {
                    Mloger.d("当次启动连接成功过，不在做切换尝试 ")
                    return
                }
                if (checkMaxNum().not()) {
                    Mloger.d("尝试次数超过，不在做切换尝试 $currentSwitchNum")
                    return
                }
                refreshAndGetDomainUrl(currentUrl)
                updateSwitchState(SocketSwitchState.NORMAL)
                if (checkNeedSwitch(currentUrl)) {
                    switchSocketKernel() //尝试切换类型
                }
                currentSwitchNum++
                mClient.disconnect()
            }

        }
    }

    /**
     * 检查是否需要换socket协议
     */
    private fun checkNeedSwitch(url: String?): Boolean {
        return isSocketUrl(url) != currentKernelType
    }

    private fun checkMaxNum(): Boolean = currentSwitchNum <= SWITCH_MAX_NUM
    private fun isSocketUrl(url: String?): SocketKernelType {
        // Only a "tcp" prefix maps to SOCKET; any other URL, null included, maps to WEBSOCKET.
        return if (url?.startsWith("tcp") == true) SocketKernelType.SOCKET else SocketKernelType.WEBSOCKET
    }

    private fun isAuditEnv(): Boolean {
        return SocketProxy.mOptions.socketListener?.isAuditEnv ?: false
    }

    /**
     * Socket类型
     */
    enum class SocketKernelType(val type: Int) {
        /**
         * switchSocketKernel cycles by ordinal, so the declaration order sets the switch order.
         */
        WEBSOCKET(1), SOCKET(2);

        companion object {
            /**
             * Matches on the type code: fromInt(2) is SOCKET, while fromInt(3) and fromInt(null)
             * are null.
             */
            fun fromInt(value: Int?) = values().firstOrNull { value?.let { x -> it.type == x } ?: false }
        }
    }

    /**
     * Socket当前url状态
     */
    enum class SocketSwitchState {
        NORMAL,  //正常状态
        ENV_SWITCH, //线上环境切换
        KERNEL_SWITCH //协议切换
    }
}
