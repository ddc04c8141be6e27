/*
 * Forwards progress for one upload key to a listener on the main thread, ignoring null, zero or
 * non-matching keys.
 */
package com.obnetra.gochat.lib.upload.progress

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ProgressBack(
    val key: Long
) {
    var listener: ((Double) -> Unit)? = null

    fun onProgress(proKey: Long?, percent: Double) {
        if (proKey == null || proKey == 0L) return
        if (proKey == key) {
            // The listener is read when the coroutine runs, not at call time.
            GlobalScope.launch(Dispatchers.Main) {
                listener?.invoke(percent)
            }
        }
    }

    fun setOnProgressListener(list: (Double) -> Unit) {
        listener = list
    }
}
