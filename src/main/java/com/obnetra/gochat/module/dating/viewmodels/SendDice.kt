/*
 * Asks the server for a dice roll in the given room and, on success, publishes the roll as game
 * state.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.http.DatingSocketApi

/**
 * 发送骰子
 *
 * @receiver VoiceChatViewModel
 * @param roomId Long
 */
suspend fun VoiceChatViewModel.sendDice(roomId: Long) {
    httpFlow{
        DatingSocketApi.sendDice(roomId)
    }.next {
        // An ok reply with null data still counts as a failure and shows the reply message as a
        // short toast.
        if (it.ok && it.data != null)
            gameState.value = GameState.SendDiceSuccess(it.data!!)
        else it.msg.toastShort()
    }
}
