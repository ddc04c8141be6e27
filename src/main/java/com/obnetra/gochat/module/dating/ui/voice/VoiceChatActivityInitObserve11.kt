package com.obnetra.gochat.module.dating.ui.voice

import kotlinx.coroutines.delay

class VoiceChatActivityInitObserve11(private val activity: VoiceChatActivity, private val userId: Long?) {
    suspend fun run() {
        activity.binding.viewInput.hideSoftInput()
        delay(100)
        // userId must be non-null here; a null throws NullPointerException after the delay.
        activity.showPersonalProfileDialog(userId!!)
    }
}
