/*
 * Socket connection states, with integer codes 0 to 4.
 */
package com.obnetra.im.sdk.model

enum class MSocketConnectState(var type: Int) {
    NO_CONNECT(0), // 断开连接状态
    CONNECTING(1), // 正在连接状态
    CONNECTED(2), //已连接状态
    CONNECT_FAIL(3), //连接失败状态
    CONNECT_AUTH(4) //已鉴权状态
    ;

    companion object {
        fun convert(type: Int): MSocketConnectState {
            // Codes that match no entry map to NO_CONNECT; for example, convert(7) returns
            // NO_CONNECT.
            return values().firstOrNull { it.type == type } ?: NO_CONNECT
        }
    }

}
