package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi

/** Fetches the hot-recommended voice room list from the socket API. */
internal suspend fun VoiceDatingViewModel.fetchHotRoomList(): BeanResult<CountryRoomListReply> {
    // hotIndex is the nextPos from the last handled reply, so this fetches the following page.
    return DatingSocketApi.getHotRoomList(hotIndex, size)
}
