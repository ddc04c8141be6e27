/*
 * Fetches a PK detail by id and passes the reply to handlePk2DetailResult, keeping the caller's
 * list position.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.game.http.GamesSocketApi

internal suspend fun GameViewModel.loadPk2Detail(id: Long, position: Int) {
    val result = httpFlow { GamesSocketApi.getPk2Detail(id) }
    result.next {
        handlePk2DetailResult(it, position)
    }
}
