/*
 * Sends the request that accepts a PK2 invite, built from the stored prepare id and user id plus
 * the view model's room id.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.Pk2AcceptInviteReply
import com.valtador.game.http.GamesSocketApi

internal class Pk2AcceptInviteRequest(
    private val viewModel: GameViewModel,
    private val prepareId: String,
    private val userId: Long
) {
    suspend operator fun invoke(): BeanResult<Pk2AcceptInviteReply> {
        // The room id is read from the view model each time this runs, not captured when the
        // object is built.
        return GamesSocketApi.pk2AcceptInvite(viewModel.roomId, prepareId, userId)
    }
}
