/*
 * Holds the integer result codes for socket tasks: 200 for success, 3 for cancel, and negative
 * codes for timeout, pending, disconnect and send failure.
 */
package com.obnetra.im.sdk.core.socket.constants

object MSocketCode {

    /**
     * 响应成功
     */
    const val RESPONSE_SUCCESS = 200

    /**
     * 取消
     */
    const val CANCEL=3

    /**
     * 超时
     */
    const val  OUT_TIME = -1318


    /**
     * 任务已经添加 等待返回
     */
    const val  TASK_HAS_RESPONSE = -1310

    /**
     * 断开连接
     */
    const val DISCONNECT  = -1317


    /**
     * 发送失败
     */
    const val SEND_FAIL = -1319

}
