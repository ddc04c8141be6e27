/*
 * When invoked, resumes a waiting Boolean continuation with the passed granted flag, then calls
 * cancel on it.
 */
package com.obnetra.gochat.module.dating.utils.voice

import kotlinx.coroutines.CancellableContinuation

class PermissionResultCallback(private val cont: CancellableContinuation<Boolean>) :
    ((Boolean) -> Unit) {
    override fun invoke(granted: Boolean) {
        // Resuming an inactive continuation would throw, so that case is skipped.
        if (cont.isActive)
            cont.resumeWith(Result.success(granted))
        cont.cancel()
    }
}
