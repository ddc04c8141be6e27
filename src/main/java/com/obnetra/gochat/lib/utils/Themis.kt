package com.obnetra.gochat.lib.utils

import android.app.ActivityManager
import android.content.Context

/**
 * Rates the device so heavy effects can be skipped on weak phones: 0 low, 1 middle, 2 high, from
 * the total memory and the number of CPU cores.
 */
object Themis {

    const val LEVEL_LOW = 0
    const val LEVEL_MIDDLE = 1
    const val LEVEL_HIGH = 2

    private const val GB = 1024L * 1024 * 1024

    fun judgeDeviceLevel(context: Context): Int {
        val memory = try {
            val info = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
            info.totalMem
        } catch (e: Exception) {
            0L
        }
        val cores = Runtime.getRuntime().availableProcessors()
        return when {
            memory >= 6 * GB && cores >= 8 -> LEVEL_HIGH
            memory >= 3 * GB && cores >= 4 -> LEVEL_MIDDLE
            else -> LEVEL_LOW
        }
    }
}
