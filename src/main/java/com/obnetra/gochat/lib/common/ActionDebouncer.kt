/*
 * Runs an action only when enough time has passed since its last run.
 */
package com.obnetra.gochat.lib.common

import android.os.SystemClock

class ActionDebouncer(
    private val action: () -> Unit,
    private val intervalTime: Long?
) {
    private var lastActionTime = 0L

    fun notifyAction() {
        val currentTime = SystemClock.elapsedRealtime()
        // A null interval means 1000 ms. After a run at 5000, a call at 5800 is dropped and a call
        // at 6001 runs.
        if (currentTime - lastActionTime > (intervalTime ?: DEBOUNCE_INTERVAL_MILLISECONDS)) {
            lastActionTime = currentTime
            action.invoke()
        }
    }

    companion object {
        const val DEBOUNCE_INTERVAL_MILLISECONDS = 1000L
    }
}
