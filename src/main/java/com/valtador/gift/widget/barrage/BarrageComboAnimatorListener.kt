/*
 * Starts a row's delayed fade once a combo animator ends: onAnimationEnd passes the binding and
 * queue item to renderDisappearAnimation, and the other three callbacks do nothing.
 */
package com.valtador.gift.widget.barrage

import android.animation.Animator
import com.valtador.gift.databinding.LayoutBarrageItemBinding

internal class BarrageComboAnimatorListener(
    private val layout: BarrageGroupLayout,
    private val binding: LayoutBarrageItemBinding,
    private val firstOrNull: BarrageGroupLayout.BarrageQueueInfo
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        layout.renderDisappearAnimation(binding, firstOrNull)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
