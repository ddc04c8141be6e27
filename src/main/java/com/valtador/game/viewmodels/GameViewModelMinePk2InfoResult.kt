/*
 * Turns the mine pk2 info result into a success state or Error.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.VoiceRoomUserCurPk2InfoReply

fun GameViewModel.handleMinePk2InfoResult(result: BeanResult<VoiceRoomUserCurPk2InfoReply>) {
    if (result.ok) {
        // Only ok gates this branch, so data is forwarded exactly as the result holds it.
        viewState.value = GameViewState.GetMinePk2InfoSuccess(result.data)
    } else {
        viewState.value = GameViewState.Error(result.msg, result.code)
    }
}
