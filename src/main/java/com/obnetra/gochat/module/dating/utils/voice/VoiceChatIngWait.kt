/*
 * Leaves the current voice room, if there is one, then resumes the suspended caller with true
 * after a short pause.
 */
package com.obnetra.gochat.module.dating.utils.voice

import com.blankj.utilcode.util.ActivityUtils
import com.obnetra.gochat.lib.utils.mDelay
import com.obnetra.gochat.lib.utils.mMain
import com.obnetra.gochat.module.dating.ui.voice.VoiceChatActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

internal class VoiceChatIngWait(
    private val continuation: CancellableContinuation<Boolean>
) {

    suspend operator fun invoke() {
        // Leaves the current voice room on the main thread before going on
        withContext(mMain) {
            // Only when a voice chat is running does it quit that room by its id and finish
            // VoiceChatActivity.
            if (VoiceChatHelper.instance.isVoiceChatIng) {
                VoiceChatHelper.instance.quitVoiceRoom(
                    VoiceChatHelper.instance.voiceChatId
                )
                ActivityUtils.finishActivity(VoiceChatActivity::class.java)
            }
        }
        // The 500 ms pause runs whether or not a room was left.
        mDelay(500)
        continuation.resume(true)
    }
}
