/*
 * When a disappear animation ends, this listener hides the item's root and removes it from
 * viewList and the layout. The other callbacks do nothing.
 */
package com.valtador.gift.widget.barrage

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintLayout
import com.obnetra.gochat.lib.common.gone
import com.valtador.gift.databinding.LayoutBarrageItemBinding
import com.valtador.gift.widget.barrage.BarrageGroupLayout.BarrageQueueInfo

internal class DisappearAnimationListener(
    private val root: ConstraintLayout,
    private val layout: BarrageGroupLayout,
    private val firstOrNull: BarrageQueueInfo,
    private val binding: LayoutBarrageItemBinding,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        root.gone()
        // Alpha goes back to 1 after hiding, so the view does not keep the faded value.
        root.alpha = 1f
        // Only entries that match both this message's combo-less key and this binding are removed.
        // Other items with the same key stay tracked.
        layout.viewList.removeAll { it.withOutComboKey == with(layout) { firstOrNull.msg.createKey() } && it.itemBinding == binding }
        layout.removeView(root)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
