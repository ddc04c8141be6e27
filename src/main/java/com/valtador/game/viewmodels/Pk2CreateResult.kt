/*
 * Turns the reply of a PK2 create call into either a create-success state or a generic error state
 * on the view model.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.Pk2CreateReply

internal class Pk2CreateResult(
    private val viewModel: GameViewModel
) {
    suspend operator fun invoke(result: BeanResult<Pk2CreateReply>) {
        // A reply that is ok but has no data counts as an error, so the success state always gets
        // a non-null reply.
        if (result.ok && result.data != null) {
            viewModel.viewState.value = GameViewState.Pk2CreateSuccess(result.data!!)
        } else {
            viewModel.viewState.value = GameViewState.Error(
                msg = result.msg,
                code = result.code
            )
        }
    }
}
