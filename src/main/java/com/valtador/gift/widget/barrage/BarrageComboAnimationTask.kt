/*
 * Wraps one combo-count update as a suspendable task that passes an existing barrage item's
 * binding and the queued message to the layout's number combo animation.
 */
package com.valtador.gift.widget.barrage

import com.valtador.gift.widget.barrage.BarrageGroupLayout.BarrageQueueInfo
import com.valtador.gift.widget.barrage.BarrageGroupLayout.BarrageViewUpdateInfo

internal class BarrageComboAnimationTask(
    private val layout: BarrageGroupLayout,
    private val combolingView: BarrageViewUpdateInfo,
    private val firstOrNull: BarrageQueueInfo,
) {
    suspend fun run() {
        layout.renderNumberComboAnimation(combolingView.itemBinding, firstOrNull)
    }
}
