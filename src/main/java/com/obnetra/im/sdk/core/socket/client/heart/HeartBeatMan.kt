package com.obnetra.im.sdk.core.socket.client.heart

import android.os.SystemClock
import com.obnetra.im.sdk.core.socket.client.SocketClient
import com.obnetra.im.sdk.core.socket.task.RequestTask
import com.obnetra.im.sdk.core.socket.task.TaskManager
import com.tencent.mars.xlog.Mloger

class HeartBeatMan constructor(val mClient: SocketClient) {

    private var mLastPostTime: Long = 0//最后一次发送心跳包的时间
    var mLastUpdateTime: Long = 0//接收心跳时间
    private val mRunnable = object : Runnable {
        override fun run() {
            // Zero means no reply has been recorded. The first run sets -1, so later runs check
            // for a timeout. A reply after a post leaves mLastUpdateTime at or after mLastPostTime.
            // With no reply during a period, it stays before mLastPostTime.
            if (mLastUpdateTime != 0L) {//如果不为0 ，则说明有更新时间，检测后续时间
                Mloger.d("后续心跳 $mLastUpdateTime - $mLastPostTime" + "  " + (mLastUpdateTime - mLastPostTime))
                if (mLastUpdateTime < mLastPostTime && getNow() - mLastPostTime >= PERIOD) {//超时了
                    // Stops rescheduling itself. What happens after the timeout is left to
                    // domainHandler.
                    mClient.domainHandler.sendEmptyMessage(3)
                    return
                }
            } else {//首次检测
                Mloger.d("首次心跳 $mLastUpdateTime - $mLastPostTime")
                mLastUpdateTime = -1
            }
            sendHearBeatTask()//未超时 发送心跳
            mLastPostTime = getNow()
            Mloger.d("心跳发出时  $mLastPostTime")
            SocketClient.sendHandler.postDelayed(this, PERIOD) //240秒后重新执行自己
        }

    }

    fun updateTime() {
        mLastUpdateTime = getNow()
        Mloger.d("心跳响应时-------------------$mLastUpdateTime")
    }

    /**
     * Monotonic and includes deep sleep, so wall-clock changes do not distort the intervals.
     */
    fun getNow(): Long {
        return SystemClock.elapsedRealtime()
    }

    fun sendHearBeatTask() {
        /* 开始发送心跳包 */
        var task = RequestTask(
            888,
            null,
            null,
            method = "心跳",
            callBack = { result ->
                if (result.isSuss) {
                    updateTime()
                }
            })
        // Heartbeats are sent without requiring authentication.
        task.needAuth = false
        TaskManager.sendTaskInternal(mClient.getSocketKernel(), task)
    }

    fun start() {
        SocketClient.sendHandler.post(mRunnable)
    }

    fun stop() {
        // Removes only the pending run. mLastUpdateTime and mLastPostTime keep their values.
        SocketClient.sendHandler.removeCallbacks(mRunnable)
    }

    companion object {
        const val PERIOD = 240 * 1000L // 心跳间隔毫秒
    }
}
