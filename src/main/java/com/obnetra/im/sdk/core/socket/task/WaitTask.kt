/*
 * Countdown entry for one pending task; reduce runs once per timer tick and reports expiry once
 * outTime is zero or less.
 */
package com.obnetra.im.sdk.core.socket.task

//所有任务都包装为WaitTask定时检测超时，其中包含待发送的任务，并不仅仅是已经发出去的任务
data class WaitTask(
    val taskId: Int,
    val sendOp: Int,
    var outTime: Long,
    var needResend: Boolean,
    var needAuth: Boolean
) {
    fun reduce(): Boolean {
        this.outTime -= WAIT_REDUCE_TIME.toLong()
        return this.outTime <= 0
    }
}
