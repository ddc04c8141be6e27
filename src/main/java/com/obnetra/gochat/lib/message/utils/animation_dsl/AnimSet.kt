package com.obnetra.gochat.lib.message.utils.animation_dsl

import android.animation.AnimatorSet
import android.animation.TimeInterpolator
import android.animation.ValueAnimator

/**
 * A small DSL over AnimatorSet: animSet { anim { values = ...; duration = ...; action = { } }; start() }.
 * Each anim is a ValueAnimator over int or float values that hands every value to its action;
 * the anims of a set play together.
 */
class AnimSet {
    val animatorSet = AnimatorSet()
    private val anims = mutableListOf<Anim>()

    fun anim(block: Anim.() -> Unit): Anim {
        val anim = Anim().apply(block)
        anims.add(anim)
        return anim
    }

    fun start() {
        animatorSet.playTogether(anims.map { it.build() })
        animatorSet.start()
    }

    fun cancel() {
        animatorSet.cancel()
    }

    class Anim {
        /** IntArray or FloatArray of the values to run through */
        var values: Any? = null
        var interpolator: TimeInterpolator? = null
        var duration: Long = 300L
        var delay: Long = 0L
        var action: ((Any) -> Unit)? = null

        internal fun build(): ValueAnimator {
            val animator = when (val v = values) {
                is IntArray -> ValueAnimator.ofInt(*v)
                is FloatArray -> ValueAnimator.ofFloat(*v)
                else -> ValueAnimator.ofFloat(0f, 1f)
            }
            interpolator?.let { animator.interpolator = it }
            animator.duration = duration
            animator.startDelay = delay
            animator.addUpdateListener { a -> action?.invoke(a.animatedValue) }
            return animator
        }
    }
}

fun animSet(block: AnimSet.() -> Unit): AnimSet = AnimSet().apply(block)
