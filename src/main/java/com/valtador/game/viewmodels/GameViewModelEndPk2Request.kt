/*
 * Issues the end pk2 call using the id in item.info.
 */
package com.valtador.game.viewmodels

import com.valtador.game.bean.VoiceRoomPk2DetailReply
import com.valtador.game.http.GamesSocketApi

suspend fun requestEndPk2(item: VoiceRoomPk2DetailReply) =
    GamesSocketApi.endPk2(item.info.id)
