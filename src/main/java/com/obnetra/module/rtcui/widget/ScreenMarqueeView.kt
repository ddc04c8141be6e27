/*
 * A text carousel that flips between TextViews every five seconds using the module's in and out
 * animations. isVoiceCall adds one hint line. setViews appends a list of lines, starts flipping,
 * and later drops the hint if it was the only child beforehand.
 */
package com.obnetra.module.rtcui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import android.widget.ViewFlipper
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mLaunch
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.module.rtcui.R

/**
 * 文字轮播控件
 */
class ScreenMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ViewFlipper(context, attrs) {
    /**
     * 视图之间的切换间隔时间
     */
    private val interval = 5000
    /**
     * This stays false, so the durations from the animation resources remain in use and
     * animDuration is never applied.
     */
    private var isSetAnimDuration = false
    private val animDuration = 100L

    init {
        flipInterval = interval
        var `in`: Animation =
            AnimationUtils.loadAnimation(context, R.anim.anim_in)
        if (isSetAnimDuration) `in`.duration = animDuration
        inAnimation = `in`
        var out: Animation =
            AnimationUtils.loadAnimation(context, R.anim.anim_out)
        if (isSetAnimDuration) out.duration = animDuration
        outAnimation = out
    }

    fun isVoiceCall(isVoice: Boolean){
        if (isVoice)
            addView(setViewUI("语音匹配时长越长，积分越多"))
        else
            addView(setViewUI("视频匹配时长越长，积分越多"))
    }

    fun setViews(data: List<String>){
        if (data.isEmpty()) return
        // An empty list changes nothing. Two or more children are all cleared, so a single child
        // is treated as the hint from isVoiceCall. With a hint and three strings, the flipper
        // holds four views at first.
        if (childCount > 1)removeAllViews()
        val hasHint = childCount == 1
        data.forEach {
            addView(setViewUI(it))
        }
        startFlipping()
        mLaunch(mMain) {
            // After one interval a kept hint at index 0 is dropped. In the example that leaves the
            // three items.
            mDelay(interval.toLong())
            if (hasHint) removeViewAt(0)
        }

    }

    private fun setViewUI(it: String): View {
        return TextView(context).apply {
            width = -1
            gravity = Gravity.CENTER
            text= it
            textSize = 11F
            setTextColor(color(com.obnetra.gochat.lib.common.R.color.black_2f2f31_50))
        }
    }
}
