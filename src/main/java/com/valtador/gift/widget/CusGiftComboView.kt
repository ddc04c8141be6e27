/*
 * Shows a gift combo button that lets the user resend the same gift within a six-second window.
 * setSendGiftParam stores the gift, shows the view, plays the combo animation and restarts the
 * countdown, and each tick moves the animation's progress and a remaining-time counter. A tap
 * restarts the window, disables the button and passes the current gift to the send callback; the
 * caller then re-enables it through setSendGiftParam or setComboFail. When the countdown ends, the
 * end callback fires and the view is hidden.
 */
package com.valtador.gift.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.obnetra.gochat.lib.api.arouter.bean.BeanSendGiftParam
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.imgload.glide.ImageLoader
import com.obnetra.gochat.lib.utils.MIO
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.tencent.mars.xlog.Mloger
import com.valtador.gift.R
import com.valtador.gift.databinding.ViewCusGiftComboBinding

import kotlinx.coroutines.withContext

class CusGiftComboView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * The gift and order of the running combo; every callback receives it, so it is null until the
     * first setSendGiftParam.
     */
    internal var sendGiftParam: BeanSendGiftParam? = null

    private val combo_time_limit = 6 * 1000L
    /**
     * Built once in init and restarted from setSendGiftParam, the tap handler and setComboFail, so
     * each of them grants a fresh six seconds.
     */
    private val timer: CountDownTimer
    private lateinit var binding: ViewCusGiftComboBinding
    private var onGiftEndCombo: ((BeanSendGiftParam?) -> Unit)? = null
    private var onGiftSendClick: ((BeanSendGiftParam?) -> Unit)? = null
    private var onVisibleChange: ((Boolean) -> Unit)? = null

    companion object {
        const val SCALE_MAX = 1f
        const val SCALE_MIN = 0.7f


    }

    /**
     * Reset to true whenever the timer finishes and hides the view.
     */
    private var isNormal: Boolean = true

    init {
        LayoutInflater.from(context).inflate(R.layout.view_cus_gift_combo, this)
        // Binds to the children just inflated into this view, so the inflate has to come first.
        binding = ViewCusGiftComboBinding.bind(this)
        with(binding) {
            // Asks the combo animation to ignore the system's disabled-animation setting.
            lavCombo.setIgnoreDisabledSystemAnimations(true)
        }
        timer = object : CountDownTimer(combo_time_limit, 100) {
            override fun onTick(millisUntilFinished: Long) {
                // Fraction of the window elapsed, for example 1500 ms gone of 6000 gives progress
                // 0.25.
                val progress = (combo_time_limit - millisUntilFinished) * 1f / combo_time_limit
                binding.lavCombo.progress = progress
                // Remaining time in 100 ms units, so 4530 ms left shows 45.
                val surplus = millisUntilFinished / 100
                binding.tvComboCount.text = "$surplus"
                // Once under two units (200 ms) remain, the button takes no more taps before
                // onFinish hides the view.
                if (surplus < 2) {
                    binding.lavCombo.isEnabled = false
                }
            }

            override fun onFinish() {
                clearAnimAndGone(false)
            }
        }
        // Taps closer than 100 ms apart are dropped; each accepted tap keeps the button disabled
        // until the caller answers.
        binding.lavCombo.setOnDebouncedClickListener(100) {
            timer.cancel()
            timer.start()
            isEnabled = false
            binding.lavCombo.isEnabled = false
            onGiftSendClick?.invoke(sendGiftParam)
        }
    }

    private fun setScaleSize(millisUntilFinished: Long) {
        if (millisUntilFinished > 14 * 1000L) {
            if (isNormal) return
            isNormal = true
            startScaleAnim(SCALE_MIN, SCALE_MAX, 300, false)
            return
        }
        if (!isNormal) return
        isNormal = false
        startScaleAnim(SCALE_MAX, SCALE_MIN, 300)


    }


    /**
     * Acts only while visible and always notifies the end callback; with the default isAnim = true
     * the view stays shown and the timer keeps running.
     */
    fun clearAnimAndGone(isAnim: Boolean = true) {
        if (visibility == View.VISIBLE) {
            onGiftEndCombo?.invoke(sendGiftParam)
            if (!isAnim) {
                isNormal = true
                timer.cancel()
                gone()
            }
        }

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.lavCombo.clearAnimation()
        // Stops ticks from updating views once detached.
        timer.cancel()

    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Every visibility change, including gone() from clearAnimAndGone, is reported to the
        // listener.
        onVisibleChange?.invoke(visibility == View.VISIBLE)
    }

    fun setOnSendGiftComBoClick(click: (BeanSendGiftParam?) -> Unit) {
        onGiftSendClick = click

    }

    fun setEndGiftComBo(endCombo: (BeanSendGiftParam?) -> Unit) {
        onGiftEndCombo = endCombo

    }

    fun setonVisibleChangeListener(click: ((Boolean) -> Unit)) {
        onVisibleChange = click
    }

    fun setSendGiftParam(gift: BeanSendGiftParam) {
        // Captured before the overwrite so the image is reloaded only when the gift picture
        // actually changes.
        val giftSrc = sendGiftParam?.gift?.staticSrc
        // a new order ends the running combo
        if (sendGiftParam?.orderNo?.isNotEmpty() == true && sendGiftParam?.orderNo != gift.orderNo) {
            onGiftEndCombo?.invoke(sendGiftParam)
        }
        sendGiftParam = gift
        Mloger.i("setSendGiftParam :${gift.orderNo}")
        // Re-enables the button that the tap handler disabled; the view's own isEnabled is left
        // unchanged here.
        binding.lavCombo.isEnabled = true
        timer.cancel()
        timer.start()
        visible()
        binding.lavCombo.playAnimation()
        if (visibility == View.VISIBLE) {
            if (giftSrc != gift.gift.staticSrc) {
                updateLavImg()
            }
        }
    }

    /**
     * Called when a send fails: re-enables the view and button and grants a full new window.
     */
    fun setComboFail() {
        isEnabled = true
        binding.lavCombo.isEnabled = true
        timer.cancel()
        timer.start()
    }

    /**
     * Decodes the gift picture on the MIO dispatcher, then on the main dispatcher replaces the
     * animation's "image_0" image with it.
     */
    private fun updateLavImg() {
        sendGiftParam?.gift?.staticSrc?.let {
            mLaunch(mMain) {
                val bitmap = withContext(MIO) {
                    var img = ImageLoader.default
                        .getUrlBitmapMin(sendGiftParam?.gift?.staticSrc!!, 300)
                    // mirror the gift image for right-to-left layouts
                    if(LanguageHelper.isRtl()){
                        img?.let {
                            val matrix = Matrix()
                            matrix.setScale(-1f,1f)
                            img =  Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, false)
                        }
                    }
                    img


                }
                // A null decode result leaves the current image in place.
                bitmap?.let {
                    binding.lavCombo.updateBitmap("image_0", it)
                }
            }
        }
    }
    /**
     * Scales this view on both axes together, for example 1f to 0.7f over 300 ms; isClear first
     * clears any view animation.
     */
    fun startScaleAnim(from: Float, to: Float, time: Long, isClear:Boolean=true,
                       animR:((AnimatorSet)->Unit)?=null) {
        if(isClear){
            clearAnimation()
        }
        val animSet = AnimatorSet()
        animSet.playTogether(
            ObjectAnimator.ofFloat(this, "scaleX", *floatArrayOf(from, to)),
            ObjectAnimator.ofFloat(this, "scaleY", *floatArrayOf(from, to))
        )
        animSet.duration = time
        // Lets the caller add listeners or settings before the set starts.
        animR?.invoke(animSet)
        animSet.start()
    }

}
