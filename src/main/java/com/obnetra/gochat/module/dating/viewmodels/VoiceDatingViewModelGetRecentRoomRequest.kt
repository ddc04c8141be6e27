/*
 * Fetches one page of recent rooms starting at recentIndex, with page length size;
 * handleRecentRoomResult then moves recentIndex to the reply's nextPos.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.CountryRoomListReply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi

suspend fun VoiceDatingViewModel.recentRoomRequest(): BeanResult<CountryRoomListReply> {
    return DatingSocketApi.getRecentRoomList(recentIndex, size)
}
