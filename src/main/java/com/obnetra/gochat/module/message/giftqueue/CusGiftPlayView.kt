/*
 * Hosts one gift effect player at a time and gives several animation engines the same control
 * surface and callbacks. initView clears the frame, picks a player from the task type or the file
 * extension, and adds its view filling the frame. The container's other methods forward to that
 * player and do nothing while none is set. Each player reports start, end and failure in two ways.
 * The lambdas passed to initPlayListener run at once, and here they post removal of the player
 * view. Players that read the animEnd/animFail fields call them after a 100 ms delay.
 */
package com.obnetra.gochat.module.message.giftqueue

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.obnetra.gochat.lib.api.arouter.bean.BeanComboList
import com.tencent.mars.xlog.Mloger
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType

import java.io.File

import org.libpag.PAGView

/**
 * 特效播放器 , 统一多个播放器的回调
 */
class CusGiftPlayView(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * The current player, replaced on each initView call; it is null when the URL extension
     * matched no supported format.
     */
    var giftView: BaseGiftView? = null
        private set

    /**
     * Must run before initPlayListener, startPlay and the setAnim*Listener calls, because those
     * act on whichever player this sets; a second call drops the earlier player and any listeners
     * bound to it.
     */
    fun initView(url: Any, type: VapPlayType) {

        removeAllViews()
        giftView = when (type) {
            VapPlayType.ComBo -> {
                // For ComBo the url argument must be a BeanComboList, and for every other type a
                // String; anything else throws ClassCastException at these casts.
                ComboGiftView(context, url as BeanComboList)
            }

            else -> {
                val url = url as String
                val suffix = FileUtils.getFileExtension(url)

                // The extension is lowercased first, so a name ending in .MP4 still gives "mp4"
                // and selects AnimGiftView.
                when (suffix.lowercase()) {
                    "mp4" -> {
                        AnimGiftView(context)
                    }

                    "pag" -> {
                        PAGGiftView(context)
                    }

                    else -> {
                        // An unsupported extension leaves no player and adds no view, so later
                        // play and listener calls are no-ops.
                        null
                    }
                }
            }
        }
        // The two -1 values are MATCH_PARENT, so the player view fills this frame.
        giftView?.let { addView(it.getView(), -1, -1) }
    }

    /**
     * Both end and fail clear this frame on the next main-loop pass, after the callback returns,
     * so a finished or failed effect leaves no view behind.
     */
    fun initPlayListener() {

        giftView?.initPlayListener(
            end = {
                post {
                    removeAllViews()
                }
            },
            fail = {
                post {
                    removeAllViews()
                }
            }
        )

    }

    /**
     * Reports false when no player is set.
     */
    fun isRunning() = giftView?.isRunning() ?: false

    fun setMute(isMute: Boolean) {
        giftView?.setMute(isMute)
    }

    fun startPlay(file: File) {
        giftView?.startPlay(file)
    }

    fun stopPlay() {
        giftView?.stopPlay()
    }

    /**
     * These set fields on the current player only, so call them after initView; a later initView
     * needs them set again.
     */
    fun setAnimEndListener(back: () -> Unit) {
        giftView?.animEnd = back
    }

    fun setAnimFailListener(back: () -> Unit) {
        giftView?.animFail = back
    }

    fun setAnimStartListener(back: () -> Unit) {
        giftView?.animStart = back
    }


    /**
     * Shared contract for the engine wrappers; animEnd, animStart and animFail are caller hooks
     * read by subclasses, separate from the lambdas given to initPlayListener.
     */
    abstract class BaseGiftView {

        var animEnd: (() -> Unit)? = null
        var animFail: (() -> Unit)? = null
        var animStart: (() -> Unit)? = null

        abstract fun startPlay(file: File)

        abstract fun stopPlay()

        abstract fun isRunning(): Boolean

        abstract fun setMute(isMute: Boolean)

        abstract fun getView(): View

        abstract fun initPlayListener(
            start: (() -> Unit)? = null,
            end: (() -> Unit)? = null,
            fail: (() -> Unit)? = null
        )

    }

    /**
     * Plays mp4 effect files through AnimView.
     */
    class AnimGiftView(context: Context) : BaseGiftView() {

        private val animView = AnimView(context)

        override fun isRunning() = animView.isRunning()

        override fun setMute(isMute: Boolean) {
            animView.setMute(isMute)
        }

        override fun startPlay(file: File) {
            animView.startPlay(file)
        }

        override fun stopPlay() {
            animView.stopPlay()
        }

        override fun getView(): View = animView
        override fun initPlayListener(
            start: (() -> Unit)?,
            end: (() -> Unit)?,
            fail: (() -> Unit)?
        ) {
            // Scale type and listener are only set here, so initPlayListener has to be called
            // before startPlay for them to apply.
            animView.enableVersion1(true)
            animView.setScaleType(ScaleType.CENTER_CROP)
            animView.setAnimListener(object : IAnimListener {
                override fun onVideoStart() {
                    start?.invoke()
                }

                // The immediate fail hook runs first; 100 ms later clicks are switched off and the
                // caller's animFail hook runs.
                override fun onFailed(errorType: Int, errorMsg: String?) {
                    fail?.invoke()
                    animView.postDelayed({
                        animView.setOnClickListener(null)
                        //关闭点击,避免重复点击
                        animView.isClickable = false
                        animFail?.invoke()
                    }, 100)
                }

                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

                }

                override fun onVideoDestroy() {

                }

                // Same two-stage order as failure: end now, then clicks off and animEnd after 100
                // ms.
                override fun onVideoComplete() {
                    end?.invoke()
                    animView.postDelayed({
                        //关闭点击,避免重复点击
                        animView.setOnClickListener(null)
                        animView.isClickable = false
                        animEnd?.invoke()
                    }, 100)

                }
            })
        }

    }

    /**
     * Plays Lottie JSON read from a file and tracks running state itself in isRun.
     */
    class JsonGiftView(context: Context) : BaseGiftView() {

        private val animView = LottieAnimationView(context)
        private var isRun = false

        override fun isRunning() = isRun

        override fun setMute(isMute: Boolean) {
        }

        override fun startPlay(file: File) {
            try {
                // Set before the file is read, so the catch block resets it if reading or parsing
                // throws.
                isRun = true
                val io = FileIOUtils.readFile2String(file)
                animView.setAnimationFromJson(io, file.name)
                animView.playAnimation()
            } catch (e: Exception) {
                isRun = false
                e.printStackTrace()
            }
        }

        /**
         * Cancelling a running animation reaches onAnimationCancel below, so a stop is reported
         * through the fail path.
         */
        override fun stopPlay() {
            animView.cancelAnimation()
            animView.clearAnimation()
            isRun = false
        }

        override fun getView(): View = animView
        override fun initPlayListener(
            start: (() -> Unit)?,
            end: (() -> Unit)?,
            fail: (() -> Unit)?
        ) {
            animView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // On a load failure the state is reset and, after 100 ms, listeners are removed and
            // animFail is called.
            animView.setFailureListener {
                Mloger.e("连击动画异常 : $it")
                fail?.invoke()
                isRun = false
                animView.postDelayed({
                    animView.removeAllAnimatorListeners()
                    animView.clearAnimation()
                    //关闭点击,避免重复点击
                    animView.isClickable = false
                    animFail?.invoke()
                }, 100)
            }
            animView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    start?.invoke()
                }

                override fun onAnimationEnd(animation: Animator) {
                    end?.invoke()
                    isRun = false

                    // All animator listeners are removed after the end, so initPlayListener must
                    // be called again before the next play to get callbacks.
                    animView.postDelayed({
                        animView.removeAllAnimatorListeners()
                        //关闭点击,避免重复点击
                        animView.isClickable = false
                        animEnd?.invoke()
                    }, 100)
                }

                // A cancel, such as one from stopPlay, is handled as a failure.
                override fun onAnimationCancel(animation: Animator) {
                    fail?.invoke()
                    isRun = false

                    animView.postDelayed({
                        animView.removeAllAnimatorListeners()
                        animView.clearAnimation()
                        //关闭点击,避免重复点击
                        animView.isClickable = false
                        animFail?.invoke()
                    }, 100)
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }
    }

    /**
     * Plays PAG files; start, end and cancel are forwarded directly to the lambdas passed to
     * initPlayListener.
     */
    class PAGGiftView(context: Context) : BaseGiftView() {
        val pagView = PAGView(context)
        override fun getView(): View = pagView

        override fun isRunning() = pagView.isPlaying

        override fun startPlay(file: File) {
            // The path must be set before play() so the view loads this file.
            pagView.path = file.path
            pagView.play()
        }

        override fun stopPlay() {
            pagView.stop()
        }

        override fun initPlayListener(
            start: (() -> Unit)?,
            end: (() -> Unit)?,
            fail: (() -> Unit)?
        ) {
            pagView.addListener(object : PAGView.PAGViewListener {
                override fun onAnimationUpdate(view: PAGView?) {

                }

                override fun onAnimationStart(view: PAGView?) {
                    start?.invoke()
                }

                override fun onAnimationEnd(view: PAGView?) {
                    end?.invoke()
                }

                // A cancel goes to the fail lambda, which in the container removes the view.
                override fun onAnimationCancel(view: PAGView?) {
                    fail?.invoke()
                }

                override fun onAnimationRepeat(view: PAGView?) {

                }

            })
        }

        /**
         * Mute has no effect for PAG playback here.
         */
        override fun setMute(isMute: Boolean) {
        }

    }


}
