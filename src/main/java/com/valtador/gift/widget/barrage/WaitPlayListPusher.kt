/*
 * Moves the next waiting message, if any, from waitPlayList into the render flow after a 50 ms
 * pause. An empty list returns without emitting.
 */
package com.valtador.gift.widget.barrage

import com.valtador.gift.widget.barrage.BarrageGroupLayout.BarrageQueueInfo
import kotlinx.coroutines.delay

internal class WaitPlayListPusher(
    private val layout: BarrageGroupLayout,
) {
    suspend fun pushNext() {
        val poll = layout.waitPlayList.pollFirst() ?: return
        val key = poll.order ?: ""
        val startInfo = BarrageQueueInfo(key, poll)
        // 延迟 50 毫秒
        delay(50)
        layout.looperFlow.emit(startInfo)
    }
}
