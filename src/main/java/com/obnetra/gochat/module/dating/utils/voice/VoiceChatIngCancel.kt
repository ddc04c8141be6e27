/*
 * A no-argument callback that, when called, resumes the suspended caller with false.
 */
package com.obnetra.gochat.module.dating.utils.voice

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class VoiceChatIngCancel(
    private val continuation: CancellableContinuation<Boolean>
) : () -> Unit {

    override fun invoke() {
        continuation.resume(false)
    }
}
