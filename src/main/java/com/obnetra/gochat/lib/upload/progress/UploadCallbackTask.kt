/*
 * Keeps one ProgressBack per non-zero upload key in a shared, lazily created instance, so progress
 * reports can be routed by key.
 */
package com.obnetra.gochat.lib.upload.progress

import android.util.LongSparseArray

class UploadCallbackTask {

    private val sparseIntArray = LongSparseArray<ProgressBack>()

    fun addBack(key: Long?) {
        if (key == null || key == 0L) return
        // An existing entry is kept, so its listener survives a repeated addBack for the same key.
        if (sparseIntArray.get(key) == null) {
            sparseIntArray.put(key, ProgressBack(key))
        }
    }

    fun removerBack(key: Long?) {
        if (key == null || sparseIntArray.get(key) == null) return
        sparseIntArray.remove(key)
    }

    fun getBack(key: Long?): ProgressBack? {
        if (key == null || key == 0L) return null
        return sparseIntArray.get(key)
    }

    companion object {
        @JvmStatic
        val instance by lazy {
            UploadCallbackTask()
        }
    }
}
