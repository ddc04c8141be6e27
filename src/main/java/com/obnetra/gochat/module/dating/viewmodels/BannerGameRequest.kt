/*
 * Wraps a game-list fetch for one fixed room as a suspend function object that takes a
 * CoroutineScope. The getGameV2 result is returned unchanged, so the caller decides how to handle
 * success or failure.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.GamesV2Reply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import kotlinx.coroutines.CoroutineScope

internal class BannerGameRequest(
    private val roomId: Long
) : suspend (CoroutineScope) -> BeanResult<GamesV2Reply> {
    override suspend fun invoke(scope: CoroutineScope): BeanResult<GamesV2Reply> {
        // location 2: banner games
        return DatingSocketApi.getGameV2(
            2,
            roomId)
    }
}
