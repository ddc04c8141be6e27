/*
 * Sends the cancel pk2 invite call through GamesSocketApi and returns its result.
 */
package com.valtador.game.viewmodels

import com.valtador.game.http.GamesSocketApi

suspend fun requestCancelPk2Invite() = GamesSocketApi.cancelPk2Invite()
