/*
 * Fetches pk2 detail for the given id through GamesSocketApi.
 */
package com.valtador.game.viewmodels

import com.valtador.game.http.GamesSocketApi

suspend fun requestPk2Detail(id: Long) = GamesSocketApi.getPk2Detail(id)
