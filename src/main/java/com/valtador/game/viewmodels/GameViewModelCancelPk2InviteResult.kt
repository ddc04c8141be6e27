/*
 * Maps a cancel pk2 invite result onto viewState: a success state when ok, otherwise Error with
 * msg and code.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult

fun GameViewModel.handleCancelPk2InviteResult(result: BeanResult<Any>) {
    if (result.ok) {
        viewState.value = GameViewState.CancelPk2InviteSuccess()
    } else {
        viewState.value = GameViewState.Error(result.msg, result.code)
    }
}
