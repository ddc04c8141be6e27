/*
 * Shows lucky-coin banners inside a voice room, one at a time. The init block forwards each
 * message from the roomLuckGift channel to the screen-ball event after a 700 ms delay. Each show()
 * call takes one message from that same channel under a mutex, builds a RoomLuckGiftView, shows it
 * for 3 s and then dismisses it. setFrontStatus decides whether banners may appear while the room
 * is not in front.
 */
package com.obnetra.gochat.module.dating.utils.screen

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.obnetra.gochat.lib.base.utils.EventHelper
import com.obnetra.gochat.lib.common.webview.GcSaveStatusH5GameWebViewActivity
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.mRunBlocking
import com.obnetra.gochat.module.dating.utils.screen.view.RoomLuckGiftView
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.tencent.mars.xlog.Mloger
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.sync.Mutex

/**
 * 房间内幸运金币大屏
 * */
class RoomLuckCoinScreenManager {

    /**
     * Non-null only while a banner is on screen, which makes a queued show() return early; the
     * finally in launchApplyMicLock clears it after every run.
     */
    private var nowScreenView: RoomLuckGiftView? = null

    /**
     * When false, banners appear only if the top activity is GcSaveStatusH5GameWebViewActivity.
     */
    private var isFront = true

    init {
        mLaunch {
            // consumeEach removes each message from the channel, so a message taken here is not
            // received by show(), and the reverse.
            VoiceChatHelper.instance.roomLuckGift?.consumeEach {
                delay(700L)
                EventHelper.notifyScreenBallEveent().postValue(it)
            }
        }
    }

    @Synchronized
    fun show() {
        // This quick check avoids launching a coroutine, and it is repeated under the lock because
        // the state may change while waiting.
        if (!isFront) {
            if (ActivityUtils.getTopActivity() !is GcSaveStatusH5GameWebViewActivity) {
                return
            }
        }

        mLaunch {
            launchApplyMicLock {
                Mloger.d("触发房间内幸运金币飘屏  $nowScreenView   $isFront   ${this@RoomLuckCoinScreenManager}")
                if (nowScreenView != null) {
                    return@launchApplyMicLock
                }
                if (!isFront) {
                    if (ActivityUtils.getTopActivity() !is GcSaveStatusH5GameWebViewActivity) {
                        return@launchApplyMicLock
                    }
                }
                if (!AppUtils.isAppForeground()) {
                    return@launchApplyMicLock
                }
                if (!ScreenDialogUtils2.isVoiceChatActivity()) {
                    return@launchApplyMicLock
                }
                // receive() suspends until a message arrives, and a null channel ends the run
                // without showing anything.
                val msg = VoiceChatHelper.instance.roomLuckGift?.receive()
                    ?: return@launchApplyMicLock
                nowScreenView = RoomLuckGiftView(msg)
                val tvType = msg.tvType
                Mloger.d("房间内消息类型  ${this@RoomLuckCoinScreenManager}  $tvType    ${this@RoomLuckCoinScreenManager}")
                val lRoomLuckGiftView = nowScreenView ?: return@launchApplyMicLock
                withContext(mMain) {
                    lRoomLuckGiftView.initUI()
                }
                ScreenDialogUtils2.show(lRoomLuckGiftView.view)
                // The banner stays 3000 ms, then cancel runs blocking on main, and the 200 ms
                // pause inside the lock spaces out the next banner.
                delay(3000)
                mRunBlocking(mMain) {
                    this@RoomLuckCoinScreenManager.cancel()
                }
                delay(200)
            }
        }
    }

    private val micLock = Mutex()

    /**
     * The mutex makes concurrent show() calls queue, each holding the lock for about 3.2 s.
     */
    private suspend fun launchApplyMicLock(block: suspend () -> Unit) {
        micLock.lock()
        try {
            block()
        } finally {
            nowScreenView = null
            micLock.unlock()
        }
    }

    /**
     * Resets the view before dismissing the dialog and clearing the reference.
     */
    private fun cancel() {
        nowScreenView?.reset()
        ScreenDialogUtils2.cancel()
        nowScreenView = null
    }

    //重置
    fun reset() {
        cancel()
    }


    fun setFrontStatus(isFront: Boolean) {
        this.isFront = isFront
    }
}
