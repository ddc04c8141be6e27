/*
 * Handles the reply to removing a user from the voice room: on success it broadcasts the removal,
 * otherwise it toasts the server message.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.https.BeanResult
import com.obnetra.gochat.lib.message.event.VoiceChatEvent
import com.obnetra.gochat.lib.utils.toastShort
import com.obnetra.gochat.module.dating.viewmodels.VoiceRoomPersonalViewState.ActionTickOutRoomSuccess

internal suspend fun tickOutCollector(
    value: BeanResult<Any>,
    userId: Long,
    model: VoiceRoomPersonalViewModel,
    block: Boolean
) {
    if (value.ok) {
        // Listeners of the tick-out event receive userId before this view model's own state
        // changes.
        VoiceChatEvent.tickOutRoomEvent().postValue(userId)
        model.viewState.value = ActionTickOutRoomSuccess(block)
    } else {
        value.msg.toastShort()
    }
}
