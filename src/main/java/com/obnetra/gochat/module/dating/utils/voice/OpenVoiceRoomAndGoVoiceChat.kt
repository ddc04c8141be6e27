package com.obnetra.gochat.module.dating.utils.voice

import android.content.Context

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspends until the activity switch has run on the main dispatcher.
 */
suspend fun openVoiceRoomAndGoVoiceChat(context: Context, helper: VoiceChatHelper) {
    // Activity navigation has to run on the main thread
    withContext(Dispatchers.Main) {
        helper.goToVoiceChatActivity(context)
    }
}
