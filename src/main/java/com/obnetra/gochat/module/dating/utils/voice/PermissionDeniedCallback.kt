/*
 * When invoked, resumes a waiting Boolean continuation with false, then calls cancel on it.
 */
package com.obnetra.gochat.module.dating.utils.voice

import kotlinx.coroutines.CancellableContinuation

class PermissionDeniedCallback(private val cont: CancellableContinuation<Boolean>) :
    (() -> Unit) {
    override fun invoke() {
        // Skips the resume if the continuation was already resumed or cancelled.
        if (cont.isActive)
            cont.resumeWith(Result.success(false))
        cont.cancel()
    }
}
