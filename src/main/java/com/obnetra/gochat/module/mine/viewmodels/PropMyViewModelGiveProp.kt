/*
 * Launches a coroutine that builds the give-prop request, runs it through httpFlow and hands the
 * result to handleGivePropResult.
 */
package com.obnetra.gochat.module.mine.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

internal fun PropMyViewModel.giveProp(packetId: Long, targetId: Long) {
    launch {
        givePropRequest(packetId, targetId)
            .httpFlow()
            .next {
                handleGivePropResult(it)
            }

    }
}
