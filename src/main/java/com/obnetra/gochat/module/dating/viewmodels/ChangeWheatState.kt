/*
 * Forwards a wheat state change to the shared voice chat helper, passing no arguments.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

class ChangeWheatState() {
    suspend fun run() {
        VoiceChatHelper.instance.changeWheatState()
    }
}
