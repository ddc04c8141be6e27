/*
 * Loads one user's PK2 rank info and stores it in the view model's userPk2RankInfo field for
 * observers to read.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.valtador.game.http.GamesSocketApi

internal class UserPk2RankInfoLoader(
    private val userId: Long,
    private val viewModel: GameViewModel,
) {
    suspend fun load() {
        val result = httpFlow {
            GamesSocketApi.getUserPk2RankInfo(userId)
        }

        // The block passed to next writes the field in both branches, so every finished load
        // replaces the old value.
        next(result) { result ->
            if (result.ok) {
                viewModel.userPk2RankInfo.value = result.data
            } else {
                // A failed load sets the field to null.
                viewModel.userPk2RankInfo.value = null
            }
        }
    }
}
