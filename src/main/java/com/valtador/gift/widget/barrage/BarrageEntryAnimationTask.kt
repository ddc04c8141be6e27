/*
 * Adds a queued barrage item to the layout. It first picks the layout transition's APPEARING
 * animator based on whether viewList already tracks any items, then creates the child view and
 * starts its entry animation.
 */
package com.valtador.gift.widget.barrage

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import com.valtador.gift.widget.barrage.BarrageGroupLayout.BarrageQueueInfo
import kotlinx.coroutines.CoroutineScope

internal class BarrageEntryAnimationTask(
    private val layout: BarrageGroupLayout,
    private val firstOrNull: BarrageQueueInfo,
) {
    suspend fun run(scope: CoroutineScope) {
        // With an empty viewList, translationX runs for 120 ms from 600 px off to the side
        // (negative for left-to-right, positive under RTL) back to 0. Otherwise alpha goes from 0
        // to 1.
        if (layout.viewList.size == 0) { // 全屏只有自己，播放出现动画
            ObjectAnimator.ofFloat(
                scope,
                "translationX",
                if (layout.isRtl) 600f else -600f,
                0f
            ).apply {
                duration = 120
            }.also {
                layout.layoutTransition.setAnimator(LayoutTransition.APPEARING, it)
            }
        } else {
            ObjectAnimator.ofFloat(
                scope,
                "alpha",
                0f,
                1f,
            ).apply {
                duration = 120
            }.also {
                layout.layoutTransition.setAnimator(LayoutTransition.APPEARING, it)
            }
        }
        // The APPEARING animator is installed before initChildView, so it is already in place for
        // any view that call adds.
        val binding = layout.initChildView(firstOrNull)
        layout.renderEntryAnimation(binding, firstOrNull)
    }

}
