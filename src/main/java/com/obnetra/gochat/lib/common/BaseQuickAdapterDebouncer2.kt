/*
 * Applies the same throttle as ActionDebouncer, but the action takes BaseQuickAdapter click
 * arguments, so an item listener can pass the adapter, view and position straight through.
 */
package com.obnetra.gochat.lib.common

import android.os.SystemClock
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

internal class BaseQuickAdapterDebouncer2(
    private val action: (BaseQuickAdapter<*, *>, View, Int) -> Unit,
    private val intervalTime: Long?
) {
    private var lastActionTime = 0L

    fun notifyAction(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val currentTime = SystemClock.elapsedRealtime()
        // Dropped calls leave lastActionTime unchanged. Because the comparison is strict, a call
        // exactly one interval after the last run is still dropped.
        if (currentTime - lastActionTime > (intervalTime ?: DEBOUNCE_INTERVAL_MILLISECONDS)) {
            lastActionTime = currentTime
            action.invoke(adapter, view, position)
        }
    }

    companion object {
        const val DEBOUNCE_INTERVAL_MILLISECONDS = 1000L
    }
}
