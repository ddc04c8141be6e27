/*
 * Fetches treasure box info for this view model's current roomId.
 */
package com.valtador.game.viewmodels

import com.valtador.game.http.GamesSocketApi

suspend fun GameViewModel.requestTreasureBoxInfo() = GamesSocketApi.getTreasureBoxInfo(roomId)
