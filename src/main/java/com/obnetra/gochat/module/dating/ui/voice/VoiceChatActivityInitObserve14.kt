package com.obnetra.gochat.module.dating.ui.voice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class VoiceChatActivityInitObserve14(private val activity: VoiceChatActivity) {
    suspend fun run() {
        delay(300)

        // After 300 ms, getBanner runs on the main dispatcher whatever the caller's context.
        withContext(Dispatchers.Main) {
            activity.viewModels.getBanner()
        }
    }
}
