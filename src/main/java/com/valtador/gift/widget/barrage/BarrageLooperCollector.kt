/*
 * Collects queued barrage messages from a flow and renders each one through the layout, one
 * emission at a time.
 */
package com.valtador.gift.widget.barrage

import com.valtador.gift.widget.barrage.BarrageGroupLayout.BarrageQueueInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class BarrageLooperCollector(
    private val scope: CoroutineScope,
    private val layout: BarrageGroupLayout,
) : FlowCollector<BarrageQueueInfo> {
    override suspend fun emit(info: BarrageQueueInfo) {
        // Items that arrive after the scope stops being active are dropped. A failed render is
        // printed and swallowed, so collection moves on to the next item.
        if (!scope.isActive) return
        try {
            layout.loopRenderBarrage(info)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
