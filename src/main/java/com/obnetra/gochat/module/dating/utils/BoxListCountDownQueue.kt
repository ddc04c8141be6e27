/*
 * Runs countdowns, one at a time, for boxes that are about to open in a single room. addBox drops
 * boxes from other rooms, queues the rest and calls nextBox. nextBox starts a timer for the head
 * box only when no box is in progress, and posts that box as a poll event. When the timer ends,
 * finishCurBox clears the box and calls nextBox again, so the chain goes on until the queue is
 * empty. At that point a finish event is posted 100 ms later, while reset and onDestroy cancel the
 * running timer.
 */
package com.obnetra.gochat.module.dating.utils

import android.os.CountDownTimer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.obnetra.gochat.lib.api.arouter.bean.GameBoxWillOpenData
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch

import java.util.LinkedList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

/**
 * 将要开启的 gift宝箱 列表倒计时队列
 */
class BoxListCountDownQueue(val roomId: Long): DefaultLifecycleObserver {

    private val willOpenBoxList = LinkedList<GameBoxWillOpenData>()

    /** 标记当前的礼物倒计时是否已经处理完毕*/
    private var isEmpty = true


    /** 当前正在执行的礼物 */
    private var nowBox: GameBoxWillOpenData? = null

    /** 用来处理当前礼物的倒计时 */
    private var countDownTimer: CountDownTimer? = null

    fun addBox(box: GameBoxWillOpenData) {
        if (box.roomId != this.roomId) {
            return
        }
        // Set before queuing so isEmpty() reports false at once, even while this box waits behind
        // the one in progress.
        isEmpty = false
        willOpenBoxList.offer(box)
        nextBox()
    }


    /** 下一个宝箱 */
    fun nextBox() {

        /** 处于执行中, 等待倒计时的过程 */
        if (nowBox != null) {
            return
        }

        /** 所有宝箱倒计时都执行完毕 */
        if (willOpenBoxList.size == 0) {
            isEmpty = true

            // 延时 100ms 后通知所有宝箱已开启
            mLaunch {
                delay(100)
                VoiceChatEvent.boxOpenFinish().postValue(Any())
            }
            return
        }

        synchronized(willOpenBoxList) {
            val data = willOpenBoxList.poll()
            nowBox = data
            // 执行当前礼物倒计时
            startCountDown(data!!)
            // 通知外面已经执行了下一个宝箱倒计时
            VoiceChatEvent.boxOpenPoll().postValue(nowBox)
        }

    }




    /** 开始执行当前 礼物 的倒计时 */
    private fun startCountDown(data: GameBoxWillOpenData) {

        // Measured against server time: openTime 10,000 with server time 7,000 gives a 3,000 ms
        // timer, and an openTime already past makes CountDownTimer finish straight from start().
        val time = data.openTime - MTimeUtils.getServerMillis()

        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                mLaunch(Dispatchers.Main) {
                    finishCurBox(data.boxId)
                }
            }
        }

        countDownTimer?.start()
    }

    /** 开始倒计时结束后执行的逻辑 */
    private fun finishCurBox(boxId: Long) {
        // 倒计时结束后, 清理掉该宝箱
        synchronized(willOpenBoxList) {
            // This also drops any still-queued entries with the same boxId, so a box added again
            // while it is counting down is not run a second time.
            willOpenBoxList.removeAll { it.boxId == boxId }
            if (nowBox?.boxId == boxId) {
                nowBox = null
            }
        }
        // 进入下一个礼物倒计时
        nextBox()
    }


    /** 判断当前是否已处理完所有礼物 */
    fun isEmpty() = isEmpty

    /**
     * After this, a box added later starts its countdown at once, because nowBox is null.
     */
    fun reset() {
        countDownTimer?.cancel()
        willOpenBoxList.clear()
        nowBox = null
        isEmpty = true
    }

    override fun onDestroy(owner: LifecycleOwner) {
        countDownTimer?.cancel()
        super.onDestroy(owner)
    }

}
