/*
 * Fetches the treasure box receive history with fixed arguments 0 and 100.
 */
package com.valtador.game.viewmodels

import com.valtador.game.http.GamesSocketApi

internal suspend fun requestTreasureBoxReceiveHistory() =
    GamesSocketApi.getTreasureBoxReceiveHistoryReply(0L, 100L)
