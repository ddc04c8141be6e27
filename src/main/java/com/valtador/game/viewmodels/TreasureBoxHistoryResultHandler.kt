/*
 * Maps a treasure box history result to a success state with its data or an error state.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxReceiveHistoryReply
import com.obnetra.gochat.lib.framework.https.BeanResult

internal fun GameViewModel.handleTreasureBoxReceiveHistoryResult(result: BeanResult<TreasureBoxReceiveHistoryReply>) {
    // An ok result without data also takes the error branch.
    if (result.ok && result.data != null) {
        viewState.value = GameViewState.GetTreasureBoxReceiveHistorySuccess(result.data!!)
    } else {
        viewState.value = GameViewState.GetTreasureBoxReceiveHistoryError(result.code, result.msg)
    }
}
