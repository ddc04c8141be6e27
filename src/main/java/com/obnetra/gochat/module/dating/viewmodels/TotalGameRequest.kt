/*
 * Wraps a game-list fetch for one fixed room as a suspend function object that takes a
 * CoroutineScope. It mirrors BannerGameRequest except for the location argument passed to
 * getGameV2.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.GamesV2Reply
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.module.dating.http.DatingSocketApi
import kotlinx.coroutines.CoroutineScope

internal class TotalGameRequest(
    private val roomId: Long
) : suspend (CoroutineScope) -> BeanResult<GamesV2Reply> {
    override suspend fun invoke(scope: CoroutineScope): BeanResult<GamesV2Reply> {
        // location 4: all games
        return DatingSocketApi.getGameV2(
            4,
            roomId)
    }
}
