/*
 * Receives RtcTimerManager's per-tick seconds for the dialing, connecting and in-call phases.
 */
package com.obnetra.module.rtcui.listeners

interface IRtcTimerListener {
    //拨号中
    fun onWaitTimerCountDown(time: Long)

    //连接阶段
    fun onConnectingCountDown(time: Long)

    //通话中
    fun onRtcChat(time: Long)
}
