/*
 * Sends the request that creates a PK2 match in the view model's room, for the given duration and
 * list of user ids.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.Pk2CreateReply
import com.valtador.game.http.GamesSocketApi

import java.util.ArrayList

internal class Pk2CreateRequest(
    private val viewModel: GameViewModel,
    private val duration: Long,
    private val userIds: ArrayList<Long>
) {
    suspend operator fun invoke(): BeanResult<Pk2CreateReply> {
        // The room id is read from the view model at call time, while duration and user ids are
        // fixed at construction.
        return GamesSocketApi.pk2Create(viewModel.roomId, duration, userIds)
    }
}
