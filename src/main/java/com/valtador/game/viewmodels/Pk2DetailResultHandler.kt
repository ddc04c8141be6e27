/*
 * Turns a PK detail reply into a view state: success carries the data and position, failure
 * carries message and code.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.VoiceRoomPk2DetailReply

internal fun GameViewModel.handlePk2DetailResult(result: BeanResult<VoiceRoomPk2DetailReply>, position: Int) {
    if (result.ok) {
        viewState.value =
            GameViewState.GetPk2DetailSuccess(result.data, position)
    } else {
        viewState.value = GameViewState.Error(result.msg, result.code)
    }
}
