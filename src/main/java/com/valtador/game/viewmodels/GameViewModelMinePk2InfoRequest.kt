/*
 * Fetches the current user's pk2 info through GamesSocketApi.
 */
package com.valtador.game.viewmodels

import com.valtador.game.http.GamesSocketApi

suspend fun requestMinePk2Info() = GamesSocketApi.getMinePk2Info()
