/*
 * Removes one barrage item. Its content block slides up by its own height while the whole item
 * fades out and slides down. The item's root is detached from the layout once the content slide
 * ends.
 */
package com.valtador.gift.widget.barrage

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import com.valtador.gift.widget.barrage.BarrageGroupLayout.BarrageViewUpdateInfo

internal class BarrageItemFadeOutTask(
    private val layout: BarrageGroupLayout,
    private val info: BarrageViewUpdateInfo,
) {

    suspend fun run() {
        val cltContent = info.itemBinding.cltContent
        // Posted so that the heights read inside come from a measured layout. The viewList removal
        // below still runs immediately, before these animations start.
        cltContent.post {
            val margin = ObjectAnimator.ofFloat(
                info.itemBinding.cltContent, "translationY", 0f, -info.itemBinding.cltContent.height.toFloat()
            ).apply {
                duration = 120
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        this@apply.removeAllListeners()
                        // Detaching waits for the end of the 120 ms content slide, after its
                        // listeners are cleared.
                        layout.removeView(info.itemBinding.root)
                    }

                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                    override fun onAnimationStart(animation: Animator) {}
                })
                start()
            }
            // 执行淡出动画
            val fadeOut1 = ObjectAnimator.ofFloat(info.itemBinding.root, "alpha", 1f, 0f)
            val fadeOut2 = ObjectAnimator.ofFloat(
                info.itemBinding.root, "translationY", 0f, info.itemBinding.root.height.toFloat()
            )
            // The alpha fade and the downward slide of the root share the 120 ms duration and run
            // together.
            val set = AnimatorSet().apply {
                duration = 120
                play(fadeOut1).with(fadeOut2)
                start()
            }
        }

        // 从 viewList 中移除
        layout.viewList.remove(info)
    }
}
