/*
 * Shows one floating banner at a time, for red envelopes and boxes, inside a host FrameLayout.
 * Both push overloads queue a RoomFloat and call nextAnim. nextAnim takes only the newest entry,
 * skips it if it has expired, and otherwise builds the view that matches its type. The
 * isWorldFloatIng flag keeps a second banner from starting until the first one ends or two seconds
 * pass. A one-second timer, created in setViewBind, drives the countdown on the shown view, and
 * onDestroy clears the queue, timer, view and container.
 */
package com.obnetra.gochat.module.dating.utils.voice.float_

import android.text.TextUtils
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnetra.gochat.lib.api.arouter.bean.GameBoxWillOpenData
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.message.bean.BeanVoiceLuckyBag
import com.obnetra.gochat.lib.message.model.MOMessage
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.MTimerTask
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatUtils
import com.obnetra.im.sdk.core.bean.BeanSocketVoiceRoom
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay
import java.util.LinkedList

class RoomFloatQueue : DefaultLifecycleObserver {

    private var flContent: FrameLayout? = null

    /**
     * Pending floats. nextAnim uses only the last element and clears the rest, so older entries
     * queued while a float is showing are dropped.
     */
    val waitWorldList = LinkedList<RoomFloat>()
    /**
     * Released by the 2-second delay in nextAnim, the animation-end listener, a failed view build,
     * or onDestroy.
     */
    private var isWorldFloatIng = false

    fun push(msg: MOMessage?) {
        if (msg == null) return
        mLaunch {
            val content = msg.content
            // Two-stage parse: the content holds a BeanSocketVoiceRoom, and its payload string
            // holds the BeanVoiceLuckyBag. A blank string or a parse failure at either step yields
            // null, and the message is then ignored.
            val beanRoomMsg: BeanSocketVoiceRoom? = if (!TextUtils.isEmpty(content)) {
                try {
                    Gson().fromJson<BeanSocketVoiceRoom?>(content, object : TypeToken<BeanSocketVoiceRoom?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            val payload = beanRoomMsg?.payload
            val beanVoiceLuckyBag: BeanVoiceLuckyBag? = if (!TextUtils.isEmpty(payload)) {
                try {
                    Gson().fromJson<BeanVoiceLuckyBag?>(payload, object : TypeToken<BeanVoiceLuckyBag?>() {}.type)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
            if (beanVoiceLuckyBag != null) {
                // The bag is queued only if sender info can be read from the message extra data,
                // and it carries that nickname and avatar for display.
                val simpleVoiceUserInfoByMsgExtraData = VoiceChatUtils.getSimpleVoiceUserInfoByMsgExtraData(msg)
                if (simpleVoiceUserInfoByMsgExtraData != null) {
                    beanVoiceLuckyBag.senderNickname = simpleVoiceUserInfoByMsgExtraData.nickname
                    beanVoiceLuckyBag.senderAvatar = simpleVoiceUserInfoByMsgExtraData.avatar
                    waitWorldList.offer(RoomFloat(RoomFloatType.red, beanVoiceLuckyBag, beanVoiceLuckyBag.expireTime))
                    nextAnim()
                }
            }
        }
    }

    fun push(msg: GameBoxWillOpenData?) {
        if (msg == null) return
        mLaunch {
            // The open time is used as the expiry checked in nextAnim, so a box whose open time
            // has passed is skipped.
            waitWorldList.offer(RoomFloat(RoomFloatType.box, msg, msg.openTime))
            nextAnim()
        }
    }

    private var timer: MTimerTask? = null
    fun setViewBind(binding: FrameLayout) {
        // The first container bound is kept until onDestroy clears it.
        if (this.flContent == null) {
            this.flContent = binding
        }
        // Created once. Each second it ticks the shown float's countdown and does nothing when no
        // float is shown.
        if (timer == null) {
            timer = MTimerTask()
            timer!!.interval(1000, 1000) {
                absRoomFloat?.downTimer()
            }
        }
    }

    fun nextAnim() {
        // While the app is in the background, entries stay queued for a later call.
        if (!AppUtils.isAppForeground()) return
        if (isWorldFloatIng) return
        isWorldFloatIng = true
        if (waitWorldList.size == 0) {
            isWorldFloatIng = false
            return
        }
        // Example: with A, B and C queued, C is shown and A and B are discarded.
        val rf = waitWorldList[waitWorldList.size - 1]
        waitWorldList.clear()
        // After an expired entry, the recursive call returns at once because the list was just
        // cleared.
        if (rf.expireTime < MTimeUtils.getServerMillis()) {
            isWorldFloatIng = false
            nextAnim()
        } else {
            // Frees the flag after 2 seconds even while the animation runs, so a newer push can
            // replace the current view.
            mLaunch {
                delay(2000)
                isWorldFloatIng = false
                nextAnim()
            }
            startLottieAnim(rf)
        }
    }

    private var absRoomFloat: AbsRoomFloat? = null
    private fun startLottieAnim(rf: RoomFloat) {
        mLaunch(mMain) {
            flContent?.apply { visible() }

            absRoomFloat =
                when (rf.type) {
                    RoomFloatType.red -> flContent?.context?.let { RedRoomFloat(it) }
                    RoomFloatType.box -> flContent?.context?.let { BoxRoomFloat(it) }
                    else -> null
                }
            // The view is null when the container is unset or the type is unknown. Freeing the
            // flag keeps the queue from sticking.
            if (absRoomFloat == null) {
                isWorldFloatIng = false
                nextAnim()
                return@mLaunch
            }
            flContent?.removeAllViews()
            flContent?.addView(absRoomFloat)
            absRoomFloat?.apply {
                setData(rf.data)

                playAmin()
            }
            absRoomFloat?.setAnimEndListener {
                flContent?.removeAllViews()
                flContent?.gone()
                this@RoomFloatQueue.isWorldFloatIng = false
                this@RoomFloatQueue.absRoomFloat = null
                Mloger.D("================onAnimationEnd")
                nextAnim()
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        isWorldFloatIng = false
        waitWorldList.clear()
        timer?.cancel();timer = null
        absRoomFloat?.cancelAnimation();absRoomFloat = null
        flContent = null
        super.onDestroy(owner)
    }

}
