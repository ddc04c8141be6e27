/*
 * Queues broadcast screen messages and plays them one at a time as floating banners.
 * addFloatingScreen filters each message by whether a room activity is on top and splits
 * lucky-gift batches into single messages. Accepted messages go into a rendezvous channel that
 * initChannel creates lazily, and one coroutine consumes it by calling show for each message. show
 * picks a view by tvType, displays it and suspends in playAnim until the animation ends, an
 * activity pauses, onFront is called or the wait is cancelled; it then clears state and waits 300
 * ms. reset and onInRoomViewChanged drop the channel and the current banner, so pending messages
 * are lost.
 */
package com.obnetra.gochat.module.dating.utils.screen

import android.animation.AnimatorSet
import android.app.Activity
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.base.app.BaseApp
import com.obnetra.gochat.lib.base.utils.AppInfoUtils
import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.lib.utils.mRunBlocking
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.module.dating.utils.MyDatingRoomUtils
import com.obnetra.gochat.module.dating.utils.screen.view.AbsScreenView
import com.obnetra.gochat.module.dating.utils.screen.view.ScreenGamePKView
import com.obnetra.gochat.module.dating.utils.screen.view.ScreenGameView
import com.obnetra.gochat.module.dating.utils.screen.view.ScreenLuckGiftView
import com.obnetra.gochat.module.dating.utils.screen.view.ScreenNormalGiftView
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.tencent.mars.xlog.Mloger
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.libpag.PAGFile
import org.libpag.PAGImageView

class FloatingScreenManager {

    /**
     * Simple class names of activities that count as a room view; isRoomViewInTop compares them
     * with the last resumed activity.
     */
    private val mWhiteActivityList = listOf(
        "FruitMainActivity",
        "GcSaveStatusH5GameWebViewActivity",
        "VoiceChatActivity",
        "BSGameActivity"
    )


    /**
     * Holds the most recently resumed activity without keeping it alive; the callback registered
     * in init replaces it on every resume, once per instance.
     */
    private var mWeakReference: WeakReference<Activity> = WeakReference(null)

    init {
        ActivityUtils.addActivityLifecycleCallbacks(object : Utils.ActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity) {
                super.onActivityResumed(activity)
                mWeakReference.clear()
                mWeakReference = WeakReference(activity)
                Mloger.d("onActivityResumed ${activity.javaClass.simpleName}")
            }
        })
    }

    private var animSet: AnimatorSet? = null
    /**
     * Continuation of the banner waiting in playAnim; onFront resumes it, and cancel cancels it
     * and clears it.
     */
    private var cancellable: CancellableContinuation<Boolean>? = null

    /**
     * Created with no capacity, so send suspends until the consumer loop takes the message, which
     * happens only after the previous banner has finished in show.
     */
    internal var screenChannel: Channel<BeanTVScreen>? = null
    private var nowScreenView: AbsScreenView? = null

    /**
     * Last value given to onInRoomViewChanged; isRoomViewInTop requires both this flag and a
     * listed activity.
     */
    private var mIsInRoomView = false

    companion object {
        @JvmStatic
        fun getInstance() = instance

        @get:JvmName("instance")
        val instance: FloatingScreenManager by lazy { FloatingScreenManager() }
    }

    /**
     * 初始化
     */
    @Synchronized
    internal fun initChannel() {
        // The synchronized check makes concurrent callers create one channel and one consumer;
        // after reset sets it to null, the next call builds a fresh pair.
        if (screenChannel == null) {
            checkAnimationScale()
            screenChannel = Channel<BeanTVScreen>()
            mLaunch {
                // consume cancels the channel when the loop ends, including when the consumer
                // coroutine fails or is cancelled.
                screenChannel?.consume {
                    for (screen in this) {
                        // show suspends until the banner finishes, so messages play strictly one
                        // after another.
                        show(screen)
                    }
                }
            }
        }
    }

    fun addRoomLuckGift(data: BeanTVScreen) {
        mLaunch {
            //自己的房间才发生
            if (data.userId == UserInfoUtils.getInstance().userId) {
                VoiceChatHelper.getInstance().addRoomLuckGift(data)
            }
        }
    }

    fun addFloatingScreen(data: BeanTVScreen) {
        mLaunch {
            // Messages without lucky entries are shown directly; messages with entries are split
            // into one message per entry.
            if (data.sendLucks.isNullOrEmpty()) {
                if (isRoomViewInTop()) {
                    //在显示房间页
                    val showInRoom = data.showInRoom()
                    Mloger.d("[addFloatingScreen] [showInRoom] $showInRoom")
                    if (!showInRoom) return@mLaunch
                } else {
                    //不在显示房间页
                    val showOutRoom = data.showOutRoom()
                    Mloger.d("[addFloatingScreen] [showOutRoom] $showOutRoom")
                    if (!showOutRoom) return@mLaunch
                }
                //创建管道
                initChannel()
                // Messages whose tvType fails this check are dropped, even though the channel has
                // already been created.
                val gameIsExit = MyDatingRoomUtils.getInstance().checkGameIsExit(data.tvType)
                Mloger.d("[addFloatingScreen] show [gameIsExit] $gameIsExit")
                if (gameIsExit) {
                    // Suspends until the consumer is free; if reset cancels the channel meanwhile,
                    // this send fails and the message is lost.
                    screenChannel?.send(data)
                }
            } else {
                if (data.userId == UserInfoUtils.getInstance().userId) {
                    //幸运礼物加到房间中奖记录
                    if (VoiceChatHelper.getInstance().addRoomLuckGift(data)) return@mLaunch
                }
                data.sendLucks?.run {
                    // Only entries with a multiplier of at least 100 become banners, each under
                    // its own in-room or out-of-room rule; e.g. entries with mul 50 and 200 yield
                    // one banner, for the 200 entry.
                    filter { it.mul >= 100 }.forEach { luck ->
                        val show = if (isRoomViewInTop()) luck.showInRoom() else luck.showOutRoom()
                        if (show) {
                            // The copy has sendLucks cleared, so the recursive call takes the
                            // single-message branch and cannot recurse again.
                            val temp = data.copy().apply {
                                sendLucks = null
                                num = luck.count
                                mul = luck.mul
                                showType = luck.showType
                            }
                            addFloatingScreen(temp)
                        }

                    }
                }
            }
        }
    }

    suspend fun show(data: BeanTVScreen) {

        // Unknown types return at once, without touching nowScreenView and without the 300 ms gap.
        val screen = when (data.tvType) {
            1, 3 -> {
                ScreenNormalGiftView(data)
            }
            6 -> {
                ScreenLuckGiftView(data)
            }
            14 -> {
                ScreenGamePKView(data)
            }
            7, 8, 9, 10, 11, 12, 13, 15, 17, 18, 19, 20, 21, 22, 23, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34 -> ScreenGameView(
                data
            )
            else ->
                return
        }
        nowScreenView = screen

        Mloger.d("飘屏消息类型   ${data.tvType}  nowScreenView $nowScreenView")
        withContext(mMain) {
            try {
                // A failure while building the UI is only logged; the banner is still shown and
                // animated.
                screen.initUI()
            } catch (e: Exception) {
                Mloger.e("飘屏出问题  " + e.message)
            }
        }
        Mloger.d("飘屏开始展示  ${data.tvType}")


        //动态设置偏移量
        ScreenDialogUtils.setSYOffset(if (screen.isVipGift()) 70.ppx else 64.ppx)
        // The flag passed here is false only for ScreenGameView banners.
        ScreenDialogUtils.show(screen.view, screen !is ScreenGameView)
        Mloger.d("飘屏开始播放动画  ${data.tvType}")
        // Suspends until the continuation is resumed or cancelled; in the background it stays here
        // until onFront or an activity pause.
        playAnim(screen.avGift, data, screen)

        // Cleanup runs on the main thread before the gap and drops the finished continuation, so
        // onFront no longer sees it.
        mRunBlocking(mMain) {
            cancel()
        }
        //两条飘屏之间留出间隔
        delay(300)

    }


    private suspend fun playAnim(avGift: PAGImageView, data: BeanTVScreen, screen: AbsScreenView) =
        suspendCancellableCoroutine<Boolean> { continuation ->
            cancellable = continuation
            //添加监听
            val lifecycle = object : Utils.ActivityLifecycleCallbacks() {
                // Any activity pausing ends the wait, and the callback removes itself, so it fires
                // at most once.
                override fun onActivityPaused(activity: Activity) {
                    ActivityUtils.removeActivityLifecycleCallbacks(this)
                    Mloger.D("==========飘屏 app 前台了  $activity")
                    if (continuation.isActive) {
                        continuation.resume(false)
                    }
                    super.onActivityPaused(activity)
                }
            }
            //添加监听
            ActivityUtils.addActivityLifecycleCallbacks(lifecycle)
            // Removes the pause listener when the wait is cancelled by cancel or reset, so it does
            // not stay registered.
            continuation.invokeOnCancellation {
                ActivityUtils.removeActivityLifecycleCallbacks(lifecycle)
            }

            // In the background nothing is played, and the continuation stays suspended until a
            // pause, onFront or a cancellation resumes or ends it.
            if (AppInfoUtils.isAppForeground()) {
                Mloger.d("==========飘屏再前台")
                // The PAG background asset named by the view is loaded from the app assets before
                // the animation starts.
                avGift.composition = (PAGFile.Load(avGift.context.assets, screen.playScreenBg))


                //开始播放
                screen.startAnim {
                    Mloger.d("AbsScreenView 飘屏==========结束")
                    // isActive guards against a second resume when a pause or onFront has already
                    // resumed the same continuation.
                    if (continuation.isActive) {
                        ActivityUtils.removeActivityLifecycleCallbacks(lifecycle)
                        try {
                            continuation.resume(false)
                        } catch (e: Exception) {
                            Mloger.e("AbsScreenView ==========飘屏 playAnim error ${e.message}")
                        }

                    }
                }
            } else {
                Mloger.d("==========飘屏再后台")
            }
        }

    /**
     * 动画状态
     */
    private fun checkAnimationScale() {
        // Only logs whether the animator duration scale is non-zero, reading 1.0 when the setting
        // is absent.
        Mloger.d(
            "isAnimationScaleEnabled " + (Settings.Global.getFloat(
                BaseApp.instance().contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1.0f
            ) != 0F)
        )
    }

    /**
     * 置空
     */
    internal fun cancel() {
        // Clears the current view and the dialog before dropping references; show calls this on
        // the main thread after each banner.
        nowScreenView?.reset()
        animSet?.cancel()
        animSet = null
        ScreenDialogUtils.cancel()
        nowScreenView = null
        // A still-waiting continuation is cancelled, which ends its consumer, and then dropped, so
        // a later onFront has no effect on it.
        cancellable?.cancel()
        cancellable = null
    }

    /**
     * 注销时
     */
    fun reset() {
        // Cancelling the channel ends the consumer loop and makes pending sends fail; setting it
        // to null lets initChannel start over.
        screenChannel?.cancel()
        screenChannel = null
        // Banner cleanup is launched on the main thread, so it may run after this method returns.
        mLaunch(mMain) {
            cancel()
        }
    }

    /**
     * 前台
     */
    fun onFront() {
        // Resumes a banner waiting in playAnim, letting show clean up and move to the next
        // message.
        cancellable?.run {
            if (isActive) {
                resume(false)
            }
        }
    }

    /**
     * 后台
     */
    fun onBack() {

    }

    /**
     * 是否可以显示大厅飘屏
     */
    fun onInRoomViewChanged(inRoomView: Boolean) {
        // Repeated values are ignored, so only a real change resets the queue.
        if (inRoomView == mIsInRoomView) {
            return
        }
        mIsInRoomView = inRoomView

        //注销队列，阻止已存在的礼物继续播放
        reset()
    }

    internal fun isRoomViewInTop(): Boolean {
        // Returns false when no activity has resumed yet or the reference was cleared; e.g.
        // VoiceChatActivity on top with mIsInRoomView false still gives false.
        return mWeakReference.get()?.run {
            mWhiteActivityList.contains(this::class.java.simpleName) && mIsInRoomView
        } ?: false
    }

}
