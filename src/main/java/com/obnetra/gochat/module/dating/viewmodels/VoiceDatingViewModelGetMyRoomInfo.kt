package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

suspend fun VoiceDatingViewModel.getMyRoomInfo(ownerId: Long) {
    val flow = httpFlow {
        myRoomInfoRequest(ownerId)
    }
    // Hands the myRoomInfoRequest(ownerId) reply on to showMyRoomInfo.
    flow.next { showMyRoomInfo(it) }
}
