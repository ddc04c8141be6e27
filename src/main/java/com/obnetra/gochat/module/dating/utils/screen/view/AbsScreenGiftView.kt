/*
 * Builds the entrance, exit and styling choices for gift banners, keyed on the sender's noble
 * level, with null read as level 0. setAnimatorSet combines a delayed fade-in and a later
 * fade-out. For noble senders it adds an endless vertical bob. The same level picks the PAG
 * background asset name and the text and stroke colours used by subclasses.
 */
package com.obnetra.gochat.module.dating.utils.screen.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import androidx.annotation.ColorInt

import com.obnetra.gochat.lib.api.arouter.bean.BeanTVScreen
import com.obnetra.gochat.lib.utils.color
import com.obnetra.gochat.lib.utils.ppx

abstract class AbsScreenGiftView(data: BeanTVScreen) : AbsScreenView(data) {


    /**
     * Builds the set with AnimatorSet.play(...).with(...), so all animators start together and are
     * staggered only by their startDelay. Level 0 example: fade in from 560 to 800 ms, fade out
     * from 2880 to 3000 ms.
     */
    override fun setAnimatorSet(): AnimatorSet {
        val animatorSet = AnimatorSet()
        animatorSet.play(
            alphaAnim(
                from = 0f, to = 1f, duration = 240,
                startDelay = showAlphaDelay(data.userNobleLevel)
            )
        )?.with(
            alphaAnim(
                from = 1f, to = 0f, duration = hideAlphaTime(data.userNobleLevel),
                startDelay = hideAlphaDelay(data.userNobleLevel)
            )
        )
            ?.apply {
                // The bob animation repeats forever and has no end of its own, so it is joined
                // only for levels above 0.
                if (isNoble) {
                    this.with(transAnim())
                }
            }
        return animatorSet

    }

    /**
     * Both branches give 560 ms, so every level gets the same fade-in delay.
     */
    private fun showAlphaDelay(userNobleLevel: Int?): Long {
        val delay = when (userNobleLevel ?: 0) {
            0 -> 560L
            else -> 560L
        }

        return delay
    }

    /**
     * Level 0 fades out over 120 ms; every other value, negatives included, takes 200 ms.
     */
    private fun hideAlphaTime(userNobleLevel: Int?): Long {
        val time = when (userNobleLevel ?: 0) {
            0 -> 120L
            1 -> 200L
            2 -> 200L
            3 -> 200L
            4 -> 200L
            5 -> 200L
            6 -> 200L
            else -> 200L
        }
        return time
    }

    /**
     * Level 5 fades out at 3840 ms, level 0 at 2880 ms, and every other value at 5800 ms.
     */
    private fun hideAlphaDelay(userNobleLevel: Int?): Long {
        val delay = when (userNobleLevel ?: 0) {
            0 -> 2880L
            1 -> 5800L
            2 -> 5800L
            3 -> 5800L
            4 -> 5800L
            5 -> 3840L
            6 -> 5800L
            else -> 5800L
        }
        return delay
    }

    private fun transAnim(): ObjectAnimator {
        // Moves down by ppx(7) and back to 0 within each 960 ms cycle.
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, ppx(7).toFloat(), 0f)
        animator.duration = 960
        animator.repeatCount = ObjectAnimator.INFINITE
        return animator
    }

    override val playScreenBg: String
        get() {
            // Levels 1 to 5 map to their own asset. Level 0 and null use the normal asset, and any
            // other value, including negatives and levels above 6, falls to screen_vip6.pag.
            return when (data.userNobleLevel ?: 0) {
                0 -> "screen_normal.pag"
                1 -> "screen_vip1.pag"
                2 -> "screen_vip2.pag"
                3 -> "screen_vip3.pag"
                4 -> "screen_vip4.pag"
                5 -> "screen_vip5.pag"
                else -> "screen_vip6.pag"
            }
        }

    @ColorInt
    protected fun getTextStrokeColor(): Int {
        // Only level 0 gets a visible stroke; noble levels get a transparent stroke.
        val color =
            if ((data.userNobleLevel ?: 0) == 0) color(com.obnetra.gochat.lib.common.R.color.blue_007EFF) else color(com.obnetra.gochat.lib.tool.R.color.transparent)
        return color
    }

    @ColorInt
    protected fun getTextColor(): Int {
        val color =
            if ((data.userNobleLevel ?: 0) == 0) color(com.obnetra.gochat.lib.common.R.color.yellow_ffff27) else color(com.obnetra.gochat.lib.common.R.color.yellow_ffd364)
        return color
    }
}
