/*
 * Turns the reply of an accept-invite call into a view state: a success state or an error state on
 * the view model.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.BeanPk2Params
import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.Pk2AcceptInviteReply

internal class Pk2AcceptInviteResult(
    private val viewModel: GameViewModel,
    private val params: BeanPk2Params
) {
    suspend operator fun invoke(result: BeanResult<Pk2AcceptInviteReply>) {
        // Success depends on the ok flag alone, so the reply data is passed on even when it is
        // null.
        if (result.ok) {
            viewModel.viewState.value =
                GameViewState.Pk2AcceptInviteSuccess(result.data)
        } else {
            // The error state also carries the params this object was built with, alongside the
            // message and code.
            viewModel.viewState.value = GameViewState.Pk2AcceptInviteError(
                result.msg,
                result.code,
                params
            )
        }
    }
}
