/*
 * Requests a multiplayer PK2 create for a room and duration, then sets the view model's state from
 * the reply.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.game.http.GamesSocketApi

internal class Pk2MultiplayerCreateLoader(
    private val roomId: Long,
    private val duration: Long,
    private val viewModel: GameViewModel,
) {
    suspend fun load() {
        // The API call runs inside httpFlow, and its result is handed to next, whose block picks
        // the state.
        val result = httpFlow {
            GamesSocketApi.pK2MultiplayerCreate(roomId, duration)
        }

        next(result) { result ->
            if (result.ok) {
                // The success state takes no arguments, so no reply data reaches observers.
                viewModel.viewState.value = GameViewState.Pk2MultiplayerCreateSuccess()
            } else {
                // On failure, only the message and code are kept, in the shared generic error
                // state.
                viewModel.viewState.value = GameViewState.Error(
                    msg = result.msg,
                    code = result.code
                )
            }
        }
    }
}
