/*
 * Fetches one user's PK rank info and returns the raw result.
 */
package com.valtador.game.viewmodels

import com.valtador.game.http.GamesSocketApi

internal suspend fun requestUserPk2RankInfo(userId: Long) =
    GamesSocketApi.getUserPk2RankInfo(userId)
