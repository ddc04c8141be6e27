/*
 * Runs the mic invite as an httpFlow and passes each emitted result to showInviteResult for the
 * toast.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.framework.viewmodel.httpFlow
import com.obnetra.gochat.lib.framework.viewmodel.next

suspend fun VoiceRoomPersonalViewModel.inviteUpMic( userId: Long): Unit = httpFlow {
    inviteMicRequest(userId)
}.next {
    showInviteResult(it)
}
