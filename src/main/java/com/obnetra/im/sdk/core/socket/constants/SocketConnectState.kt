/*
 * Defines the five socket connection states as the integers 0 to 4, and maps a state to its
 * Chinese label.
 */
package com.obnetra.im.sdk.core.socket.constants

object SocketConnectState {

    /**
     * 未连接
     */
    const val NO_CONNECT = 0

    /**
     * 连接中
     */
    const val CONNECTING = 1

    /**
     * 已连接
     */
    const val CONNECTED = 2

    /**
     * 连接失败
     */
    const val CONNECT_FAIL = 3

    /**
     * 已认证，可以发请求
     */
    const val CONNECT_AUTH = 4

    /**
     * Any value outside 0 to 4 returns the fallback label instead of throwing.
     */
    fun getString(state: Int): String {
        return when (state) {
            NO_CONNECT -> "未连接"
            CONNECTING -> "连接中"
            CONNECTED -> "已连接"
            CONNECT_FAIL -> "连接失败"
            CONNECT_AUTH -> "已认证"
            else -> "未知"
        }
    }

}
