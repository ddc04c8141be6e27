/*
 * Asks the shared voice chat helper to change the microphone state for the logged-in user, whose
 * id is read on each run.
 */
package com.obnetra.gochat.module.dating.viewmodels

import com.obnetra.gochat.lib.base.utils.UserInfoUtils
import com.obnetra.gochat.module.dating.utils.voice.VoiceChatHelper

class ChangeMicrophoneState() {
    suspend fun run() {
        // First parameter keeps its default value
        VoiceChatHelper.instance.changeMicrophoneState(userId = UserInfoUtils.instance.getUserId())
    }
}
