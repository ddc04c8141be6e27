/*
 * Requests a lucky number for the room through the socket API and pushes a successful reply into
 * game state for observers.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.http.DatingSocketApi

/**
 * 发送幸运数字
 *
 * @receiver VoiceChatViewModel
 * @param roomId Long
 */
suspend fun VoiceChatViewModel.sendLuckyNumber(roomId: Long) {
    httpFlow{
        DatingSocketApi.sendLuckyNumber(roomId)
    }.next {
        // Any reply that is not ok or has no data shows its msg as a short toast instead.
        if (it.ok && it.data != null)
            gameState.value = GameState.SendLuckyNumberSuccess(it.data!!)
        else it.msg.toastShort()
    }
}
