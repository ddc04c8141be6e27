/*
 * Maps a user PK rank result to a success state with its data or an error state.
 */
package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.VoiceRoomPk2UserRankReply

internal fun GameViewModel.handleUserPk2RankInfoResult(result: BeanResult<VoiceRoomPk2UserRankReply>) {
    if (result.ok && result.data != null) {
        viewState.value = GameViewState.GetUserPk2RankInfoSuccess(result.data!!)
    } else {
        // Only the message reaches this error state; the code is dropped.
        viewState.value = GameViewState.GetUserPk2RankInfoError(result.msg)
    }
}
