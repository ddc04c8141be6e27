/*
 * Loads a user's room profile by running two requests as flows, merging their results and applying
 * them to view state.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

import kotlinx.coroutines.flow.combine

suspend fun VoiceRoomPersonalViewModel.requestDatingProfileInfo(roomId: Long, userId: Long) {
    // combine waits until both flows have emitted before merging, so applyProfileInfo always gets
    // both results.
    httpFlow { requestProfileByDefined(userId) }
        .combine(httpFlow { requestExtraUserInfo(roomId, userId) }) { result, extraResult ->
            combineProfileResults(result, extraResult)
        }
        .next { applyProfileInfo(userId, it) }
}
