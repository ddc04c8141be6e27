/*
 * Runs fetchMyRoomInfo for the given owner inside httpFlow and returns Unit, so its result reaches
 * callers only through handleMyRoomInfoResult.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

suspend fun VoiceDatingViewModel.getMyRoomInfo(ownerId: Long) {
    val flow = httpFlow {
        fetchMyRoomInfo(ownerId)
    }
    // Hands the fetchMyRoomInfo(ownerId) reply on to handleMyRoomInfoResult.
    flow.next { handleMyRoomInfoResult(it) }
}
