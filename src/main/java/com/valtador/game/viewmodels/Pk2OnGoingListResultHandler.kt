package com.valtador.game.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.valtador.game.bean.VoiceRoomPk2CurListReply

internal fun GameViewModel.handlePk2OnGoingListResult(result: BeanResult<VoiceRoomPk2CurListReply>) {
    if (result.ok) {
        // Carry the locally kept state of each item over to the matching item of the new list
        pk2OnGoingList?.items?.forEach { go ->
            val serverGo = result.data?.items?.find { it.id == go.id }
            // New items keep the server's values; items dropped by the server lose their local
            // state.
            serverGo?.hasPlayPk = go.hasPlayPk
            serverGo?.leftId = go.leftId
            serverGo?.rightId = go.rightId
        }
        // Must run after the loop, which reads the old list from pk2OnGoingList before it is
        // replaced.
        pk2OnGoingList = result.data
        viewState.value = GameViewState.GetPk2OnGoingListSuccess(result.data)
    } else {
        viewState.value = GameViewState.Error(result.msg, result.code)
    }
}
