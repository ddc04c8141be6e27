/*
 * Publishes EndPk2Success with the original item, so observers know which pk2 ended, or Error with
 * msg and code.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.VoiceRoomPk2DetailReply

fun GameViewModel.handleEndPk2Result(result: BeanResult<Any>, item: VoiceRoomPk2DetailReply) {
    if (result.ok) {
        viewState.value = GameViewState.EndPk2Success(item)
    } else {
        viewState.value = GameViewState.Error(result.msg, result.code)
    }
}
