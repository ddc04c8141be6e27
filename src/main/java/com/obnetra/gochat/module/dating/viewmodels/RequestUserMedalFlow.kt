/*
 * Chains the medal profile request into its collector, so that the reply for userId becomes the
 * view state of model.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

internal suspend fun requestUserMedalFlow(
    userId: Long,
    model: VoiceRoomPersonalViewModel,
    nobleId: Int?
) = httpFlow {
    requestUserMedalHttpBlock(userId)
}
    .next { value ->
        requestUserMedalCollector(value, userId, model, nobleId)
    }
