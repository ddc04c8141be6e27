/*
 * Adapts a Boolean callback to a suspended coroutine by resuming it with the delivered value.
 */
package com.obnetra.gochat.module.dating.utils.voice

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class CheckPk2Callback(
    val coroutine: CancellableContinuation<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        coroutine.resume(p1)
    }
}
