/*
 * Groups integer codes by area: connection failures count down from 9999, and chat-room leave
 * reasons are 1 and 2.
 */
package com.obnetra.im.sdk.cons

object MOError {

    /** 连接错误 */
    object Connect {
        /** 登录过期 */
        const val LOGIN_EXPIRED = 9999

        /** 登录限制 */
        const val LOGIN_LIMIT = 9998

        /** 网络错误 */
        const val NETWORK_ERROR = 9997
    }

    /** 聊天室 */
    object ChatRoom {
        /** 主动离开 */
        const val LEAVE_AUTO = 1

        /** 超时离开 */
        const val LEAVE_OUT_TIME = 2
    }
}
