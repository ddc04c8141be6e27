/*
 * Fetches the ongoing PK list for the view model's current roomId and returns the raw result
 * unhandled.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.VoiceRoomPk2CurListReply
import com.valtador.game.http.GamesSocketApi

internal suspend fun GameViewModel.requestPk2OnGoingList(): BeanResult<VoiceRoomPk2CurListReply> =
    GamesSocketApi.getPk2OnGoingList(roomId)
