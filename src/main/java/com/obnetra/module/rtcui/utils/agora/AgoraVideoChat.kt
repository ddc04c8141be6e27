/*
 * Video-call variant of the Agora chat that turns engine callbacks (a remote user joining, the
 * remote camera being switched) and call-status changes into rearrangements of video views across
 * three hosting containers. Screens hand in weak references to a full-screen container, a small
 * overlay container and a floating-window container, and onWindowChange picks which set is used.
 * Each path ends in exchangeVideoShow, which posts to the main coroutine and rebuilds the
 * containers from isFull, isConnected and the flags in rtcFeatureStatus.
 */
package com.obnetra.module.rtcui.utils.agora

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.view.TextureView
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView

import com.obnetra.gochat.lib.framework.base.AppManager
import com.obnetra.gochat.lib.imgload.core.ImageOptions
import com.obnetra.gochat.lib.imgload.glide.load
import com.obnetra.gochat.lib.utils.dpx
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.module.rtcui.RtcStarer
import com.obnetra.rtc.core.BeanRoomInfo
import com.obnetra.rtc.core.status.RtcFeatureStatusFactory
import com.obnetra.rtc.core.status.RtcFutureStatus
import com.obnetra.rtc.core.status.RtcMinStatus
import com.obnetra.rtc.core.status.RtcStatus
import com.tencent.mars.xlog.Mloger

import java.lang.ref.WeakReference

import kotlinx.coroutines.delay

class AgoraVideoChat(serviceType: Int) : AgoraChat(serviceType) {

    /**
     * Uid of the remote peer, null until onAgoraUserJoined runs; a later join overwrites it.
     */
    internal var mFromUid: Int? = null
    /**
     * Selects the video flavour from RtcFeatureStatusFactory for this chat.
     */
    override fun initRtcFutureStatus(): RtcFutureStatus {
        return RtcFeatureStatusFactory.createWithVideo()
    }


    override fun onAgoraUserEnableLocalVideo(uid: Int, enabled: Boolean) {

        log("用户操作摄像头 onUserEnableLocalVideo $uid  状态:$enabled  $mFromUid")

        // The uid check and view changes run on the main dispatcher, not on the callback's thread.
        mLaunch(mMain) {
            // Only the recorded peer's camera events count; before any join mFromUid is null and
            // every event is dropped.
            if (mFromUid != null && uid == mFromUid) {

                log("用户操作摄像头2 onUserEnableLocalVideo $uid  状态:$enabled  $mFromUid")
                // Turning on waits 1000 ms before the flag and views change; turning off takes
                // effect at once.
                if (enabled) {
                    delay(1000)
                }
                // The new state is passed to enableFromVideo before the redraw, so
                // exchangeVideoShow runs after it.
                enableRemoteVideo = enabled
                enableFromVideo(enableRemoteVideo)
                exchangeVideoShow("onUserEnableLocalVideo")
            }
        }
    }

    override fun onAgoraUserJoined(uid: Int, elapsed: Int) {

        mLaunch(mMain) {

            mFromUid = uid
            // Only the value 1 is reset; 3 and 4 written by exchangeVideoShow stay.
            if (status == 1) {
                status = 0
            }
            log("rtcEvent 用户  加入 onUserJoined  $uid")
            exchangeVideoShow("onUserJoined")
        }
    }


    override fun init(context: Context) {
        mContext = context
        log("initAgoraEngineAndJoinChannel")
        initializeAgoraEngine()
        // Context and engine are set up before the permission request; !! throws if no activity is
        // on top. Grant leads to initRtcVideo, refusal to REFUSE_RTC.
        checkPermission(AppManager.getInstance().topActivity()!!, {
            log("setupLocalVideo  权限请求成功")
            initRtcVideo()
        }, {
            exportStatus(RtcStatus.REFUSE_RTC)
        })
    }

    /**
     * Guard so initRtcVideo's body runs once, as both the permission grant and
     * CALLEE_ACCEPT_INVITE call it.
     */
    private var isPermission = false

    private fun initRtcVideo() {
        if (isPermission) return
        log("setupLocalVideo  $mFullScreenVideoContainer")
        isPermission = true
    }

    /**
     * 加载自己画面的view
     */
    private fun setupLocalVideo() {
        log("setupLocalVideo ${mFullScreenVideoContainer?.get()}")
        // Does nothing if the container was never set or has been collected; otherwise its
        // children are replaced by the local view.
        mFullScreenVideoContainer?.get()?.run {
            try {
                removeAllViews()
                addView(selfSurFaceView)
            } catch (e: Exception) {
                log("setupLocalVideo error: $e")
            }
        }
    }

    override fun initializeAgoraEngineNext() {
        // Audio goes to the loudspeaker and the camera preview starts right after engine setup.
        mRtcEngine?.setDefaultAudioRoutetoSpeakerphone(true);//声音设备切换到扬声器上
        mRtcEngine?.startPreview()
    }

    /**
     * 自己挂断的时候回调
     *
     * @param room
     */
    override fun hangUp(room: BeanRoomInfo) {
        log("  hangUp")
        // Leaves the channel first, then stops the preview started in initializeAgoraEngineNext.
        mRtcEngine?.leaveChannel()
        mRtcEngine?.stopPreview()
    }

    override fun switchCamera() {
        log("  switchCamera")
        mRtcEngine?.switchCamera()
    }

    override fun enableSelfVideo(enable: Boolean) {
        // The flag is inverted for the engine: enable = true sends muteLocalVideoStream(false).
        super.enableSelfVideo(enable)
        // 禁用/启用本地视频流
        mRtcEngine?.muteLocalVideoStream(enable.not())
        exchangeVideoShow("switchVideo")
    }


    /**
     * Small state code: exchangeVideoShow sets 3 for the floating window while connected and 4
     * while not; onAgoraUserJoined clears 1.
     */
    private var status = 0
    private var isConnected = false//判断视频是否通了

    /**
     * rtc  专属状态
     */
    @Synchronized
    override fun exportStatus(status: RtcStatus) {

        // Shares this instance's lock with exchangeVideoShow, which only posts work, so both
        // return quickly.
        val currentThread = Thread.currentThread().name
        log("    exportStatus1   $status  $currentThread")

        when (status) {
            RtcStatus.CALLER_SEND_INVITE, RtcStatus.CALLEE_RINGING, RtcStatus.RTC_CONNECTED -> {
                // The two pre-connection statuses set this back to false, so the floating window
                // shows the avatar until RTC_CONNECTED.
                isConnected = status == RtcStatus.RTC_CONNECTED
                exchangeVideoShow("exportStatus")

                // Connecting with the own camera disabled also emits RTC_CAMERA_ENABLE as a
                // minimal status, on main.
                if (status == RtcStatus.RTC_CONNECTED && mRtcFeatureStatus.isSelfVideoEnable.not()) {

                    mLaunch(mMain) {
                        super.exportMinStatus(RtcMinStatus.RTC_CAMERA_ENABLE)
                    }
                    log("用户操作摄像头   摄像头关闭了3")
                }
            }

            RtcStatus.CALLEE_ACCEPT_INVITE -> {//被叫点击接听方法时
                initRtcVideo()
            }

            else -> {
            }
        }

        // Every status, including REFUSE_RTC and unmatched ones, reaches the base class after the
        // local handling.
        super.exportStatus(status)
        log("    exportStatus2   $status")
    }

    private fun removeContainerView(container: FrameLayout) {
        // New views are added at index 0, so after 200 ms the previous one sits at index 1 and is
        // removed. Example: avatar alone (1 child), new avatar added at 0 gives 2 children, old
        // one removed. Only one extra child goes per call.
        mLaunch(mMain) {
            mDelay(200)
            if (container.childCount > 1) {
                log("移除---")
                container.removeViewAt(1)
            }
        }
    }

    private var enableRemoteVideo = true//查看对方的视频显示状态

    /**
     * The screens own these containers; only weak references are held, set to null by dispose and
     * removeView.
     */
    private var mFullScreenVideoContainer: WeakReference<FrameLayout>? = null
    private var mMinVideoContainer: WeakReference<FrameLayout>? = null
    private var mFloatVideoContainer: WeakReference<FrameLayout>? = null

    override fun dispose() {
        // The base class is disposed first, then the container references are dropped.
        super.dispose()
        mFullScreenVideoContainer = null
        mMinVideoContainer = null
        mFloatVideoContainer = null
    }

    override fun setFullScreenVideoContainer(fltVideo: FrameLayout, minVideo: FrameLayout) {
        log(" 全屏显示")
        // Old referents are cleared before both references are replaced.
        mFullScreenVideoContainer?.clear()
        mFullScreenVideoContainer = WeakReference(fltVideo)
        mMinVideoContainer?.clear()
        mMinVideoContainer = WeakReference(minVideo)
    }

    override fun setFloatVideoContainer(fltVideo: FrameLayout) {
        log(" 悬浮小窗口")
        mFloatVideoContainer?.clear()
        mFloatVideoContainer = WeakReference(fltVideo)
    }

    /**
     * 大小窗口状态监听
     *
     * @param full
     */
    override fun onWindowChange(full: Boolean) {
        log("    onWindowChange")
        // true selects the full-screen layout, false the floating window.
        isFull = full
        exchangeVideoShow("onWindowChange")
    }

    override fun removeView() {
        // The floating container reference is kept, so the floating layout can still be drawn.
        mFullScreenVideoContainer = null
        mMinVideoContainer = null
    }

    override fun log(it: String) {
        Mloger.d("视频通话 $it")
    }

    private var isFull = true

    /**
     * 按全屏/小窗状态切换视频画面的显示
     */
    @Synchronized
    fun exchangeVideoShow(tag: String) {
        // tag only appears in the log; all view work runs on main.
        mLaunch(mMain) {
            try {
                log("exchangeVideoShow 视频切换中 $isFull   $isConnected  $status    $tag")
                //展示全屏的时候
                if (isFull) {
                    val fullScreenContainer = mFullScreenVideoContainer?.get()//大
                    val floatContainer = mMinVideoContainer?.get()//小
                    val uid = mFromUid
                    log("exchangeVideoShow  fullScreenContainer = $fullScreenContainer floatContainer = $floatContainer uid = $uid")
                    mFloatVideoContainer?.get()?.removeAllViews()
                    mFullScreenVideoContainer?.get()?.let { fullLayout ->
                        mMinVideoContainer?.get()?.run {
                            //添加自己的view
                            if (rtcFeatureStatus.isSelfVideoEnable) {
                                // Adding only into an empty container keeps repeated redraws from
                                // stacking copies.
                                if (childCount == 0) {
                                    addView(selfSurFaceView?.apply {
                                        // Clips to rounded corners with a 6 dp radius.
                                        outlineProvider = TextureVideoViewOutlineProvider(dpx(6).toFloat())
                                        clipToOutline = true
                                    }, 0)
                                }
                            } else {
                                removeAllViews()
                            }

                            // Before the connection the full container is left as it is.
                            if (isConnected) {
                                if (rtcFeatureStatus.isFromVideoEnable) {
                                    if (fullLayout.childCount == 0) fullLayout.addView(remoteSurFaceView, 0)
                                } else {
                                    fullLayout.removeAllViews()
                                }
                            }
                        }
                    }
                    // Skips removeContainerView, which only applies to the floating window.
                    return@mLaunch
                }

                //小窗显示的时候
                mFullScreenVideoContainer?.get()?.removeAllViews()
                mMinVideoContainer?.get()?.removeAllViews()
                // Without a floating container nothing more happens.
                val floatContainer = mFloatVideoContainer?.get() ?: return@mLaunch//小
                log("exchangeVideoShow  小窗显示 $floatContainer  ")

                if (isConnected) {
                    status = 3
                    log("exchangeVideoShow 继续  $status")
                    // Remote video if the peer's camera is on, otherwise the callee's blurred
                    // avatar.
                    if (rtcFeatureStatus.isFromVideoEnable) {
                        remoteSurFaceView?.apply {
                            outlineProvider = TextureVideoViewOutlineProvider(dpx(6).toFloat())
                            clipToOutline = true
                        }?.let { floatContainer.addView(it, 0) }
                    } else {
                        // Avatar comes from RtcStarer's callee info, loaded at 42×42 dp with blur
                        // radius 5; nothing is added if that info is null.
                        RtcStarer.getCalleeInfo()?.user?.run {
                            ImageView(floatContainer.context).also {
                                it.scaleType = ImageView.ScaleType.CENTER_CROP
                                it.load(avatar) {
                                    size = ImageOptions.OverrideSize(dpx(42), dpx(42))
                                    isBlur = true
                                    blurRadius = 5
                                }
                                floatContainer.addView(it, 0)
                            }
                        }
                    }
                } else {
                    status = 4
                    log("exchangeVideoShow 继续  $status")
                    RtcStarer.getCalleeInfo()?.user?.run {
                        ImageView(floatContainer.context).also {
                            it.scaleType = ImageView.ScaleType.CENTER_CROP
                            it.load(avatar) {
                                size = ImageOptions.OverrideSize(dpx(42), dpx(42))
                                isBlur = true
                                blurRadius = 5
                            }
                            floatContainer.addView(it, 0)
                        }
                    }
                }
                // Trims the view left from the previous redraw.
                removeContainerView(floatContainer)
            } catch (e: Exception) {
                // Failures such as an addView of a view that still has a parent are printed, not
                // propagated.
                e.printStackTrace()
            }
        }
    }

    /**
     * Rounds a view's outline with mRadius, sized from its globally visible rect but placed at
     * 0,0. Example: visible rect (10,20)-(110,220) gives an outline of 0,0,100,200.
     */
    class TextureVideoViewOutlineProvider(private val mRadius: Float) : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            val rect = Rect()
            view.getGlobalVisibleRect(rect)
            val selfRect = Rect(0, 0, rect.right - rect.left, rect.bottom - rect.top)
            outline.setRoundRect(selfRect, mRadius)
        }
    }

    private val selfSurFaceView: TextureView?
        get() = null

    private val remoteSurFaceView: TextureView?
        get() = null
}
