/*
 * Caches a treasure box reply and publishes it with changeTab, or publishes
 * GetTreasureBoxInfoError.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.api.arouter.bean.TreasureBoxInfoReply
import com.obnetra.gochat.lib.framework.https.BeanResult

fun GameViewModel.handleTreasureBoxInfoResult(
    result: BeanResult<TreasureBoxInfoReply>,
    changeTab: Boolean
) {
    // An ok result whose data is null also falls through to the error state.
    if (result.ok && result.data != null) {
        reply = result.data
        viewState.value =
            GameViewState.GetTreasureBoxInfoSuccess(reply = result.data!!, changeTab = changeTab)
    } else {
        viewState.value = GameViewState.GetTreasureBoxInfoError(result.code, result.msg)
    }
}
