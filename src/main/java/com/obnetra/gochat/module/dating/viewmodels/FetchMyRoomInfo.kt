package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.VoiceRoomInfoReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi

/**
 * Fetches the voice-room info for the given [ownerId] from the socket API.
 */
internal suspend fun VoiceDatingViewModel.fetchMyRoomInfo(
    ownerId: Long,
): BeanResult<VoiceRoomInfoReply> {
    // The result is returned unchecked; handleMyRoomInfoResult caches it and emits the state.
    return DatingSocketApi.getMyRoomInfo(ownerId)
}
