/*
 * Sets the wheat lock for micId through the helper, then emits RefreshWheat so observers can
 * redraw.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

suspend fun VoiceChatViewModel.setWheatLock(micId: Int) {
    VoiceChatHelper.instance.setWheatLock(micId)
    emitState(VoiceChatState.RefreshWheat)
}
