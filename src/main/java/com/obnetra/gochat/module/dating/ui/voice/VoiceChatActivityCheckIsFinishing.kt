/*
 * Calls showFloat on the wrapped activity only when that activity is finishing.
 */
package com.obnetra.gochat.module.dating.ui.voice

class VoiceChatActivityCheckIsFinishing(private val activity: VoiceChatActivity) {
    suspend fun run() {
        if (activity.isFinishing) {
            activity.showFloat()
        }
    }
}
