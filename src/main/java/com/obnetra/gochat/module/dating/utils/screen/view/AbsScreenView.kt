/*
 * Drives the life cycle of one floating screen banner, from entrance through optional marquee to
 * exit. startAnim stores the end callback, hides the view, starts the PAG gift animation and calls
 * startInAnim. The entrance leads to startMarquee. That either waits 3 s or runs the content
 * view's marquee, whose end callback is onMarqueeAniEnd. Both paths end in startOutAnim, which
 * hides the view and fires the stored callback once. Subclasses supply the views, the content
 * checks and may call goRoom to jump to the advertised room.
 */
package com.obnetra.gochat.module.dating.utils.screen.view

import com.obnetra.gochat.lib.api.arouter.provider.gifts
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.obnetra.gochat.lib.api.arouter.AroHelper
import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.invisible
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.common.widget.MarqueeTextView
import com.obnetra.gochat.lib.common.widget.dialog.ConfirmCancelDialog
import com.obnetra.gochat.lib.imgload.glide.loadImage
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string
import com.obnetra.gochat.module.dating.R
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper
import com.tencent.mars.xlog.Mloger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.libpag.PAGImageView

abstract class AbsScreenView(var data: BeanTVScreen) : MarqueeTextView.OnMarqueeAniListener {

    abstract fun initUI()

    open val contentView: MarqueeTextView?
        get() = null
    abstract val ftGift: View

    abstract val avGift: PAGImageView

    abstract val view: View
    abstract val playScreenBg: String

    /**
     * Text handed to the marquee; when it is null, an empty string is passed.
     */
    var mContent: SpannableStringBuilder? = null
    protected fun loadGift(ivGift: ImageView) {
        // Looks up the gift by data.giftId; an unknown id leaves the ImageView untouched.
        val gift = AroHelper.Mine.getGiftProvider().gifts[data.giftId]
        if (gift != null) {
            ivGift.loadImage(gift.staticSrc)
        }
    }

    protected fun goRoom() {
        // Only jumpType 1 is handled. Every other value just logs an error and does nothing.
        if (data.jumpType == 1) {
            goVoiceChatRoom()
        } else {
            Mloger.e("飘屏跳转，未知的跳转房间类型   ${data.jumpType},eg 1:语聊房,2:游戏房")
        }
    }

    private fun goVoiceChatRoom() {
        if (data.roomId == null) return

        // While a voice chat is active and isFloat is false, a banner for the current room is
        // ignored.
        if (VoiceChatHelper.getInstance().isVoiceChatIng && !VoiceChatHelper.getInstance()
                .isFloat
        ) {
            if (data.roomId != null && data.roomId == VoiceChatHelper.getInstance().voiceChatId) {
                return
            }
        }
        // The same room in any other state is entered directly, without asking for confirmation.
        if (data.roomId != null && data.roomId == VoiceChatHelper.getInstance().voiceChatId) {
            VoiceChatHelper.getInstance().goVoiceChatByScreen(ActivityUtils.getTopActivity(),data.roomId!!)
            return
        }
        // Any other room needs the user to confirm before goVoiceChatByScreen runs on the top
        // activity.
        ConfirmCancelDialog().setTitle(string(R.string.dating_room_float_q_title))
            .setContent(string(R.string.dating_room_float_q_content))
            .setConfirmListener {
                VoiceChatHelper.getInstance().goVoiceChatByScreen(ActivityUtils.getTopActivity(),data.roomId!!)
            }
            .show(ActivityUtils.getTopActivity())
    }

    @Deprecated("")
    open fun setAnimatorSet(): AnimatorSet {
        return AnimatorSet()
    }

    /**
     * True only for noble senders whose banner is a ScreenNormalGiftView; this selects the
     * fade-only entrance and exit.
     */
    fun isVipGift(): Boolean = isNoble && this is ScreenNormalGiftView

    private var mOnAnimEnd: (() -> Unit)? = null
    fun startAnim(onEnd: () -> Unit) {
        // Runs on the main dispatcher because it changes view visibility and alpha before the
        // entrance starts.
        mLaunch(Dispatchers.Main) {
            mOnAnimEnd = onEnd
            invisible(view)
            invisible(ftGift)
            // Alpha starts at 0 so nothing flashes before the entrance animation or the next-frame
            // post makes the view visible.
            view.alpha = 0f
            // Registers this object so onMarqueeAniEnd can start the exit when the marquee
            // finishes.
            contentView?.setMarqueeAniListener(this@AbsScreenView)
            val avGift = this@AbsScreenView.avGift
            avGift.setRepeatCount(-1)
            withContext(Dispatchers.IO) {
                avGift.play()
            }
            startInAnim()
        }
    }

    private fun startInAnim() {
        Mloger.d("startInAnim isVip: ${isVipGift()} isNoble: $isNoble isGift: ${this is ScreenNormalGiftView}")
        // VIP path: the gift frame fades in over 240 ms after a 560 ms delay while the whole view
        // bobs forever. The frame is made visible at 560 ms, and the marquee starts 1000 ms in.
        if (isVipGift()) {
            ftGift.alpha = 0f
            val inAnim = alphaAnim(0f, 1f, 240, 560, ftGift)
            AnimatorSet().apply {
                play(waveAnim()).with(inAnim)
                start()
            }
            ftGift.postDelayed({ visible(ftGift) }, 560)
            view.post {
                view.apply {
                    this.alpha = 1f
                    Mloger.d("startInAnim: ${ftGift.alpha}")
                    visible(view)
                }
            }
            view.postDelayed({ startMarquee() }, 1000)
        } else {
            // Normal path: slides in from beyond the left edge by the screen width plus ppx(374)
            // and fades in over 300 ms. The marquee starts only when this animation ends.
            val animTrans =
                transAnim(-ScreenUtils.getScreenWidth().toFloat() - ppx(374), 0f)
            val animAlpha = alphaAnim(0f, 1f)
            AnimatorSet().apply {
                play(animTrans).with(animAlpha)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        visible(view)
                        visible(ftGift)
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        startMarquee()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                start()
            }
        }
        Mloger.d("开始进场")
    }

    private fun startMarquee() {
        val contentView = this.contentView
        val contentTooLong = isContentTooLong()
        Mloger.d("开始跑马灯 contentTooLong: $contentTooLong contentView: $contentView")
        // The timed exit is used only when the content is not too long and there is no content
        // view. With a content view, the marquee runs even for short text and its end callback
        // starts the exit.
        if (!contentTooLong && contentView == null) {
            view.postDelayed({ startOutAnim() }, 3000)
        } else {
            val content = mContent?.toString() ?: ""
            val imageCount = contentImageCount()
            view.postDelayed({
                contentView!!.startMarquee(
                    content,
                    imageCount
                )
            }, 1000)
        }
    }


    private fun startOutAnim() {
        Mloger.d("开始退场 startOutAnim")
        // The slide-out target is one screen width to the right; VIP banners skip the slide and
        // only fade.
        val outAnim = transAnim(0f, ScreenUtils.getScreenWidth().toFloat())
        val alphaAnim = alphaAnim(1f, 0f)
        AnimatorSet().apply {
            if (isVipGift()) {
                play(alphaAnim)
            } else {
                play(outAnim).with(alphaAnim)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // Hides the view, then clears the callback after invoking it so the caller is
                // notified once.
                override fun onAnimationEnd(animation: Animator) {
                    gone(view)
                    mOnAnimEnd?.invoke()
                    mOnAnimEnd = null
                    Mloger.d("退场结束 startOutAnim")
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Defaults to a 300 ms animation with no delay on this banner's root view.
     */
    open fun alphaAnim(
        from: Float, to: Float,
        duration: Long = 300, startDelay: Long = 0,
        view: View = this.view
    ): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, "alpha", from, to)
        animator.duration = duration
        animator.startDelay = startDelay
        return animator
    }

    open fun transAnim(
        start: Float, end: Float,
        duration: Long = 300, startDelay: Long = 0,
        view: View = this.view
    ): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, "translationX", start, end)
        animator.duration = duration
        animator.startDelay = startDelay
        return animator
    }

    /**
     * Subclasses override this to force the marquee path; the base says content fits.
     */
    open fun isContentTooLong(): Boolean {
        return false
    }

    /**
     * Passed to startMarquee along with the content; the base reports no images.
     */
    open fun contentImageCount(): Int {
        return 0
    }

    private fun waveAnim(): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, ppx(7).toFloat(), 0f)
        animator.duration = 960
        animator.repeatCount = ObjectAnimator.INFINITE
        return animator
    }

    override fun onMarqueeAniEnd() {
        // Waits one more second after the marquee ends before starting the exit.
        view.postDelayed({ startOutAnim() }, 1000)
    }

    /**
     * Dropping the callback means a later exit still hides the view but notifies no one.
     */
    fun reset() {
        mOnAnimEnd = null
    }

    /**
     * Any level above 0 counts as noble; null counts as 0.
     */
    protected val isNoble: Boolean
        get() = (data.userNobleLevel ?: 0) > 0

}
