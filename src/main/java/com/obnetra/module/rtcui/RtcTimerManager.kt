/*
 * Runs one shared timer at a time for a call's dialing, connecting and in-call phases, and passes
 * each one-second tick to every registered IRtcTimerListener. The dialing and connecting timers
 * start only when no timer exists. startRtcTiming replaces any current timer through createTimer.
 * In-call seconds come from server time held in mStartTime and mCurrentTime, not from the tick
 * value.
 */
package com.obnetra.module.rtcui

import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.module.rtcui.listeners.IRtcTimerListener
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

class RtcTimerManager {
    companion object {
        const val TIME_A_LITTLE_LONG = 20L
        const val TIME_OUT = 60L
    }

    private val mTimerListener = CopyOnWriteArrayList<IRtcTimerListener>()

    /**
     * Duplicates are ignored, so a listener gets each tick once. The copy-on-write list lets ticks
     * iterate while listeners are added or removed.
     */
    fun addListener(listener: IRtcTimerListener) {
        if (!mTimerListener.contains(listener)) {
            this.mTimerListener.add(listener)
        }
    }

    fun removeListener(listener: IRtcTimerListener) {
        this.mTimerListener.remove(listener)
    }

    private var mRxTimer: MTimerTask? = null
    fun createTimer() {
        resetTimer()
        mRxTimer = MTimerTask()
    }

    /**
     * Clears the in-call timing state along with the timer, so getCurrentTimer returns 0
     * afterwards.
     */
    fun resetTimer() {
        mStartTime = 0
        mCurrentTime.set(0)
        mInRtcTime = false
        mRxTimer?.cancel()
        mRxTimer = null
    }

    fun waitConnectDownTime() {
        if (mRxTimer == null) {
            createTimer()
            mRxTimer?.interval(1000) {
                val time = it / 1000

                mTimerListener.forEach {
                    it.onWaitTimerCountDown(time)
                }
                log("Rtc 拨号中计时器:$time")
            }
        }
    }

    fun connectingDownTime() {
        if (mRxTimer == null) {
            createTimer()
            mRxTimer?.interval(1000) {
                val time = it / 1000

                mTimerListener.forEach {
                    it.onConnectingCountDown(time)
                }
                log("Rtc 连接中计时器:$time")
            }
        }
    }

    private var mStartTime = 0L
    private var mInRtcTime = false
    private var mCurrentTime = AtomicLong()
    @Synchronized
    fun startRtcTiming() {
        if (mInRtcTime) {
            return
        }
        createTimer()
        // Must come after createTimer, because its reset sets this flag back to false.
        mInRtcTime = true
        mStartTime = MTimeUtils.getServerMillis()
        mCurrentTime.set(mStartTime)

        mRxTimer?.interval(1000) {
            if (mInRtcTime) {
                mCurrentTime.set(MTimeUtils.getServerMillis())

                log("rtcEvent 通话中计时器:${mCurrentTime.get()} ==========${it}   $mStartTime ${getCurrentTimer()}")
                // The ping goes out only on ticks whose value is a multiple of 10000.
                if (it % 10000 == 0L) {
                    //发送ping
                    RtcStarer.callPing()
                }
                mTimerListener.forEach {
                    it.onRtcChat(getCurrentTimer())
                }

            }
        }
    }

    fun getCurrentTimer(): Long {
        // Truncates to whole seconds. For example, a start of 1000000 and a current value of
        // 1065500 give 65.
        return (mCurrentTime.get() - this.mStartTime) / 1000
    }

    // 日志输出已关闭
    fun log(v: String) {
    }
}
