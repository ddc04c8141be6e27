/*
 * Shows a speaking indicator over an avatar. If no ripple is set, it loops a default animation in
 * lvSp; otherwise it plays a ripple SVGA file in svgaWave. Callers first set the ripple with
 * setSoundRipple, which looks up a local file or downloads one in the background, then stores
 * nowRippleId and nowRipplePath. playSoundWaveAnim and stopSoundWaveAnim choose the view by
 * whether nowRippleId is null, and svgaWave enters and leaves through transAnim's 200 ms fade and
 * scale. setSoundVisibility(false) clears all ripple state, so the next play falls back to the
 * default animation.
 */
package com.obnetra.gochat.lib.common.widget.avatar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.obnetra.gochat.lib.api.arouter.bean.BeanAvatarFrame
import com.obnetra.gochat.lib.api.arouter.bean.BeanUserInfo
import com.obnetra.gochat.lib.common.databinding.ViewMicSoundRippleBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.loadSVGA
import com.obnetra.gochat.lib.utils.MTimeUtils
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger

class SoundRippleM(context: Context, val attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private var nowRippleId: Int? = null
    private var nowRipplePath: String? = null
    /**
     * True from the start of a stop's hide animation until that animation ends or is cancelled. It
     * lets playSoundWaveAnim restart the ripple even though svgaWave still reports that it is
     * animating.
     */
    private var isHiding = false
    /**
     * The most recently requested ripple id. Download callbacks compare against it so that a
     * download finishing for an id that has since been replaced is ignored.
     */
    private var pendingRippleId: Int? = null

    private val binding =
        ViewMicSoundRippleBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    fun setSoundWaveHide() {
        setSoundVisibility(false)
    }

    fun setSoundWaveShow() {
    }


    fun setSoundVisibility(visibi: Boolean) {
        if (visibi) {
            binding.svgaWave.visible()
            binding.lvSp.visible()
        } else {
            nowRippleId = null
            pendingRippleId = null
            nowRipplePath = null
            binding.svgaWave.stopAnimation()
            binding.svgaWave.clearAnimation()
            binding.svgaWave.setImageDrawable(null)
            // A repeat count of 0 stops the looping set up in playSoundWaveAnim.
            binding.lvSp.repeatCount = 0
            binding.lvSp.clearAnimation()
            binding.svgaWave.gone()
            binding.lvSp.gone()
        }
    }

    /**
     * A null user clears both ids but leaves the path and the views as they are.
     */
    fun setSoundRipple(userInfo: BeanUserInfo?) {
        if (userInfo == null) {
            nowRippleId = null
            pendingRippleId = null
            return
        }
        userInfo.item?.ripple?.also {
            var rTmp: BeanAvatarFrame? = it
            // An expired ripple is treated as if the user had none.
            if (MTimeUtils.isExpire(it.expired)) {
                rTmp = null
            }

            rTmp?.also {
                downRipple(it.id, false)
                return
            }
        }

        // Reached when there is no ripple or it has expired, so playSoundWaveAnim will use the
        // default animation.
        nowRippleId = null
        nowRipplePath = null
        pendingRippleId = null

    }

    fun setSoundRipple(rippleId: Int, isPlay: Boolean = false) {
        downRipple(rippleId, isPlay)
    }

    fun playSoundWaveAnim() {
        if (nowRippleId == null) {
            if (binding.svgaWave.isVisible) {
                binding.svgaWave.setImageDrawable(null)
                binding.svgaWave.gone()
            }
            if (!binding.lvSp.isVisible) {
                binding.lvSp.visible()
            }
            // Returning here keeps an animation that is already running from restarting.
            if (binding.lvSp.isAnimating) {
                return
            }
            Mloger.D("======= playSoundWaveAnim =======")
            // -1 makes the animation repeat without end.
            binding.lvSp.repeatCount = -1
            binding.lvSp.playAnimation()
        } else {
            if (binding.lvSp.isVisible) {
                binding.lvSp.repeatCount = 0
                binding.lvSp.clearAnimation()
                binding.lvSp.gone()
            }
            if (!binding.svgaWave.isVisible) {
                binding.svgaWave.visible()
            }
            // While a hide is running, the code continues so the ripple is reloaded and faded back
            // in.
            if (binding.svgaWave.isAnimating && !isHiding) {
                return
            }
            Mloger.D("===playSoundWaveAnim22       $nowRipplePath")
            nowRipplePath?.also {
                // Cancelling first fires the hide's end callback, which clears the image. That
                // callback runs before loadSVGA, so the new image is not wiped.
                animatorSet?.cancel()
                binding.svgaWave.loadSVGA(it)
                transAnim(true)
            }
        }
    }

    fun stopSoundWaveAnim() {
        if (nowRippleId == null) {
            binding.lvSp.repeatCount = 0
            binding.lvSp.clearAnimation()
        } else {
            // This flag is cleared in the end callback, which transAnim runs on both end and
            // cancel.
            isHiding = true
            transAnim(false) {
                isHiding = false
                binding.svgaWave.stopAnimation()
                binding.svgaWave.clearAnimation()
                binding.svgaWave.setImageDrawable(null)
            }
        }
    }

    private fun downRipple(id: Int?, isPlay: Boolean = false) {
        id?.also {
            // This is set before the same-id check, so repeating the current id also cancels any
            // older download still in flight.
            pendingRippleId = id
            if (nowRippleId == it) {
                return
            } else {
                mLaunch {
                    // A local file is used directly. Otherwise the file is downloaded, and the
                    // failure callback does nothing, so the previous ripple stays in place.
                    PendantUtils.getLocalPendantPath(id)?.also {
                        nowRippleId = id
                        nowRipplePath = it
                        if (isPlay) {
                            mLaunch(mMain) {
                                playSoundWaveAnim()
                            }
                        }
                    } ?: PendantUtils.downPendant(it,
                        {
                            // Ignores this download if a different id was requested while it was
                            // running.
                            if (pendingRippleId != id) return@downPendant
                            nowRippleId = id
                            nowRipplePath = it
                            if (isPlay) {
                                mLaunch(mMain) {
                                    playSoundWaveAnim()
                                }
                            }
                        }, {
                        }
                    )
                }
                return
            }
        }
    }

    private var animatorSet: AnimatorSet? = null

    /**
     * Cancels any running set first, so only one show or hide runs at a time. Both the end and
     * cancel listeners run end, so cleanup happens even when the animation is interrupted.
     */
    fun transAnim(isShow: Boolean, end: (() -> Unit)? = null) {
        val animatorSet = animatorSet
        animatorSet?.cancel()
        this.animatorSet = null

        val listener: Animator.AnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                end?.invoke()
                this@SoundRippleM.animatorSet?.removeAllListeners()
            }

            override fun onAnimationCancel(animation: Animator) {
                end?.invoke()
                this@SoundRippleM.animatorSet?.removeAllListeners()
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        }

        // For example, a show goes from alpha 0 and scale 0.8 to alpha 1 and scale 1; a hide runs
        // the same values in reverse.
        val alpha = if (isShow) 0f else 1f
        val endAlpha = if (isShow) 1f else 0f
        val scale = if (isShow) 0.8f else 1f
        val endScale = if (isShow) 1f else 0.8f

        this@SoundRippleM.animatorSet = AnimatorSet()
        val first = ObjectAnimator.ofFloat(binding.svgaWave, "alpha", alpha, endAlpha)
        val two = ObjectAnimator.ofFloat(binding.svgaWave, "scaleX", scale, endScale)
        val three =
            ObjectAnimator.ofFloat(binding.svgaWave, "scaleY", scale, endScale)

        // Alpha, scaleX and scaleY play together over 200 ms.
        this@SoundRippleM.animatorSet?.setDuration(200)?.play(first)?.with(two)?.with(three)
        this@SoundRippleM.animatorSet?.addListener(listener)
        this@SoundRippleM.animatorSet?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling here fires onAnimationCancel, so a pending hide still clears svgaWave.
        animatorSet?.cancel()
        animatorSet = null
    }

}
