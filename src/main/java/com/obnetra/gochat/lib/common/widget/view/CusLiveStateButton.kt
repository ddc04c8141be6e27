/*
 * Draws a live-preview action button whose look follows one of four integer states: setState
 * records the state and runs the matching private styling method, while setData picks the state
 * from three flags. Only the in-progress state shows the Lottie icon and a gradient strip that
 * slides across via a view animation; every other state hides both and stops their animations.
 * Clicks are debounced and pass the current state to the callback from setClickListener, so the
 * caller decides what a tap means.
 */
package com.obnetra.gochat.lib.common.widget.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.base.utils.LanguageHelper
import com.obnetra.gochat.lib.common.R
import com.obnetra.gochat.lib.common.databinding.ViewLiveStateButtonBinding
import com.obnetra.gochat.lib.common.gone
import com.obnetra.gochat.lib.common.setOnDebouncedClickListener
import com.obnetra.gochat.lib.common.visible
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx
import com.obnetra.gochat.lib.utils.string

class CusLiveStateButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    companion object {
        /**
         * 无状态(视为未订阅)
         */
        const val STATE_NONE = 256

        /**
         * 直播预告进行中状态
         */
        const val STATE_IN_PROGRESS = 257

        /**
         * 已订阅状态
         */
        const val STATE_SUBSCRIBED = 258

        /**
         * 创建者状态
         */
        const val STATE_FOUNDER = 259
    }

    private var currentState = STATE_NONE
    private var mCallback: ((Int) -> (Unit))? = null
    private lateinit var binding: ViewLiveStateButtonBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_live_state_button, this)
        binding = ViewLiveStateButtonBinding.bind(this)
        // Starts in STATE_NONE, so a fresh button shows the subscribe label until the caller sets
        // a state.
        setState(currentState)
        binding.root.setOnDebouncedClickListener {
            // Nothing happens on click until setClickListener has been called.
            mCallback?.invoke(currentState)
        }
    }

    private fun setLiveProgressState() {
        setBackgroundResource(R.drawable.rect_purple_9e6aff_round8)
        val viewTranslate = binding.viewTranslate
        setGradientBackground(viewTranslate)
        binding.tvLiveAction.setTextColor(com.obnetra.lib_track.R.color.white.color)
        binding.tvLiveAction.setText(R.string.dating_live_preview_state_join.string)
        binding.lavAnim.visible()
        binding.lavAnim.playAnimation()
        binding.viewTranslate.visible()
        startTranslateAnima()
    }

    private fun setLiveSubscribeState() {
        binding.lavAnim.gone()
        binding.viewTranslate.gone()
        binding.viewTranslate.clearAnimation()
        binding.lavAnim.cancelAnimation()
        setBackgroundResource(R.drawable.rect_purple_9e6aff_round8)
        binding.tvLiveAction.setText(R.string.dating_live_preview_state_subscribe.string)
        binding.tvLiveAction.setTextColor(com.obnetra.lib_track.R.color.white.color)
    }

    private fun setLiveSubscribedState() {
        binding.lavAnim.gone()
        binding.viewTranslate.gone()
        binding.viewTranslate.clearAnimation()
        binding.lavAnim.cancelAnimation()
        setBackgroundResource(R.drawable.rect_black_2f2f31_05_round8)
        binding.tvLiveAction.setText(R.string.dating_live_preview_state_subscribed.string)
        binding.tvLiveAction.setTextColor(R.color.theme_design_G_color1.color)
    }

    /**
     * Like the other non-progress states, this one hides viewTranslate.
     */
    private fun setLiveFounderState() {
        binding.lavAnim.gone()
        binding.viewTranslate.gone()
        binding.viewTranslate.clearAnimation()
        binding.lavAnim.cancelAnimation()
        // Founder and subscribed share the dark background and G_color1 text and differ only in
        // the label.
        setBackgroundResource(R.drawable.rect_black_2f2f31_05_round8)
        binding.tvLiveAction.setText(R.string.dating_live_preview_state_delete.string)
        binding.tvLiveAction.setTextColor(R.color.theme_design_G_color1.color)
    }

    fun setClickListener(callback: ((Int) -> Unit)) {
        mCallback = callback
    }

    fun setState(state: Int) {
        currentState = state
        // Values other than the four constants only update currentState and leave the current
        // styling and animations as they were.
        when (state) {
            STATE_IN_PROGRESS -> setLiveProgressState()
            STATE_NONE -> setLiveSubscribeState()
            STATE_SUBSCRIBED -> setLiveSubscribedState()
            STATE_FOUNDER -> setLiveFounderState()
        }
    }

    fun refreshAnim(){
        // Does nothing in other states, where viewTranslate is hidden.
        if(currentState== STATE_IN_PROGRESS)
        startTranslateAnima()
    }

    private fun startTranslateAnima(){

// Picks the right-to-left slide when the layout is RTL; either way the duration is forced to 3000
// ms, overriding the anim resource.
val anim = if (LanguageHelper.isRtl()){
    AnimationUtils.loadAnimation(context, R.anim.anim_rtl_translate_in)
}else{
    AnimationUtils.loadAnimation(context, R.anim.anim_translate_in)
}
        anim.duration = 3000
        binding.viewTranslate.startAnimation(anim)
    }


    private fun setGradientBackground(view: View) {
        // Transparent at both ends with two pink stops in the middle, so the strip is a pink band
        // fading out left and right.
        val colors = intArrayOf(R.color.transparent.color, R.color.pink_ff8e6a.color, R.color.pink_ff8e6a.color, R.color.transparent.color)
        view.background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
        runCatching {
            // The width is set in a posted block so this button's width is read after layout; the
            // strip becomes twice as wide as the button.
            binding.viewTranslate.post {
                val params = view.layoutParams
                params.width = this.width * 2
                view.layoutParams = params
            }
        }
    }


    fun setData(isFounder: Boolean, isSubscribe: Boolean, isProgress: Boolean) {
        // Founder wins over everything, then in-progress, then subscribed; for example isFounder
        // false, isSubscribe true, isProgress true gives STATE_IN_PROGRESS.
        setState(
            if (isFounder) {
                STATE_FOUNDER
            } else if (isProgress) {
                STATE_IN_PROGRESS
            } else if (isSubscribe) {
                STATE_SUBSCRIBED
            } else {
                STATE_NONE
            }
        )
    }

    /**
     * 设置字体大小和是否加粗
     */
    fun setTextSizeAndBold(size: Float, isBold: Boolean) {
        binding.tvLiveAction.paint.isFakeBoldText = isBold
        // The size is taken in points, not sp, so callers must pass a point value.
        binding.tvLiveAction.setTextSize(TypedValue.COMPLEX_UNIT_PT, size)
    }

    fun closerTextAndLottieMargin() {
        val lp = binding.lavAnim.layoutParams
        (lp as LinearLayout.LayoutParams).apply {
            marginEnd = -4.ppx
            marginStart = -8.ppx
        }
        binding.lavAnim.layoutParams = lp
    }
}
